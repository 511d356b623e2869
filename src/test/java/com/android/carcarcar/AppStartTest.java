package com.android.carcarcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.carcarcar.ui.LauncherActivity;
import com.android.carcarcar.ui.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    @Test
    public void splashCountsDownToTheMainScreenWhoseHomeTabComesFromTheServer() {
        Activity launcher = launch(LauncherActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        View root = main().getWindow().getDecorView();
        assertTrue(texts(root).containsAll(Arrays.asList("首页", "车源", "求购", "资讯", "我的")));
    }
}
