/*
 * Runs as a single Robolectric test with native graphics, so views really draw into bitmaps.
 * start() resolves the first activity, then advances the paused main looper in 100 ms steps. At
 * each step it swaps to any explicitly targeted activity the current one has started. After the
 * optional tap it prints the visible view tree and saves a PNG of the decor view.
 */
package com.selrabex.jimbo2023;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would (README): the launcher activity, or -Dactivity=<class>, runs -Dseconds of main
 * looper time, following each activity the screen starts, then taps the view named by -Dtap (an id name) and
 * runs one more second, then prints the visible views and writes -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // An empty -Dactivity means the package's launcher intent is used; otherwise the class
        // name is taken as given within the app's package.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)
                : new Intent().setClassName(pkg, name);
        Activity activity = start(intent);
        // Each step advances looper time by 100 ms, so the default of 8 seconds gives 80 steps.
        for (int i = 0; i < Integer.getInteger("seconds", 8) * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real sleep between steps gives work on other threads time to post results back to
            // the looper.
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity consumes the intent; only intents with a component are
            // followed, so implicit intents are skipped.
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            }
        }
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            // The tap target is looked up by resource entry name, for example -Dtap=connect_button
            // for R.id.connect_button.
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", pkg)).performClick();
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                draw(activity.getWindow().getDecorView()); // a frame, so that animations such as a drawer's move
            }
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = draw(root);
        // The PNG goes to -Dpng, or target/screen.png by default; PNG is lossless, so the quality
        // of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Builds the activity through create, start and resume with the intent attached; the named
     * class must be an Activity subclass or asSubclass throws.
     */
    private static Activity start(Intent intent) throws Exception {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The bitmap is as large as the view's current layout.
     */
    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Prints one line per visible view with its simple class name, its id entry name when the id
     * is positive and any TextView text; children are indented two more spaces, and an invisible
     * or gone view hides its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
