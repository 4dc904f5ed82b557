package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts each launcher of the manifest, follows it to its first real
 * screen, prints the activities it passed and writes a PNG of that screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void eachLauncherReachesItsHome() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> homes = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            homes.add(follow(info.activityInfo.name).getClass().getName());
        }
        assertEquals(List.of("digitalclock.wallplive.dispaod.Activity.MainActivity"), homes);
    }

    /** Starts the activity and each one it opens in turn, until one opens nothing more. */
    @SuppressWarnings("unchecked")
    static Activity follow(String launcher) throws Exception {
        List<String> passed = new ArrayList<>();
        Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity current = null;
        while (next != null && passed.size() < 10) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            current = Robolectric.buildActivity(type, next).setup().get();
            passed.add(type.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            next = shadowOf(current).getNextStartedActivity();
        }
        System.out.println("start " + launcher + ": " + String.join(" -> ", passed));
        screenshot(current, new File("target/start-" + current.getClass().getSimpleName() + ".png"));
        return current;
    }

    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
