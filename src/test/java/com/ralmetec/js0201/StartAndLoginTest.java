/*
 * Drives the app under Robolectric through launch, login and one raw request. startFromLauncher
 * resolves the launcher intent, builds the splash activity and lets three seconds of main-looper
 * time pass, and each test then checks which screen was started or which toast appeared. The
 * helpers login, click, type, waitFor and waitForToast, and PHONE and PASSWORD, are inherited from
 * ShopTestBase. The first test passes state through SpUtil and the static Constants.Token, so the
 * kept token must be written and App.onCreate rerun before the second launch.
 */
package com.ralmetec.js0201;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.js0201.Activity.FlashActivity;
import com.ralmetec.js0201.Activity.LoginActivity;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Bean.LoginDataBean;
import com.ralmetec.js0201.Utils.Constants;
import com.ralmetec.js0201.Utils.SpUtil;
import com.ralmetec.js0201.http.JsonCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends ShopTestBase {

    private FlashActivity startFromLauncher() {
        // Asks the package manager for the launch intent instead of naming FlashActivity, so the
        // assertion checks that the manifest's launcher entry is the splash screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, launch).setup().get();
        // Advances the paused main looper by three seconds of fake time so any work the splash
        // posts within that time runs; the finishing check then shows it has handed off.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(flash.isFinishing());
        return flash;
    }

    @Test
    public void startOpensLoginWithoutTokenAndMainWithKeptToken() {
        FlashActivity flash = startFromLauncher();
        // With no token stored yet, the splash opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(flash).getNextStartedActivity().getComponent().getClassName());

        // a token kept by an earlier run is restored when the app starts
        SpUtil.put(RuntimeEnvironment.getApplication(), App.TOKEN_KEY, "kept");
        // Clears the in-memory token so the next launch can only find the kept one if App.onCreate
        // reads it back from SpUtil.
        Constants.Token = "";
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        flash = startFromLauncher();
        assertEquals(MainActivity.class.getName(), shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginKeepsTokenAndOpensMain() {
        MainActivity main = login(PHONE, PASSWORD);
        // The token must be both in memory and stored under App.TOKEN_KEY, which is what lets a
        // later start restore it, as the first test checks.
        assertFalse(Constants.Token.isEmpty());
        assertEquals(Constants.Token, SpUtil.get(main, App.TOKEN_KEY, ""));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldItsHint() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_login);
        // With both fields empty the tap is refused with the phone hint.
        assertEquals("请输入手机号", latestToast());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        // A wrong password gets the server's message as a toast; the screen stays open and starts
        // nothing.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void answerThatIsNotTheBeansJsonEndsInOnError() {
        AtomicReference<String> outcome = new AtomicReference<>();
        // Requests an HTML page, which cannot parse as LoginDataBean JSON, so JsonCallback must
        // report the outcome through onError.
        OkGo.<LoginDataBean>get("https://www.mall.example/PluginView/Qt/phone/1/KeFu.html")
                .execute(new JsonCallback<LoginDataBean>() {
                    @Override
                    public void onSuccess(Response<LoginDataBean> response) {
                        outcome.set("success");
                    }

                    @Override
                    public void onError(Response<LoginDataBean> response) {
                        // Runs JsonCallback's own error handling first, so the toast count checked
                        // below covers anything it shows.
                        super.onError(response);
                        outcome.set("error");
                    }
                });
        waitFor(() -> outcome.get() != null);
        assertEquals("error", outcome.get());
        // A parse failure on this request must show no toast at all.
        assertTrue(ShadowToast.shownToastCount() == 0);
    }
}
