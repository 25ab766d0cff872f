/*
 * Checks what UserManager.loginIm does after a phone login made through the Backend rule. For a
 * normal account it copies the server's user details into AppSession and logs the IM SDK in with
 * the login's IM id. For an account the server marks frozen it shows a dialog whose content text
 * equals the config's freeze hint, and it flags the stored login response as frozen.
 */
package app.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.TIMManager;
import com.yy.base.R;
import com.yy.base.model.LoginResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.util.AppSession;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void loginImLoadsDetailsIntoSessionAndLogsIntoIm() {
        LoginResponse login = backend.login("13700000001");
        // The nick is changed on the server after the login, so finding it in AppSession shows
        // that loginIm fetched fresh details rather than reusing the login response.
        backend.server.account(login.getUserVo().getUserId()).user.setNick("小明");
        UserManager.getInstance().loginIm();
        Backend.await(() -> "小明".equals(AppSession.getInstance().getUserVo().getNick()));
        Backend.await(() -> login.getUserVo().getImId().equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void frozenAccountGetsTheFreezeNotice() {
        // An activity is set up and running before the login, so one is present when the freeze
        // notice is shown.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        LoginResponse login = backend.login("13700000002");
        backend.server.account(login.getUserVo().getUserId()).freeze = true;
        UserManager.getInstance().loginIm();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(AppSession.getInstance().getConfigVo().getFreezeHint(),
                ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(AppSession.getLoginResponse().isFreeze());
    }
}
