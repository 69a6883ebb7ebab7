package com.ralmetec.js0201;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.lzy.okgo.OkGo;
import com.ralmetec.js0201.Activity.LoginActivity;
import com.ralmetec.js0201.Activity.MainActivity;
import com.ralmetec.js0201.Utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Starts a fresh replacement server per test and points the app's client at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static final String SECOND_PASSWORD = "654321";

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer().start(0);
        System.setProperty(App.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(App.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request is queued or running and their answers have been handled. */
    protected static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.queuedCallsCount() + calls.runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the step with the server down, so the app's requests fail, then starts it again on its port. */
    protected void offline(Runnable step) throws IOException {
        int port = server.port();
        server.stop();
        step.run();
        settle();
        server.start(port);
    }

    /** Like waitFor, with the main looper's clock moving, so list rows get laid out on frames. */
    protected static void waitForFrames(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Types the password into a ChangeNameDialog and confirms it. */
    protected static void confirm(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.content)).setText(password);
        dialog.findViewById(R.id.dialog_confirm).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until a toast with exactly this text was shown. */
    protected static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity and answers the MainActivity it starts. */
    protected MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Puts a small PNG named name in the app's pictures folder, picks it in the picture stand-in
     * that the activity has just started, and hands the result back to the activity.
     */
    protected static void pickPicture(Activity from, String name) throws IOException {
        File dir = from.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Files.write(new File(dir, name).toPath(), PNG);
        Intent pick = shadowOf(from).getNextStartedActivity();
        PictureSelectorActivity picker = start(PictureSelectorActivity.class, pick);
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(name, files.getAdapter().getItem(0));
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        shadowOf(from).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A plain call to the replacement server (its back office). */
    protected String backoffice(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The logged-in member's own route, called as the app does with its token; form pairs make it a POST. */
    protected String asMember(String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestProperty("Token", Constants.Token);
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
