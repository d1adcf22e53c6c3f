/*
 * Runs the app from launch to its main screen in a single JUnit test under Robolectric with native
 * graphics. It builds the launcher activity and advances the main looper past its delay. It then
 * moves the guide pager to its last page and clicks the button there. MainActivity is idled for
 * three seconds of wall time before its visible views are printed and drawn to a PNG. main runs
 * the same class through JUnitCore and turns the result into the exit code.
 */
package com.seltenor.bdl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltenor.bdl.home.activity.GuideActivity;
import com.seltenor.bdl.home.activity.HelloActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * "Start the app": starts the stub server, then the launcher under Robolectric, passes the splash
 * and the first-run guide, and prints what MainActivity shows once the server's data is in
 * (a view-tree dump, and a screenshot in target/screens/main.png).
 * Not matched by surefire's includes, so `mvn test` skips it; run it with
 * `mvn -B -q test-compile exec:exec@run-app`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends AppHarness {

    @Test
    public void run() throws IOException {
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        show(hello);
        // The looper is paused, so its clock is advanced by three seconds to let delayed posts
        // from the launcher run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GuideActivity guide = next(hello, GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // The last index is count - 1, and passing false jumps there without animation, so the
        // page holding the button is attached by the next idle.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        show(guide);
        click(withText(guide.getWindow().getDecorView(), "立即体验"));
        MainActivity main = next(guide, MainActivity.class);
        // A single idle returns before replies from other threads are posted, so this loop keeps
        // idling for three seconds of real time.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
        show(main);
        screenshot(main, "main");
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
    }

    private static void dump(View v, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Views without an id have View.NO_ID, which is -1, so only positive ids get a name.
        String id = v.getId() > 0 ? " #" + name(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // getResourceEntryName throws for ids that have no resource entry, and then the id is
            // printed in hex, so 0x7f0a0012 prints as 7f0a0012.
            return Integer.toHexString(v.getId());
        }
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when width or height is 0, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory when it is missing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file.getPath());
    }

    /** Plain JVM entry point: java -cp <test classpath> com.seltenor.bdl.RunApp */
    public static void main(String[] args) {
        // Set before the JUnitCore run, so the Robolectric runner it starts sees the value.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(RunApp.class);
        for (Failure f : r.getFailures()) {
            System.out.println(f.getTrace());
        }
        // Exits with 1 when any failure was recorded.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
