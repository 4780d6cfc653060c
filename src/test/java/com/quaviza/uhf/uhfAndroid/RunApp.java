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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does (the MAIN/LAUNCHER intent that the PackageManager
 * builds from the manifest), prints the screen's view tree and saves a PNG of the window.
 * Optional: -Dapp.activity=.PlainActivity starts another activity; -Dapp.click=button,...
 * clicks views by id name, printing and saving the screen after each click;
 * -Dapp.out=DIR (default target/screens).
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
        show(activity, new File(dir, cls.getSimpleName() + ".png"));

        for (String name : System.getProperty("app.click", "").split(",")) {
            if (name.isEmpty()) continue;
            int id = activity.getResources().getIdentifier(name, "id", pkg);
            View v = id == 0 ? null : activity.findViewById(id);
            if (v == null) throw new AssertionError("no view with id " + name);
            System.out.println("click " + name + ": " + v.performClick());
            show(activity, new File(dir, cls.getSimpleName() + "-after-" + name + ".png"));
        }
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
