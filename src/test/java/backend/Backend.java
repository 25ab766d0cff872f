package backend;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.yy.base.BaseApplication;
import com.yy.base.model.LoginResponse;

import android.app.Activity;
import android.content.Intent;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.AppConfig;
import app.common.util.AppSession;
import app.presenter.login.LoginPresenter;
import app.presenter.login.LoginView;

/**
 * Test rule: starts the backend stand-in on a free loopback port, points the app at it and loads
 * the app config from it as the start does; stops both afterwards.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port.
        server = new BackendServer(0);
        // The address is set before loadConfig so that the config comes from this server.
        AppConfig.serverAddress = server.address();
        BaseApplication.getInstance().loadConfig();
        // Tests read the config, so the rule waits until loadConfig has filled the session.
        await(() -> AppSession.getInstance().getConfigVo() != null);
    }

    @Override
    protected void after() {
        // Logs out of IM so that one test's login does not carry into the next; the result is
        // ignored.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (at most ten seconds).
     */
    public static void await(BooleanSupplier condition) {
        // The condition is checked first, so one that already holds returns without idling.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Idling runs the posted callbacks; the short sleep gives background threads time to
            // deliver.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity started, by the given activity or through the app's router.
     */
    public static Intent nextStarted(Activity activity) {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // Starts made through the router land on the application, so it is the fallback.
        return intent != null ? intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Logs a user in with a code the server sent to the phone, through the app's login presenter,
     * and keeps the login in the session as the login screen does.
     */
    public LoginResponse login(String phone) {
        // The code is stored as sent before the presenter checks it.
        server.sentCodes.put(phone, "1234");
        Calls calls = new Calls();
        new LoginPresenter(calls.view(LoginView.class)).loginMsg(phone, "1234", 1);
        LoginResponse login = (LoginResponse) calls.await("onLoginSuccess")[0];
        AppSession.setLoginResponse(login);
        return login;
    }

    /**
     * Records the calls made on a view interface, in order.
     */
    public static class Calls {
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> arguments = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public <T> T view(Class<T> type) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    // Object methods are answered here and not recorded: equality by identity,
                    // hash 0, and toString "view".
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
                }
                names.add(method.getName());
                // A call without arguments records an empty array, so arguments stays
                // index-aligned with names.
                arguments.add(args == null ? new Object[0] : args);
                return null;
            });
        }

        /**
         * The arguments of the first call of the method, once it comes.
         */
        public Object[] await(String method) {
            Backend.await(() -> names.contains(method));
            // Only the first call's arguments are returned; clear both lists to wait for a later
            // call.
            return arguments.get(names.indexOf(method));
        }
    }
}
