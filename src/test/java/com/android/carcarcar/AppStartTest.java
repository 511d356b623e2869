/*
 * Checks the app's first start under Robolectric. With location and storage permissions denied,
 * the splash waits and asks for them through its tip dialog. Only after the grant does it move on
 * to the main screen, whose Home tab then shows data from the test server.
 */
package com.android.carcarcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.carcarcar.ui.LauncherActivity;
import com.android.carcarcar.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {
    /**
     * The order matters: the request the splash makes is compared to this list element by element.
     */
    static final String[] HOME_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** On a phone that has granted nothing, the splash asks for what Home needs, as a user answers it. */
    static void grantOnTheSplash(Activity launcher) {
        waitFor("the permission tip", () -> texts(dialog()).contains("获取定位权限"));
        click(dialog(), "去授权");
        waitFor("the permission request", () -> shadowOf(launcher).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(Arrays.asList(HOME_PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        shadowOf(launcher.getApplication()).grantPermissions(HOME_PERMISSIONS);
        // 0 is PERMISSION_GRANTED; the four entries answer the four permissions asked for.
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0, 0});
    }

    @Test
    public void splashAsksForHomesPermissionsThenCountsDownToTheMainScreenWhoseHomeTabComesFromTheServer() {
        // AppTest grants these before every test, so they are denied again here to bring up the
        // tip.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(HOME_PERMISSIONS);
        Activity launcher = launch(LauncherActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four seconds pass without permissions and nothing is started.
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        grantOnTheSplash(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Robolectric only records the started intent, so the main screen is launched directly
        // here.
        View root = main().getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("首页", "车源", "求购", "资讯", "我的", "大众", "宝马")));
        assertEquals("大众", ((TextView) root.findViewById(R.id.search_src_text)).getHint().toString());
        // The banner is a ViewPager held as the first child of header_bg_img; it counts as loaded
        // once its adapter has a page.
        waitFor("the banner", () -> ((ViewPager) ((ViewGroup) root.findViewById(R.id.header_bg_img)).getChildAt(0)).getAdapter().getCount() > 0);
    }
}
