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
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import digitalclock.wallplive.dispaod.Activity.DigitalClockActivity;
import digitalclock.wallplive.dispaod.Activity.EmojiClockActivity;
import digitalclock.wallplive.dispaod.Activity.Main_aod_clock_Activity;
import digitalclock.wallplive.dispaod.Activity.PreviewAOD;
import digitalclock.wallplive.dispaod.Classes.TextEditorDialogFragment;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.RoomDataBase.ClockDatabase;

/** Start B, AOD clocks: presets, preview and "set as AOD", editors, creations, settings, the AOD. */
@RunWith(RobolectricTestRunner.class)
public class AodClockTest {

    /** Lets Room's background work and the main looper run until both are quiet. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Every row of clock_table (Room refuses the main thread). */
    static List<Model_DigitalClock> rows() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> ClockDatabase.getInstance(RuntimeEnvironment.getApplication())
                .internetSpeedDao().getAllClockDataForWidget()).get();
    }

    static SharedPreferences aodPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AOD_PREFERENCENAME_DIGITAL", Context.MODE_PRIVATE);
    }

    /** A phone always has a battery state; the clocks show its level. */
    @Before
    public void battery() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The database is a process-wide singleton: each test starts from a new one. */
    @After
    public void closeDatabase() throws Exception {
        Field instance = ClockDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ClockDatabase database = (ClockDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }

    @Test
    public void presetSetAsAodStoresItsDesignAndACreation() throws Exception {
        Main_aod_clock_Activity home = open(Main_aod_clock_Activity.class, new Intent());
        clickRow(home, R.id.recyclerView_digitalclocks, 2);
        PreviewAOD preview = next(home, PreviewAOD.class);
        preview.findViewById(R.id.setasaod).performClick();
        assertEquals(3, aodPrefs().getInt("AOD_KEY_THEME", 0));

        // The AOD is off, so its screen opens first; turning it on there brings the save dialog.
        Intent aodScreen = shadowOf(preview).getNextStartedActivity();
        assertEquals(Main_aod_clock_Activity.class.getName(), aodScreen.getComponent().getClassName());
        shadowOf(preview).receiveResult(aodScreen, Activity.RESULT_OK, null);
        Dialog saved = ShadowDialog.getLatestDialog();
        saved.findViewById(R.id.dialog_ok).performClick();
        settle();
        List<Model_DigitalClock> rows = rows();
        Model_DigitalClock creation = rows.get(rows.size() - 1);
        assertEquals(3, creation.getD_themeposition());
        assertTrue(!creation.isD_isfromoriginal());
    }

    /** Home's new-clock sheet opens the editor of the chosen kind. */
    static Activity newClockEditor(int card) {
        Main_aod_clock_Activity home = open(Main_aod_clock_Activity.class, new Intent());
        home.findViewById(R.id.customdesign).performClick();
        settle();
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        sheet.requireView().findViewById(card).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        Class<? extends Activity> type = editor.getComponent().getClassName().endsWith("DigitalClockActivity")
                ? DigitalClockActivity.class : EmojiClockActivity.class;
        return open(type, editor);
    }

    /** Saves the editor's clock and returns the model that its preview got. */
    static Model_DigitalClock save(Activity editor) {
        editor.findViewById(R.id.savebtn).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewAOD.class.getName(), preview.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        return (Model_DigitalClock) preview.getSerializableExtra("INTENT_MODEL_FOR_PREVIEWAOD");
    }

    @Test
    public void digitalEditorSavesTheChosenFontColourAndLabel() {
        Activity editor = newClockEditor(R.id.digitalcard);
        editor.findViewById(R.id.tab_fontstyle).performClick();
        clickRow(editor, R.id.recyclerView_fontstyle, 5);
        editor.findViewById(R.id.tab_txtcolor).performClick();
        clickRow(editor, R.id.recyclerView_txtcolour, 4);
        editor.findViewById(R.id.tab_txtwrite).performClick();
        settle();
        DialogFragment label = (DialogFragment) ((AppCompatActivity) editor).getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG);
        ((EditText) label.requireView().findViewById(R.id.add_text_edit_text)).setText("Morning");
        label.requireView().findViewById(R.id.add_text_done_tv).performClick();

        Model_DigitalClock saved = save(editor);
        assertEquals("fonts/font_06.ttf", saved.getFontsyle());
        assertEquals(editor.getResources().getIntArray(R.array.txtcolorarray)[4], saved.getD_textcolor());
        assertEquals("Morning", saved.getD_label());
        assertEquals(null, saved.getD_emoji_image());
    }

    @Test
    public void emojiEditorSavesTheChosenEmoji() {
        Activity editor = newClockEditor(R.id.emojicard);
        editor.findViewById(R.id.tab_emoji).performClick();
        clickRow(editor, R.id.recyclerView_bgemoji, 3);
        Model_DigitalClock saved = save(editor);
        assertEquals("emoji/emoji_04.png", saved.getD_emoji_image());
        assertTrue(saved.getD_themeposition() >= 71);
    }
}
