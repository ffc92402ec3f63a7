package anda.travel.passenger;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import anda.travel.passenger.module.home.HomeSteps;
import anda.travel.passenger.module.launch.LaunchActivity;

/**
 * Starts the app here (not a test): the stand-in server, then under Robolectric the manifest's
 * Application and LaunchActivity, as a phone would, and says where the app got to. A first run
 * meets the protocol screen, where the person's tap agrees, then the guide, which the person
 * goes through; a later run starts again.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static void main(String[] args) {
        // Runs this class through JUnitCore so main can start it; failures print their traces and
        // exit with 1.
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Phone.boot();
        Phone.launch(LaunchActivity.class);
        // Waits up to 3 s after each started screen for the next one.
        Activity first = Phone.follow(3000);
        show("first run", first);
        View agree = first.findViewById(R.id.tv_protocol_agree);
        // The agree view is found only on the protocol screen of a first run; otherwise this part
        // is skipped.
        if (agree != null) {
            agree.performClick();
            // The condition never holds, so this just runs the looper for 100 ms.
            Phone.runUntil(() -> false, 100);
            Activity guide = Phone.follow(3000);
            Phone.runUntil(() -> false, 500);
            show("after agreeing", guide);
            show("after the guide", HomeSteps.throughGuide(guide));
        }
        // Same process and app state, so this shows what a run after the first one reaches.
        Phone.launch(LaunchActivity.class);
        show("later run", Phone.follow(5000));
    }

    private static void show(String when, Activity activity) {
        System.out.println("== " + when + ": " + (activity == null ? "no activity" : activity.getClass().getName()));
        if (activity == null) return;
        for (String text : Phone.texts(activity)) System.out.println("   " + text);
        try {
            View root = activity.getWindow().getDecorView();
            // createBitmap throws on a width or height of 0, which a view not yet laid out has.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // "first run" becomes target/start-first-run.png; target must already exist.
            File file = new File("target", "start-" + when.replace(' ', '-') + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("   (no screenshot: " + e + ")");
        }
    }
}
