package com.quaviza.uhf.uhfAndroid;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.quaviza.uhf.uhfAndroid.stubs.StubServers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the stand-in servers on loopback, then the app the way the launcher does (the
 * MAIN/LAUNCHER intent that the PackageManager builds from the manifest), follows the screens it
 * opens, prints each screen's view tree and saves a PNG of the window.
 * Optional: -Dapp.activity=.login.WelcomeActivity starts another activity; -Dapp.type=id=text,...
 * types into views; -Dapp.click=button,... clicks views by id name, printing and saving the screen
 * in front after each click; -Dapp.out=DIR (default target/screens).
 * Not a unit test: its name matches none of surefire's includes.  Run with
 *   mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StubServers.start().pointApp(app);
        String pkg = app.getPackageName();
        Intent intent;
        String which = System.getProperty("app.activity", "");
        if (which.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        } else {
            intent = new Intent().setComponent(new ComponentName(pkg, which.startsWith(".") ? pkg + which : which));
        }
        System.out.println("intent: " + intent);
        Class<? extends Activity> cls =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        File dir = new File(System.getProperty("app.out", "target/screens"));
        dir.mkdirs();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // splash delays
        activity = follow(activity, dir, "");

        for (String pair : System.getProperty("app.type", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            View v = find(activity, pkg, pair.substring(0, eq));
            ((TextView) v).setText(pair.substring(eq + 1));
        }
        for (String name : System.getProperty("app.click", "").split(",")) {
            if (name.isEmpty()) continue;
            View v = find(activity, pkg, name);
            System.out.println("click " + name + ": " + v.performClick());
            waitForServers();
            activity = follow(activity, dir, "-after-" + name);
        }
    }

    private static View find(Activity activity, String pkg, String name) {
        int id = activity.getResources().getIdentifier(name, "id", pkg);
        View v = id == 0 ? null : activity.findViewById(id);
        if (v == null) throw new AssertionError("no view with id " + name);
        return v;
    }

    /** Lets replies from the loopback servers arrive and their callbacks run on the main looper. */
    private static void waitForServers() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Shows the screen in front, following each activity that the current one starts. */
    private static Activity follow(Activity activity, File dir, String suffix) throws Exception {
        show(activity, new File(dir, activity.getClass().getSimpleName() + suffix + ".png"));
        Intent next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("started: " + next);
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(c, next).setup().get();
            waitForServers();
            show(activity, new File(dir, c.getSimpleName() + suffix + ".png"));
        }
        return activity;
    }

    private static void show(Activity activity, File png) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen of " + activity.getClass().getName()
            + " (" + root.getWidth() + "x" + root.getHeight() + " px):");
        dump(root, "  ");
        // PixelCopy of the window (what androidx.test's captureToBitmap uses); needs NATIVE graphics.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        PixelCopy.request(activity.getWindow(), bmp, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        ShadowLooper.idleMainLooper();
        if (result[0] != PixelCopy.SUCCESS) throw new IOException("PixelCopy failed: " + result[0]);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" id=").append(v.getResources().getResourceName(v.getId())); }
            catch (RuntimeException e) { sb.append(" id=0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /** The same outside Maven: java -Drobolectric.usePreinstrumentedJars=false -cp TESTCP ...RunApp */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }
}
