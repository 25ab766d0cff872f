/*
 * Drives the seven video fragments of the tab inside a ViewPager2 under Robolectric, against the
 * Backend rule's server, after a login in openTab. page() switches the pager and waits for that
 * fragment's view. list() also waits until a RecyclerView has bound its first items. data() reads
 * an adapter's backing list, and opens() clicks a view and checks the VideoPlayActivity intent
 * against the server's file addresses. The LISTS table drives the shared checks for every paging
 * list. The card stack at index 4, the banner at index 5 and the single-video page at index 6 get
 * their own steps.
 */
package com.vd.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.app.video.mvp.list.VideoListView;
import com.vd.video.R;
import com.vd.video.activity.VideoPlayActivity;
import com.youth.banner.Banner;
import com.yy.base.model.VideoListResponse;
import com.yy.tool.adapter.HomeAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.util.AppSession;
import backend.Backend;

/**
 * The seven video pages in a ViewPager2 on HomeAdapter, as the video tab holds them, against the
 * backend stand-in's list of videos ("视频 n" is the list's n-th video).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    /**
     * The lists that load more: page, list, the video it starts with, the first video of its next page.
     */
    private static final int[][] LISTS = {{0, R.id.rcv_new, 1, 11}, {0, R.id.rcv_hot, 81, 91},
            {0, R.id.rcv_wel, 151, 161}, {1, R.id.recycler_view, 1, 11}, {2, R.id.rcv_video, 1, 11},
            {3, R.id.top_recycler, 81, 91}, {3, R.id.choice_recycler, 1, 11}, {3, R.id.popular_recycler, 151, 161},
            // The sixth page's pages are 20 long, five of the first to the banner; so its second
            // page starts at video 21.
            {5, R.id.rcv_video, 6, 21}};

    @Rule
    public Backend backend = new Backend();

    /**
     * JUnit makes a new test object for each test, so every test gets fresh fragments. A
     * fragment's index here is the pager position it sits at.
     */
    private final List<Fragment> pages = Arrays.asList(new VideoOneFragment(), new VideoTwoFragment(),
            new VideoThreeFragment(), new VideoFourFragment(), new VideoFiveFragment(), new VideoSixFragment(),
            new VideoSevenFragment());
    /**
     * Made in openTab; page() moves it between the seven fragments.
     */
    private ViewPager2 pager;

    @Before
    public void openTab() {
        // The login happens before the pager is filled, so the session exists before any page is
        // created.
        backend.login("13800000010");
        // setup() takes the activity through create, start and resume, so it can host the pager's
        // fragments at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pager = new ViewPager2(activity);
        // All seven pages stay alive, as the video tab keeps them.
        pager.setOffscreenPageLimit(pages.size());
        // The adapter gets its own copy of the list, but the fragments in it are the same objects
        // the tests reach through pages.
        pager.setAdapter(new HomeAdapter(activity, new ArrayList<>(pages)));
        activity.setContentView(pager);
    }

    private View page(int index) {
        // With smoothScroll false the switch is immediate. Pages already made because of the
        // offscreen limit just keep their view, and the wait below passes at once.
        pager.setCurrentItem(index, false);
        Backend.await(() -> pages.get(index).getView() != null);
        return pages.get(index).getView();
    }

    /** The list once its first page is on screen. */
    private RecyclerView list(int page, int id) {
        RecyclerView list = page(page).findViewById(id);
        // A child view means the first page of data has been bound, so item 0 can be read and
        // clicked.
        Backend.await(() -> list.getChildCount() > 0);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<VideoListResponse> data(RecyclerView list) {
        // Every list in LISTS and the card stack use a BaseQuickAdapter of VideoListResponse.
        // getData is the adapter's own list, so its size grows as pages are appended.
        return ((BaseQuickAdapter<VideoListResponse, ?>) list.getAdapter()).getData();
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Clicks the view and checks that the player opened with video n's address and cover. */
    private Intent opens(View view, int n) {
        view.performClick();
        // Idling the main looper lets the click's startActivity run before the started intent is
        // read from the application's shadow.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // Video n is expected at /files/video-n.mp4 with its cover at /files/video-n.png; for
        // example, n = 81 gives video-81.mp4 and video-81.png.
        assertEquals(backend.server.address() + "/files/video-" + n + ".mp4", intent.getStringExtra("videoUrl"));
        assertEquals(backend.server.address() + "/files/video-" + n + ".png", intent.getStringExtra("videoImg"));
        return intent;
    }

    @Test
    public void eachPageListsTheVideosAndAClickOpensThePlayer() {
        // For row {0, rcv_hot, 81, 91}, the hot list on page 0 starts at video 81. Its first child
        // must be titled 视频 81, and a click must open video-81 with that title.
        for (int[] row : LISTS) {
            RecyclerView list = list(row[0], row[1]);
            assertEquals("视频 " + row[2], title(list.getChildAt(0)));
            assertEquals("视频 " + row[2], opens(list.getChildAt(0), row[2]).getStringExtra("title"));
        }
        // The card stack shows its last card on top.
        RecyclerView cards = list(4, R.id.recycler_view);
        // Ten cards are bound, and the last child is the top of the stack, so it must be video 10.
        View top = cards.getChildAt(cards.getChildCount() - 1);
        assertEquals("视频 10", title(top));
        assertEquals("视频 10", opens(top, 10).getStringExtra("title"));
        // The banner holds the first five videos; its clicks send the author in place of the title.
        Banner<?, ?> banner = page(5).findViewById(R.id.banner);
        assertEquals(5, banner.getAdapter().getRealCount());
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, which is where
        // the current banner page's view holder is found.
        RecyclerView bannerPages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner binds its current page asynchronously, so the holder at getCurrentItem may
        // not exist yet.
        Backend.await(() -> bannerPages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        Intent fromBanner = opens(bannerPages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView, 1);
        // The banner click puts the author's id in the userId extra; for video 1 it must be 20001,
        // and 0 would mean the extra is missing.
        assertEquals(20001, fromBanner.getLongExtra("userId", 0));

        // Page 6 shows one video in a plain title view rather than a list, so the wait is on the
        // text being filled.
        TextView single = page(6).findViewById(R.id.tv_title);
        Backend.await(() -> single.getText().length() > 0);
        assertEquals("视频 1", single.getText().toString());
        // The play button, not the title, is what opens the player on this page.
        assertEquals("视频 1", opens(pages.get(6).getView().findViewById(R.id.play), 1).getStringExtra("title"));
    }

    @Test
    public void loadMoreSwipeAndRefreshBringTheNextPage() throws Exception {
        for (int[] row : LISTS) {
            RecyclerView list = list(row[0], row[1]);
            // shown is the size after the first page, so the first appended item sits at index
            // shown. In the last row, 15 items (videos 6 to 20) are shown, so index 15 must be 视频
            // 21.
            int shown = data(list).size();
            ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
            Backend.await(() -> data(list).size() > shown);
            assertEquals("视频 " + row[3], data(list).get(shown).getVideoVo().getTitle());
        }

        // Swiping the stack down to three cards puts the next page behind them.
        RecyclerView cards = list(4, R.id.recycler_view);
        // The first page holds ten cards. Seven swipes from the top remove videos 10 down to 4 and
        // leave videos 1, 2 and 3.
        swipeDownToThreeCards(cards);
        // The next page, videos 11 to 20, goes in front of the three remaining cards: 10 + 3 = 13
        // items. That puts 视频 11 at index 0 and 视频 3, still the top card, at index 12.
        Backend.await(() -> data(cards).size() == 13);
        assertEquals("视频 11", data(cards).get(0).getVideoVo().getTitle());
        assertEquals("视频 3", data(cards).get(12).getVideoVo().getTitle());
        // The loading dialog shown for the stack's fetch must be closed once the page has arrived.
        assertFalse(((VideoFiveFragment) pages.get(4)).loadingDialog.isShowing());

        // Refresh shows the next single video.
        View single = page(6);
        TextView title = single.findViewById(R.id.tv_title);
        Backend.await(() -> title.getText().length() > 0);
        // Each refresh asks for the next single video, so after 视频 1 the title must become 视频 2,
        // and play opens video-2.
        single.findViewById(R.id.refresh).performClick();
        Backend.await(() -> title.getText().toString().equals("视频 2"));
        opens(single.findViewById(R.id.play), 2);
    }

    @Test
    public void aFailedPageEndsLoadingMore() throws Exception {
        // The adapters are collected while still logged in, so every list already holds its first
        // page.
        List<BaseQuickAdapter<?, ?>> adapters = new ArrayList<>();
        for (int[] row : LISTS) {
            adapters.add((BaseQuickAdapter<?, ?>) list(row[0], row[1]).getAdapter());
        }
        RecyclerView cards = list(4, R.id.recycler_view);
        // Signed out, the backend refuses every page.
        AppSession.setLoginResponse(null);
        for (BaseQuickAdapter<?, ?> adapter : adapters) {
            adapter.getLoadMoreModule().loadMoreToLoading();
            // A refused request must move load-more to End rather than leave it loading; the waits
            // run in turn, one adapter at a time.
            Backend.await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        }
        swipeDownToThreeCards(cards);
        VideoFiveFragment five = (VideoFiveFragment) pages.get(4);
        // The stack's fetch is refused too. Once its dialog has closed, only the three cards left
        // by the swipes may remain.
        Backend.await(() -> !five.loadingDialog.isShowing());
        assertEquals(3, data(cards).size());
    }

    @Test
    public void aListEndsWithItsPagesOrItsRange() {
        // The newest row of the first page holds pages 1 to 8 only: the next asks for nothing.
        RecyclerView newest = list(0, R.id.rcv_new);
        BaseQuickAdapter<?, ?> rowAdapter = (BaseQuickAdapter<?, ?>) newest.getAdapter();
        // Each of pages 2 to 8 adds ten items, so after page p the row holds p * 10, for example
        // 80 after page 8. A toast also ends the wait, so an early end fails at the assertNull
        // below instead of hanging.
        for (int page = 2; page <= 8; page++) {
            rowAdapter.getLoadMoreModule().loadMoreToLoading();
            int size = page * 10;
            Backend.await(() -> data(newest).size() == size || ShadowToast.getLatestToast() != null);
        }
        assertNull(ShadowToast.getLatestToast());
        rowAdapter.getLoadMoreModule().loadMoreToLoading();
        // Idling the main looper is enough for the ninth request: the status must already be End,
        // with its toast shown.
        ShadowLooper.idleMainLooper();
        assertEquals(LoadMoreStatus.End, rowAdapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // Past the backend's last video a page comes back empty: the list ends and says so.
        RecyclerView list = list(1, R.id.recycler_view);
        // The list is cut while holding the server's monitor, leaving videos 1 to 15.
        synchronized (backend.server) {
            // Page 1 still holds videos 1 to 10. The second request gets only 11 to 15, for 15
            // items, and the third gets an empty page.
            backend.server.videos.subList(15, backend.server.videos.size()).clear();
        }
        // Clears the toast from the first part so it cannot satisfy the checks that follow.
        ShadowToast.reset();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getLoadMoreModule().loadMoreToLoading();
        // After the short second page the list must not have ended yet, so no toast may have been
        // shown.
        Backend.await(() -> data(list).size() == 15);
        assertNull(ShadowToast.getLatestToast());
        adapter.getLoadMoreModule().loadMoreToLoading();
        Backend.await(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageWhoseViewIsMadeAgainListsItsFirstVideosAgain() {
        // Every list and the card stack are loaded first, so reattaching has a view with data to
        // throw away.
        for (int[] row : LISTS) {
            list(row[0], row[1]);
        }
        list(4, R.id.recycler_view);
        // Indices 0 to 5 are detached and reattached. Each fragment object stays, but its view is
        // destroyed and made again, and the new view must load from its first page.
        for (int index = 0; index < 6; index++) {
            Fragment page = pages.get(index);
            page.getFragmentManager().beginTransaction().detach(page).commitNow();
            page.getFragmentManager().beginTransaction().attach(page).commitNow();
        }
        for (int[] row : LISTS) {
            RecyclerView list = pages.get(row[0]).getView().findViewById(row[1]);
            Backend.await(() -> list.getAdapter() != null);
            // The new view holds a new RecyclerView, so its data must again start at the row's
            // first video.
            assertEquals("视频 " + row[2], data(list).get(0).getVideoVo().getTitle());
        }
        RecyclerView cards = pages.get(4).getView().findViewById(R.id.recycler_view);
        Backend.await(() -> cards.getAdapter() != null);
        // Ten cards is a full first page for the stack; the banner must again hold five videos.
        assertEquals(10, data(cards).size());
        Banner<?, ?> banner = pages.get(5).getView().findViewById(R.id.banner);
        Backend.await(() -> banner.getAdapter() != null);
        assertEquals(5, banner.getAdapter().getRealCount());
    }

    @Test
    public void aPageThatComesBackAfterTheUserLeftIsDropped() {
        // Waits for page 0's first list to load so the fragments have fully come up.
        list(0, R.id.rcv_new);
        for (Fragment page : pages) {
            // Removing every fragment destroys its view and detaches it from the activity.
            page.getFragmentManager().beginTransaction().remove(page).commitNow();
        }
        List<VideoListResponse> none = new ArrayList<>();
        VideoOneFragment one = (VideoOneFragment) pages.get(0);
        // The result callbacks are then called by hand, as late responses would arrive. None may
        // show a toast or otherwise fail for a page the user has left.
        one.onNewSuccess(none);
        one.onHotSuccess(none);
        one.onWelSuccess(none);
        VideoFourFragment four = (VideoFourFragment) pages.get(3);
        four.onTopLoaded(none);
        four.onChoiceLoaded(none);
        four.onListLoaded(none);
        for (Fragment page : pages) {
            // Only the pages that implement VideoListView get the shared onSuccess callback.
            if (page instanceof VideoListView) {
                ((VideoListView) page).onSuccess(none);
            }
        }
        assertNull(ShadowToast.getLatestToast());
    }

    /** Swipes the top card off the stack, as its ItemTouchHelper does, until three are left. */
    private static void swipeDownToThreeCards(RecyclerView cards) throws Exception {
        // The stack's ItemTouchHelper is its first item decoration. Its private mCallback field is
        // read so onSwiped can be called as a finished swipe would.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(cards.getItemDecorationAt(0));
        // Ten cards minus seven swipes leaves three. Each swipe takes the holder at the last
        // adapter position, which is the top card.
        for (int i = 0; i < 7; i++) {
            // Idling first lets the previous removal settle, so findViewHolderForAdapterPosition
            // finds the new top card.
            ShadowLooper.idleMainLooper();
            swipe.onSwiped(cards.findViewHolderForAdapterPosition(data(cards).size() - 1), ItemTouchHelper.LEFT);
        }
    }
}
