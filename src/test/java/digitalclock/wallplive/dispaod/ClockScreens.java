/*
 * Shared base for Robolectric screen tests. Its helpers start activities and then advance the main
 * looper in real-time steps so Room's background queries can deliver. Other helpers follow the
 * intent an activity last started into the next screen, wait for RecyclerView rows and click them,
 * and read clock rows off the main thread. Before each test a sticky battery broadcast is sent.
 * After each test Glide is torn down and the Room singleton is closed, cleared by reflection and
 * its file deleted, so no test sees another's data.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import digitalclock.wallplive.dispaod.Activity.CreationActivity;
import digitalclock.wallplive.dispaod.Activity.DigitalClockActivity;
import digitalclock.wallplive.dispaod.Activity.EmojiClockActivity;
import digitalclock.wallplive.dispaod.Activity.Main_aod_clock_Activity;
import digitalclock.wallplive.dispaod.Activity.PreviewAOD;
import digitalclock.wallplive.dispaod.Activity.SettingsActivity;
import digitalclock.wallplive.dispaod.Classes.TextEditorDialogFragment;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.RoomDataBase.ClockDatabase;
import digitalclock.wallplive.dispaod.Services.AODService;
import digitalclock.wallplive.dispaod.Services.BatteryService;
import digitalclock.wallplive.dispaod.Services.MainService;

/** What the start B screen tests share: Room, the looper, starting screens and clicking list rows. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClockScreens {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    /** Lets Room's background work and the main looper run until both are quiet. */
    static void settle() {
        // Fifteen rounds each advance the paused main looper by 1.1 s and then sleep 40 ms of real
        // time, so results posted from Room's executor threads can arrive; that is about 16.5 s of
        // looper time and 0.6 s of wall time in all.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible before returning
        // it, then settle lets its first asynchronous loads land.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // one; if nothing was started the intent is null and the check below fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class first makes a wrong navigation fail here rather than in a
        // later findViewById.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The list once it holds more than the given rows: Room hands a home's rows over from its own threads. */
    static RecyclerView listWith(Activity activity, int recyclerId, int rows) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Polls up to 100 times, 100 ms of looper time plus 100 ms of real sleep each (about 10 s
        // at most), until an adapter is attached and its count exceeds rows; on timeout the list
        // is returned as is, so the caller's own assertion reports the short count. With rows 10
        // it waits for at least 11 items.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() <= rows); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return list;
    }

    static void clickRow(Activity activity, int recyclerId, int position) {
        // Passing the position as rows makes the wait last until that row exists, since the count
        // must exceed the position.
        RecyclerView list = listWith(activity, recyclerId, position);
        // The list is measured and laid out by hand at 1080 wide and at most 1920 high so view
        // holders get bound; a row that doesn't fit in that height has no holder and the call
        // below fails on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Every row of clock_table (Room refuses the main thread). */
    static List<Model_DigitalClock> rows() throws Exception {
        // The query runs on a new single-thread executor and get() blocks the test until it
        // returns, rethrowing any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> ClockDatabase.getInstance(RuntimeEnvironment.getApplication())
                .internetSpeedDao().getAllClockDataForWidget()).get();
    }

    static SharedPreferences aodPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", Context.MODE_PRIVATE);
    }

    /** A phone always has a battery state; the clocks show its level. */
    @Before
    public void battery() {
        // Being sticky, the intent is handed at once to anyone registering for
        // ACTION_BATTERY_CHANGED; level 80 of scale 100 reads as 80 percent.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The database is a process-wide singleton in a file: each test starts from a new one. */
    @After
    public void closeDatabase() throws Exception {
        // The private static field is read by reflection; null works as the owner for get and set
        // because the field is static.
        Field instance = ClockDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ClockDatabase database = (ClockDatabase) instance.get(null);
        // When no test code opened the database the field is null and only the file deletion runs.
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
        // The file is deleted even when no instance was open, so rows left on disk never reach the
        // next test.
        RuntimeEnvironment.getApplication().deleteDatabase("clock_db");
    }

}
