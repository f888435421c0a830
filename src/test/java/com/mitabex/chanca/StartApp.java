/*
 * Starts the manifest's launcher activity under Robolectric, with the web API serving a resource
 * folder. It waits until the main looper and every AsyncTask have gone quiet, then prints the
 * visible texts and writes the screen to a PNG. start runs the steps in a fixed order: track must
 * install its executor before the activity is built, so tasks begun in onCreate are counted.
 * settle reads the pending counter that track keeps up to date, and printTexts walks the decor
 * view tree depth first.
 */
package com.mitabex.chanca;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import webapi.WebApiServer;

/**
 * The start (mvn -B test -Dtest=StartApp; the normal test run leaves it out). Robolectric is the
 * host: MyApp as the application and the manifest's launcher activity, as Android starts them, with
 * the web API stand-in serving src/test/resources/webapi/. Prints the texts of the screen that shows
 * and saves its PNG to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class StartApp {

    @Test
    public void start() throws Exception {
        WebApiServer.start(new File("src/test/resources/webapi"));
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the class is whatever the manifest
        // marks as launcher; asSubclass throws ClassCastException if it is not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        track();
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        View decor = activity.getWindow().getDecorView();
        System.out.println(app.getClass().getSimpleName() + " / " + launcher.getSimpleName() + ":");
        printTexts(decor);
        // The bitmap takes the decor's laid-out size, and createBitmap rejects a zero width or
        // height, so setup and settle must have laid the screen out first.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    /**
     * Tasks handed to the executor but not yet finished, shared by track's wrappers and settle.
     */
    private static final AtomicInteger pending = new AtomicInteger();

    /** Runs the app's AsyncTasks on their usual serial executor, counting those not yet done. */
    public static void track() {
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // Counted before the task is queued, so settle never sees zero between submission and
            // start.
            pending.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
    }

    /** Runs the main looper until it and the app's tracked tasks are done (30 s at most). */
    public static void settle() throws InterruptedException {
        // Ends after five quiet rounds in a row or after 3000 rounds. At 10 ms a round, five quiet
        // rounds need about 50 ms with nothing pending, and 3000 × 10 ms gives the 30 s cap. Any
        // round with a task pending resets quiet to 0.
        for (int quiet = 0, i = 0; quiet < 5 && i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pending.get() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // Prints the text, or the hint in brackets when the text is empty, so an empty field
            // shows as "  EditText: [its hint]".
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
