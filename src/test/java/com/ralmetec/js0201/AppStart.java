package com.ralmetec.js0201;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does (README): Robolectric resolves the launcher intent from the
 * manifest and creates that activity; each screen reached is printed with the texts on it. With
 * -Dphone and -Dpassword it also logs in. Against the server named by -Djs0201.server, else an
 * in-process replacement server. Not part of the test run (run it with -Dtest=AppStart).
 */
public class AppStart extends ShopTestBase {

    @Override
    public void startServer() throws Exception {
        if (System.getProperty(App.SERVER_PROPERTY) == null) {
            super.startServer();
        }
    }

    @Override
    public void stopServer() {
        if (server != null) {
            super.stopServer();
        }
    }

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        print(screen);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen = follow(screen);
        String phone = System.getProperty("phone");
        if (phone != null && screen.findViewById(R.id.et_phone) != null) {
            type(screen, R.id.et_phone, phone);
            type(screen, R.id.et_password, System.getProperty("password", ""));
            click(screen, R.id.tv_login);
            Activity login = screen;
            waitFor(() -> login.isFinishing() || latestToast() != null);
            System.out.println("toast: " + latestToast());
            if (login.isFinishing()) {
                follow(login);
            }
        }
    }

    private Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String t : texts(screen.getWindow().getDecorView())) {
            if (!t.isEmpty()) {
                System.out.println("  " + t);
            }
        }
    }
}
