package com.android.carcarcar;

import android.Manifest;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh stand-in server. The app reads its base URL once per
 * process, so every test gets a new server on the same port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("carcarcar.baseUrl", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds: answers come on RxJava's io threads, then post to it. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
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
}
