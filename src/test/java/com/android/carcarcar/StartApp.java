package com.android.carcarcar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.android.carcarcar.ui.LauncherActivity;
import com.android.carcarcar.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -B test -Pstart, not part of the test run): the app from its launcher on a phone
 * that has granted nothing, through the splash and its permission tip (去授权, granted), to the main screen;
 * prints what it shows and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AppStartTest.HOME_PERMISSIONS);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        System.out.println("Splash asks: " + texts(dialog()));
        AppStartTest.grantOnTheSplash(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor("the home page", () -> !texts(root).contains("请选择品牌车型"));
        System.out.println("Main screen shows:");
        for (String text : texts(root)) System.out.println("  " + text);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
