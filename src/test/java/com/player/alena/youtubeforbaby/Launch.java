/*
 * Runs one launch end to end and reports it on standard output. The launcher activity is found
 * through the package manager, built with setup(), and its list is read through MainActivityTest's
 * helpers. The category labels, spinner, error view and any started activity are then printed
 * before the window is drawn to a PNG.
 */
package com.player.alena.youtubeforbaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * README's start command: starts the stand-in data API, points the app at it, launches the
 * manifest's launcher activity under Robolectric as a user would, waits for its list, prints what
 * the screen shows and saves it as target/screen.png. The build's test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        DataApi.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loads whatever class the launcher intent names, so it follows the manifest; the titles
        // call below casts to MainActivity and fails if the launcher is another activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Launched " + activity.getClass().getSimpleName() + " against " + DataApi.server.url());
        System.out.println("List: " + MainActivityTest.titles((MainActivity) activity));
        // Advances two seconds of main-looper time so that delayed main-thread work runs before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int label : MainActivityTest.LABELS) {
            TextView text = (TextView) activity.findViewById(label);
            if (text.getVisibility() == View.VISIBLE) System.out.println("Category shown: " + text.getText());
        }
        System.out.println("Spinner shown: " + (activity.findViewById(R.id.progressBar1).getVisibility() == View.VISIBLE));
        System.out.println("Oops shown: " + (activity.findViewById(R.id.oops).getVisibility() == View.VISIBLE));
        // Only the first queued start is shown; any later ones stay queued.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) System.out.println("Also started: " + next.getComponent().getShortClassName());

        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels. The decor view must already have a
        // nonzero size, and target must exist under the working directory, or the stream throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/screen.png");
    }
}
