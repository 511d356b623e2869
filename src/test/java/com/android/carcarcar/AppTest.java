package com.android.carcarcar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stand-in server. The app reads its base URL once per
 * process, so every test gets a new server on the same port; the user's session and city, which the app
 * keeps in process-wide objects, start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    protected StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("carcarcar.baseUrl", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        UserHelper.INSTANCE.loginOut();
        UserHelper.INSTANCE.saveCity("");
        UserHelper.INSTANCE.saveCityId("");
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        server.stop();
        // The app is made anew for each test, and LeakCanary installs once per process.
        LeakCanaryInternals.installedRefWatcher = null;
    }

    /** Starts an activity as the system does and keeps it to close after the test. */
    protected <A extends Activity> A launch(Class<A> activity) {
        ActivityController<A> c = Robolectric.buildActivity(activity).setup();
        started.add(c);
        return c.get();
    }

    /** The main screen, its Home tab loaded from the server. */
    protected SupportActivity main() {
        SupportActivity main = launch(MainActivity.class);
        waitFor("the home page", () -> texts(main.getWindow().getDecorView()).contains("大众"));
        return main;
    }

    /** The fragment on top of the activity's stack, once it is of the given class. */
    protected static <F extends ISupportFragment> F top(SupportActivity activity, Class<F> type) {
        waitFor(type.getSimpleName() + " on top", () -> type.isInstance(activity.getTopFragment()));
        return type.cast(activity.getTopFragment());
    }

    /** Logs phone in with the code the server sends it, as the login page does, and keeps the token in the app. */
    protected String loginAs(String phone) throws IOException {
        post("api/base/sendSms", "phone", phone);
        String body = post("api/index/login", "phone", phone, "code", server.lastSmsCode(phone));
        String token = body.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        UserHelper.INSTANCE.login(token);
        return token;
    }

    /** A form POST to the stand-in server; returns the response body. */
    protected String post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Runs the main looper until done holds: answers come on RxJava's io threads, then post to it. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts (and hints of empty fields) that root shows, top to bottom. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (!root.isShown()) return out;
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            CharSequence s = TextUtils.isEmpty(t.getText()) ? t.getHint() : t.getText();
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString());
        } else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** The shown view with exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text as a user does: the nearest view that takes clicks, then runs what it posted. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" is not shown; shown: " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab of the main screen (a tab takes the tap in performClick, not in a click listener). */
    protected static void tapTab(Activity main, String name) {
        View v = find(main.getWindow().getDecorView(), name);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog is showing");
        return d.getWindow().getDecorView();
    }
}
