/*
 * Runs the app screen by screen from the launcher against its own BackendStub: each screen is
 * started from the intent the previous one started, settled, its visible texts printed and its
 * window drawn to a PNG. The walk follows the guide's start button and stops at the first screen
 * without it or when the tap starts nothing. Native graphics mode is needed so drawing the window
 * produces real pixels.
 */
package com.zaldedex.tangfentang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldedex.commonlib.http.BaseUrl;
import com.zaldedex.stubs.backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the backend stand-in, then the launcher activity from the
 * manifest, presses the guide's start button as a user would, prints the texts each screen shows
 * and writes target/start-*.png. Not part of the test run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A fresh backend rather than TestBackend.get(), with its URL set before any activity can
        // make a request.
        BackendStub backend = BackendStub.start();
        BaseUrl.BASE_URL = backend.baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // screen numbers the pictures start-1.png, start-2.png and so on; a null intent ends the
        // walk.
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity, "target/start-" + screen + ".png");
            View start = activity.findViewById(R.id.guide_tv_start1);
            if (start == null) {
                break;
            }
            start.performClick();
            // Null when the tap started no activity, which also ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms real sleep and 100 ms of looper time, about 1 s of wall time and
        // 2 s of looper time, so background threads can finish and the work they post runs.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's size after setup; the full window is drawn into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            // The quality 100 does not matter for PNG, which is always lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png);
    }

    private static void printTexts(View view) {
        // isShown also checks the ancestors, so a whole hidden subtree is skipped and only
        // on-screen texts are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
