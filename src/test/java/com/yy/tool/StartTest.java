/*
 * Exercises the app's entry path and navigation under Robolectric: the consent dialog on the
 * splash screen, phone-code and third-party login against the Backend rule's server, the bottom
 * tabs of the home screen, and the menu entries that open further screens. Launches are checked by
 * the class name of the intent that Backend.nextStarted returns. When a test needs to go further,
 * it builds that class itself.
 */
package com.yy.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lg.compass.fragment.CompassFragment;
import com.lg.level.activity.LevelActivity;
import com.lg.measure.activity.ProtractorActivity;
import com.lg.measure.activity.RulerActivity;
import com.miriria.module_login_register.activity.ArticleActivity;
import com.tinoskl.maptosf.R;
import com.yy.base.activity.VerifyPhoneActivity;
import com.yy.tool.activity.AboutActivity;
import com.yy.tool.activity.EditUserActivity;
import com.yy.tool.activity.FeedbackActivity;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.activity.LoginActivity;
import com.yy.tool.activity.SettingActivity;
import com.yy.tool.activity.SplashActivity;
import com.yy.tool.fragment.MessageFragment;
import com.yy.tool.fragment.MineFragment;
import com.yy.tool.fragment.ToolFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.common.util.AppSession;
import backend.Backend;
import signin.SignIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the target class of an explicit intent; an intent without a component would throw
     * here.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void consentThenPhoneLoginReachesHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The first refusal does not close the splash. It relabels the refuse button with its exit
        // text, and only a second refusal finishes the splash, as refusingTwiceCloses checks.
        consent.findViewById(R.id.dismissTv).performClick();
        assertEquals("不同意并退出", ((TextView) consent.findViewById(R.id.dismissTv)).getText().toString());
        consent.findViewById(R.id.confirmTv).performClick();
        assertEquals(LoginActivity.class.getName(), name(Backend.nextStarted(splash)));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phoneEdit.setText("13600000001");
        login.binding.sendCodeView.performClick();
        // The code is sent asynchronously, so the test waits until the server has recorded it and
        // then types back exactly the code that was sent.
        Backend.await(() -> backend.server.sentCodes.containsKey("13600000001"));
        login.binding.codeEdit.setText(backend.server.sentCodes.get("13600000001"));
        login.binding.loginView.performClick();
        Backend.await(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), name(Backend.nextStarted(login)));
        // A newly created account carries the server's default nick.
        assertEquals("用户10001", AppSession.getInstance().getUserVo().getNick());

        // With the login now held in the session, a new splash goes straight to the home screen.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), name(Backend.nextStarted(again)));
    }

    @Test
    public void refusingTwiceCloses() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.dismissTv).performClick();
        consent.findViewById(R.id.dismissTv).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginRefusesEmptyFieldsAndCancelledSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.loginView.performClick();
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        // No QQ token is set in SignIn, so that sign-in ends as cancelled; idling delivers the
        // cancellation toast.
        login.binding.qqImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());

        // With a WeChat token set, the same kind of sign-in succeeds. Tapping the girl option
        // first is what makes the created user's sex the byte 2.
        SignIn.setToken(SignIn.WECHAT, "wx-open-id");
        login.binding.girlImage.performClick();
        login.binding.weChatImage.performClick();
        Backend.await(login::isFinishing);
        assertEquals(2, AppSession.getInstance().getUserVo().getSex());
    }

    @Test
    public void homeShowsEachTab() {
        backend.login("13600000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Class<?>[] pages = {ToolFragment.class, CompassFragment.class, com.lg.level.fragment.LevelFragment.class,
                com.we.calendar.fragment.CalendarFragment.class, com.dl.module_topic.fragment.TopicFragment.class,
                MessageFragment.class, MineFragment.class, com.yy.tool.fragment.VideoFragment.class};
        // After each tab click, the last fragment in manager order that is not hidden is taken as
        // the shown one. Fragments are added as tabs are first visited, so once all eight are
        // visited, the mine page sits at index 6.
        for (int i = 0; i < pages.length; i++) {
            home.binding.navigationBar.getTab(i).performClick();
            Fragment shown = null;
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (!fragment.isHidden()) {
                    shown = fragment;
                }
            }
            assertEquals(pages[i], shown.getClass());
        }
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().getFragments().get(6);
        assertEquals("用户10001", mine.binding.nameView.getText().toString());
        assertEquals("未开通", mine.binding.vipTimeView.getText().toString());
    }

    @Test
    public void menuEntriesLandOnTheirScreens() {
        backend.login("13600000003");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Before any tab is clicked, the tool page is the only fragment, at index 0.
        ToolFragment tools = (ToolFragment) home.getSupportFragmentManager().getFragments().get(0);
        int[] toolIds = {R.id.spirit_level, R.id.protractor, R.id.ruler};
        Class<?>[] toolScreens = {LevelActivity.class, ProtractorActivity.class, RulerActivity.class};
        for (int i = 0; i < toolIds.length; i++) {
            tools.getView().findViewById(toolIds[i]).performClick();
            assertEquals(toolScreens[i].getName(), name(Backend.nextStarted(home)));
        }
        home.binding.navigationBar.getTab(6).performClick();
        ShadowLooper.idleMainLooper();
        // Only the tool page and the mine page have been visited here, so mine is the second
        // fragment added, at index 1.
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().getFragments().get(1);
        mine.binding.settingLayout.performClick();
        assertEquals(SettingActivity.class.getName(), name(Backend.nextStarted(home)));
        mine.binding.userLayout.performClick();
        assertEquals(EditUserActivity.class.getName(), name(Backend.nextStarted(home)));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] settingIds = {R.id.ll_account, R.id.ll_about, R.id.ll_feedback};
        Class<?>[] settingScreens = {VerifyPhoneActivity.class, AboutActivity.class, FeedbackActivity.class};
        for (int i = 0; i < settingIds.length; i++) {
            setting.findViewById(settingIds[i]).performClick();
            assertEquals(settingScreens[i].getName(), name(Backend.nextStarted(setting)));
        }
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", about.binding.versionText.getText().toString());
        about.findViewById(R.id.ll_privance).performClick();
        Intent article = Backend.nextStarted(about);
        assertEquals(ArticleActivity.class.getName(), name(article));
        // The article screen is built from the started intent, so its extras decide the title. It
        // must show the privacy title and stay open.
        ArticleActivity pact = Robolectric.buildActivity(ArticleActivity.class, article).setup().get();
        assertNotNull(pact.findViewById(com.miriria.module_login_register.R.id.titleTv));
        assertEquals("隐私政策", ((TextView) pact.findViewById(com.miriria.module_login_register.R.id.titleTv)).getText().toString());
        assertFalse(pact.isFinishing());
    }
}
