/*
 * Drives the app's presenters through view proxies from Backend.Calls against the Backend rule's
 * server, then checks both the recorded view callbacks and the server's state. Calls.await runs
 * the main looper until a method has been called and returns the arguments of its first call. A
 * test that reuses one Calls object for a second request must therefore clear names and arguments,
 * or it reads the earlier callback. Most tests log in first through backend.login, which stores
 * the login in AppSession; cancel() and updatePhone take no user id, and the checks read the
 * account that login created.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.UserDetailResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import app.common.user.UserManager;
import app.common.util.AppSession;
import app.presenter.cancel.CancelPresenter;
import app.presenter.cancel.CancelView;
import app.presenter.chat.ChatPresenter;
import app.presenter.chat.ChatView;
import app.presenter.login.LoginPresenter;
import app.presenter.login.LoginView;
import app.presenter.phone.PhonePresenter;
import app.presenter.phone.PhoneView;
import app.presenter.userinfo.UserInfoPresenter;
import app.presenter.userinfo.UserInfoView;
import backend.Backend;
import backend.Backend.Calls;

@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void loginByPhoneCodeMakesTheAccountOnceAndRefusesAWrongCode() {
        LoginResponse first = backend.login("13800000001");
        assertTrue(first.isRegister());
        assertEquals(first.getUserTokenVo().getImId(), first.getUserVo().getImId());
        // Logging in with the same phone again must give the same user id, and only the first
        // response has isRegister set.
        LoginResponse again = backend.login("13800000001");
        assertFalse(again.isRegister());
        assertEquals(first.getUserVo().getUserId(), again.getUserVo().getUserId());

        // The server has sent 1111 to this phone, so the presenter's 2222 must be refused;
        // onFinish still follows the error.
        backend.server.sentCodes.put("13800000002", "1111");
        Calls calls = new Calls();
        new LoginPresenter(calls.view(LoginView.class)).loginMsg("13800000002", "2222", 1);
        assertEquals("验证码错误", calls.await("onLoginError")[0]);
        calls.await("onFinish");
    }

    @Test
    public void loginByQqOrWeChatTokenNeedsAToken() {
        Calls qq = new Calls();
        new LoginPresenter(qq.view(LoginView.class)).loginQQ("qq-open-id", 2);
        // The sex passed to loginQQ, 2, is kept on the new account.
        LoginResponse login = (LoginResponse) qq.await("onLoginSuccess")[0];
        assertEquals(2, login.getUserVo().getSex());

        Calls weChat = new Calls();
        // An empty WeChat token gives the error callback instead of a login.
        new LoginPresenter(weChat.view(LoginView.class)).loginWeChat("", 1);
        assertEquals("授权失败", weChat.await("onLoginError")[0]);
    }

    @Test
    public void userInfoOfSelfCarriesTokenAndOfAnUnknownUserFails() {
        LoginResponse me = backend.login("13800000003");
        long userId = me.getUserVo().getUserId();
        Calls calls = new Calls();
        UserInfoPresenter presenter = new UserInfoPresenter(calls.view(UserInfoView.class));
        // Asking for one's own details returns the same token as the login and shows the IM
        // entrance.
        presenter.loadUserInfo(userId, userId);
        UserDetailResponse detail = (UserDetailResponse) calls.await("onUserInfoLoaded")[0];
        assertEquals(me.getUserTokenVo().getToken(), detail.getUserTokenVo().getToken());
        assertTrue(detail.getSwitchVo().isHasImEntrance());

        // Id 1 is not an account the server created here, so the same presenter reports the error.
        presenter.loadUserInfo(userId, 1);
        assertEquals("用户不存在", calls.await("onUserInfoError")[0]);
    }

    @Test
    public void phoneChangesOnlyFromTheBoundPhoneOnceBothAreChecked() {
        LoginResponse me = backend.login("13800000004");
        Calls calls = new Calls();
        PhonePresenter presenter = new PhonePresenter(calls.view(PhoneView.class));
        presenter.updatePhone("13800000009", "13900000004");
        assertEquals("原手机号不正确", calls.await("onUpdateError")[0]);
        // Both lists are cleared so that the next await finds the second error, not the first.
        calls.names.clear();
        calls.arguments.clear();
        presenter.updatePhone("13800000004", "13900000004");
        assertEquals("请先验证手机号", calls.await("onUpdateError")[0]);
        // The update goes through only after the server marks both the old and the new phone as
        // checked; the account's phone then becomes the new one.
        backend.server.account(me.getUserVo().getUserId()).checkedPhones.add("13800000004");
        backend.server.account(me.getUserVo().getUserId()).checkedPhones.add("13900000004");
        presenter.updatePhone("13800000004", "13900000004");
        calls.await("onUpdateSuccess");
        assertEquals("13900000004", backend.server.account(me.getUserVo().getUserId()).phone);
    }

    @Test
    public void cancellationRemovesTheAccount() {
        LoginResponse me = backend.login("13800000005");
        Calls calls = new Calls();
        new CancelPresenter(calls.view(CancelView.class)).cancel();
        calls.await("onCancelled");
        assertNull(backend.server.account(me.getUserVo().getUserId()));

        // The account is gone from the server, so a second cancel with the same session is
        // refused.
        new CancelPresenter(calls.view(CancelView.class)).cancel();
        assertEquals("登录已失效，请重新登录", calls.await("onFailure")[0]);
    }

    @Test
    public void sentMessageReachesTheOtherUsersListener() {
        LoginResponse peer = backend.login("13800000006");
        UserManager.getInstance().loginIm();
        Backend.await(() -> !AppSession.getInstance().getUserVo().getImId().isEmpty()
                && peer.getUserVo().getImId().equals(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()));
        // This login replaces the app session while the IM SDK stays logged in as the peer, so the
        // message sent below arrives at the peer's listener as not self.
        LoginResponse me = backend.login("13800000007");
        // VIP runs for one day from now: 86400000 ms is 24 hours.
        backend.server.setVip(me.getUserVo().getUserId(), System.currentTimeMillis() + 86400000L);

        Calls calls = new Calls();
        ChatPresenter presenter = new ChatPresenter(calls.view(ChatView.class));
        // register() comes before sending so that the arriving message reaches onNewMessage;
        // unregister() detaches it at the end.
        presenter.register();
        presenter.sendMessage(me.getUserVo().getUserId(), peer.getUserVo().getUserId(), 0, "你好");
        // The send result must carry code 1000.
        assertEquals(1000, ((NetWordResult) calls.await("onSendSuccess")[0]).getCode());
        TIMMessage arrived = (TIMMessage) calls.await("onNewMessage")[0];
        assertFalse(arrived.isSelf());
        String data = new String(((TIMCustomElem) arrived.getElement(0)).getData(), StandardCharsets.UTF_8);
        // The custom element's bytes are UTF-8 JSON that holds the sent text under content.
        assertTrue(data, data.contains("\"content\":\"你好\""));
        presenter.unregister();
    }

    @Test
    public void chatNeedsVipAndAChatSwitch() {
        LoginResponse peer = backend.login("13800000008");
        LoginResponse me = backend.login("13800000010");
        Calls calls = new Calls();
        ChatPresenter presenter = new ChatPresenter(calls.view(ChatView.class));
        presenter.sendMessage(me.getUserVo().getUserId(), peer.getUserVo().getUserId(), 0, "你好");
        assertEquals("开通会员即可畅聊", calls.await("onChatError")[0]);
        // Without VIP the send is refused, and the test expects onSessionExpired to be recorded
        // before onChatError.
        assertTrue(calls.names.indexOf("onSessionExpired") < calls.names.indexOf("onChatError"));

        // With the chat switch off, the refusal is read from the first recorded call without
        // awaiting, so it is expected during sendMessage itself.
        me.getSwitchVo().setHasImEntrance(false);
        AppSession.setLoginResponse(me);
        Calls off = new Calls();
        new ChatPresenter(off.view(ChatView.class)).sendMessage(me.getUserVo().getUserId(), peer.getUserVo().getUserId(), 0, "你好");
        assertEquals("该模式下暂不支持聊天", off.arguments.get(0)[0]);
    }

    @Test
    public void reportReachesTheServerAndAnUnreachableServerFails() {
        backend.login("13800000011");
        Calls calls = new Calls();
        ChatPresenter presenter = new ChatPresenter(calls.view(ChatView.class));
        presenter.report(7, 2, "骚扰");
        calls.await("onReportSuccess");
        // The server keeps each report's fields; desc holds the reason text.
        assertEquals("骚扰", backend.server.reports.get(0).get("desc"));

        // Once the server is stopped, the same report gets the connection failure on onFailure.
        backend.server.stop();
        presenter.report(7, 2, "骚扰");
        assertEquals("网络连接失败，请稍后重试", calls.await("onFailure")[0]);
    }
}
