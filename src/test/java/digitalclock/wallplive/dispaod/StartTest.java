/*
 * Drives every launcher activity of the app under Robolectric to the screen it settles on, and
 * checks that those screens are the two expected homes. serveCatalog and online must run before
 * follow, because the started activities reach the network at once. follow walks each intent an
 * activity starts, and unwinds finished activities by handing their results back. Before it
 * returns, await gives the screen a second of real time and screenshot draws its decor view to a
 * PNG. The static server outlives each test, while the @After hook resets Glide between tests.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;



import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;

import server.TemplateServer;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The README's start command: starts each launcher of the manifest, follows it to its first real
 * screen, prints the activities it passed and writes a PNG of that screen to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    /**
     * The set comparison ignores order and repeats, so any number of launchers passes as long as
     * together they reach exactly these two homes.
     */
    @Test
    public void eachLauncherReachesItsHome() throws Exception {
        serveCatalog();
        online();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> homes = new ArrayList<>();
        // The query is limited to this package, so only the manifest's own launcher entries are
        // followed.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            homes.add(follow(info.activityInfo.name).getClass().getName());
        }
        assertEquals(Set.of("digitalclock.wallplive.dispaod.activities.AllCategoryMainWallpaperActivity",
                "digitalclock.wallplive.dispaod.Activity.MainActivity"), Set.copyOf(homes));
    }

    /**
     * Created lazily by serveCatalog and never stopped, so it lives until the JVM exits.
     */
    private static TemplateServer server;

    /**
     * The template server on a free local port with the test catalog, one for all tests: the app
     * keeps its Retrofit client, and with it the server's address, for the whole process.
     */
    static synchronized void serveCatalog() throws Exception {
        // The synchronized null check starts the server at most once per process; port 0 lets it
        // take any free port.
        if (server == null) {
            server = TemplateServer.startForApp(new File("src/test/resources/catalog"), 0);
        }
    }

    /** The phone has a validated internet connection (the template server runs on this machine). */
    static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The capabilities carry both INTERNET and VALIDATED and are attached to whatever network
        // is active, so a check for either one succeeds.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Starts the activity and each one it opens in turn; one that finishes hands its result back to
     * the one that opened it. Stops at the first that opens nothing more of the app's own.
     */
    @SuppressWarnings("unchecked")
    static Activity follow(String launcher) throws Exception {
        // passed is the printed route; open and starts are parallel stacks, with starts.get(i)
        // being the intent that opened open.get(i), so a finished activity's result can be matched
        // to its request.
        List<String> passed = new ArrayList<>();
        List<Activity> open = new ArrayList<>();
        List<Intent> starts = new ArrayList<>();
        Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity current = null;
        // The limit counts both forward and return steps, so screens that keep opening one another
        // stop after ten entries instead of hanging the test.
        while (passed.size() < 10) {
            // next is null here only after a return step, when current is the activity that was
            // returned to and is examined again without being restarted.
            if (next != null) {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(type, next).setup().get();
                open.add(current);
                starts.add(next);
                passed.add(type.getSimpleName());
            }
            // Advances the looper's clock by 10 seconds, so timers and delayed posts shorter than
            // that fire before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            next = shadowOf(current).getNextStartedActivity();
            // An intent with no component is implicit, so it leaves the app; the walk stops at the
            // activity that sent it.
            if (next != null && next.getComponent() == null) {
                break; // a system screen, such as the permission prompt, over the app's own
            }
            // A finished activity that opened nothing is popped and its code and data go to the
            // one beneath it; with only one activity open, the else branch ends the walk on the
            // finished launcher itself.
            if (next == null && current.isFinishing() && open.size() > 1) {
                Activity done = open.remove(open.size() - 1);
                current = open.get(open.size() - 1);
                shadowOf(current).receiveResult(starts.remove(starts.size() - 1),
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                passed.add(current.getClass().getSimpleName());
            } else if (next == null) {
                break;
            }
        }
        await(() -> false, 1000); // lets the screen's network and disk work land before the picture
        System.out.println("start " + launcher + ": " + String.join(" -> ", passed));
        // FileOutputStream throws if the target directory does not exist, so it has to exist
        // before this runs.
        screenshot(current, new File("target/start-" + current.getClass().getSimpleName() + ".png"));
        return current;
    }

    /** Runs the main looper, in real time, until the condition holds or the time is up. */
    static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        // A condition that already holds ends the loop at once; otherwise the looper is drained
        // every 20 ms, so a 1000 ms wait makes about 50 passes.
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last drain runs whatever was posted during the final sleep, and it also runs when
        // the condition held from the start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A decor view that has not been laid out has zero size, so it is drawn on a 1080 by 1920
     * bitmap instead; the PNG is written at full quality.
     */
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
