/*
 * Opens HomeActivity, clicks tab 4 of its navigation bar and finds TopicFragment among its
 * fragments. The tests then drive that fragment against topics and accounts seeded in the Backend
 * rule's server. They cover paging with 20 items per request, a refresh that starts over,
 * publishing a topic through the release dialog, the input limits, the chat intent started when a
 * row is tapped, and a banner that shows only while the account's mall switch is on. Each test
 * logs in before topics() builds the activity, so the list and the banner are requested for that
 * session's user.
 */
package com.dl.module_topic.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.module_topic.R;
import com.lj.module_shop.activity.CommodityActivity;
import com.yy.base.model.vo.UserVo;
import com.yy.tool.activity.HomeActivity;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.BackendServer;

/**
 * The topics tab of the home screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Kept so that tests can read the intents the home activity starts, through
     * Backend.nextStarted.
     */
    private HomeActivity home;

    /** The home screen on its topics tab, once the first page of its list has come. */
    private TopicFragment topics() {
        // The toast shadow is reset so that the wait below only sees a toast raised by this load.
        ShadowToast.reset();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigationBar.getTab(4).performClick();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopicFragment) {
                TopicFragment topics = (TopicFragment) fragment;
                // The wait ends on a filled list or on any toast, so a tab whose first page is
                // empty still returns as long as a toast has shown.
                Backend.await(() -> topics.topicAdapter.getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
                return topics;
            }
        }
        throw new AssertionError("no topics tab");
    }

    private void addTopic(long userId, String topic) {
        // Index 0 puts the new topic at the front of the server's list.
        backend.server.topics.add(0, BackendServer.map("userId", userId, "sex", 2, "topic", topic));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theListComesAPageAtATimeAndRefreshStartsAgain() {
        long me = backend.login("13900000001").getUserVo().getUserId();
        // Adding topics 25 down to 1, each at the front, leaves the server list ordered 1 to 25,
        // so item 0 is 话题1 and item 20 is 话题21.
        for (int i = 25; i >= 1; i--) {
            addTopic(me, "话题" + i);
        }
        TopicFragment topics = topics();
        assertEquals(20, topics.topicAdapter.getItemCount());
        assertEquals("话题1", topics.topicAdapter.getItem(0).getMatchUserVo().getTopic());

        // Loading more appends the last 5 of the 25.
        topics.refreshLayout.beginLoadingMore();
        Backend.await(() -> topics.topicAdapter.getItemCount() == 25);
        assertEquals("话题21", topics.topicAdapter.getItem(20).getMatchUserVo().getTopic());
        // The loading-more row hides 300 ms after the page came.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(topics.refreshLayout.isLoadingMore());
        // A third page is empty; the fragment says so with a toast and keeps its 25 items.
        topics.refreshLayout.beginLoadingMore();
        Backend.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(25, topics.topicAdapter.getItemCount());

        // A refresh asks for the first page again and replaces the list, leaving 20 items.
        topics.refreshLayout.beginRefreshing();
        Backend.await(() -> topics.topicAdapter.getItemCount() == 20);
    }

    @Test
    public void aPublishedTopicShowsAfterARefresh() {
        backend.login("13900000002");
        TopicFragment topics = topics();
        // Clicking the release text opens the dialog, and the topicEditRl row reveals the edit
        // text.
        topics.releaseTopicText.performClick();
        assertTrue(topics.releaseDialog.isShowing());
        topics.releaseDialog.findViewById(R.id.topicEditRl).performClick();
        assertEquals(View.VISIBLE, topics.topicEditText.getVisibility());
        // The surrounding spaces do not reach the list: the row later shows the text without them.
        topics.topicEditText.setText(" 周末去看海 ");
        topics.releaseDialog.findViewById(R.id.sendTv).performClick();
        assertFalse(topics.releaseDialog.isShowing());
        Backend.await(() -> "话题正在审核，1小时内会完成审核，请稍后".equals(ShadowToast.getTextOfLatestToast()));

        // The new topic shows only after the refresh control is clicked, and its row hides the
        // user part.
        topics.refreshTopicLayout.performClick();
        Backend.await(() -> topics.topicAdapter.getItemCount() == 1);
        RecyclerView list = topics.recyclerView;
        Backend.await(() -> list.getChildCount() == 1);
        assertEquals("周末去看海", text(list.getChildAt(0), R.id.topicTv));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.userLl).getVisibility());
    }

    @Test
    public void anEmptyTopicIsRefusedAndALongOneCutToTwenty() {
        backend.login("13900000003");
        TopicFragment topics = topics();
        topics.releaseTopicText.performClick();
        // Blank text is refused with a toast and the dialog stays open.
        topics.topicEditText.setText("   ");
        topics.releaseDialog.findViewById(R.id.sendTv).performClick();
        assertEquals("不能发送空白", ShadowToast.getTextOfLatestToast());
        assertTrue(topics.releaseDialog.isShowing());

        // The 23-character text is cut to 20 and a toast names the limit; nothing has reached the
        // server.
        topics.topicEditText.setText("一二三四五六七八九十一二三四五六七八九十多出来");
        assertEquals(20, topics.topicEditText.getText().length());
        assertEquals("最多输入20个字", ShadowToast.getTextOfLatestToast());
        // Idling the looper lets any posted send run before the server's topic list is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(backend.server.topics.isEmpty());
    }

    @Test
    public void tappingATopicOrAnOnlineUserAsksForTheChatWithThatUser() throws Exception {
        // The other user logs in first and then the session moves to the second phone, so the list
        // holds two rows: the other user's topic, then that user shown as online.
        UserVo other = backend.login("13900000004").getUserVo();
        backend.login("13900000005");
        addTopic(other.getUserId(), "有人一起跑步吗");
        TopicFragment topics = topics();
        RecyclerView list = topics.recyclerView;
        Backend.await(() -> list.getChildCount() == 2);
        View online = list.getChildAt(1);
        assertEquals(other.getNick(), text(online, R.id.nickTv));
        assertEquals("男", text(online, R.id.sexTv));
        assertEquals("在线", text(online, R.id.timeTv));
        assertEquals(View.GONE, online.findViewById(R.id.topicLl).getVisibility());

        // Both rows, the topic and the online user, must start the chat with the same user id,
        // name and IM id.
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).performClick();
            // The start is looked for on the application, and nextStarted then takes it from the
            // home activity or, failing that, from the application.
            Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent chat = Backend.nextStarted(home);
            assertEquals(other.getUserId(), chat.getLongExtra("toUserId", 0));
            assertEquals(other.getNick(), chat.getStringExtra("toUserName"));
            assertEquals(other.getImId(), chat.getStringExtra("toUserImId"));
        }
    }

    @Test
    public void aMallBannerOpensItsCommodityAndNoBannerShowsWithoutTheMall() throws Exception {
        backend.login("13900000006");
        TopicFragment topics = topics();
        // The banner card shows once the banner request is answered, and the server gives two
        // banners.
        Backend.await(() -> topics.bannerCard.getVisibility() == View.VISIBLE);
        assertEquals(2, topics.banner.getAdapter().getRealCount());
        RecyclerView pages = (RecyclerView) topics.banner.getViewPager2().getChildAt(0);
        // ViewPager2's child 0 is its RecyclerView; the holder for the current item exists only
        // after layout, and the click is made once its picture has loaded.
        Backend.await(() -> pages.findViewHolderForAdapterPosition(topics.banner.getCurrentItem()) != null);
        ImageView picture = ((BannerImageHolder) pages.findViewHolderForAdapterPosition(topics.banner.getCurrentItem())).imageView;
        Backend.await(() -> picture.getDrawable() != null);
        pages.findViewHolderForAdapterPosition(topics.banner.getCurrentItem()).itemView.performClick();
        Intent commodity = Backend.nextStarted(home);
        assertEquals(CommodityActivity.class.getName(), commodity.getComponent().getClassName());
        // The commodity screen receives the banner's target as the string 1.
        assertEquals("1", commodity.getStringExtra("target"));

        long me = backend.login("13900000007").getUserVo().getUserId();
        // The mall switch is turned off on the server and the same phone logs in again, so the
        // session carries the new switches before the tab is built.
        backend.server.account(me).switches.setHasMallEntrance(false);
        backend.login("13900000007");
        TopicFragment noMall = topics();
        // The list has come; a banner request sent with it would have been answered by now.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, noMall.bannerCard.getVisibility());
    }
}
