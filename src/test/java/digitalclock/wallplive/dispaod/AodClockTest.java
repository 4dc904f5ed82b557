/*
 * Drives the AOD clock screens under Robolectric and checks what ends up in the AOD preferences,
 * the stored clock rows or the next started service. Most tests open a screen with helpers
 * inherited from ClockScreens, click its views, and follow each started intent into the next
 * screen. The static helpers chain together. newClockEditor reaches an editor through home's
 * bottom sheet, and save ends an editor at its preview. confirmSave carries a preview through the
 * AOD-off round trip and the save dialog. Several tests reuse these helpers, so a change to one
 * screen's flow shows up in more than one test.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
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
import digitalclock.wallplive.dispaod.Fragments.BottomSheetFragment;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.RoomDataBase.ClockDatabase;
import digitalclock.wallplive.dispaod.Services.AODService;
import digitalclock.wallplive.dispaod.Services.BatteryService;
import digitalclock.wallplive.dispaod.Services.MainService;

/** Start B, AOD clocks: presets, preview and "set as AOD", editors, creations, settings, the AOD. */
public class AodClockTest extends ClockScreens {

    /**
     * Picks digital preset row 2 and sets it as the AOD, and the stored theme is then 3: rows
     * count from 0 while themes count from 1. listWith gets the last index of each list: 11 for 12
     * digital presets and 9 for 10 emoji presets. The newest stored row is the creation the save
     * added, with the same theme and its from-original flag false.
     */
    @Test
    public void presetSetAsAodStoresItsDesignAndACreation() throws Exception {
        Main_aod_clock_Activity home = open(Main_aod_clock_Activity.class, new Intent());
        assertEquals(12, listWith(home, R.id.recyclerView_digitalclocks, 11).getAdapter().getItemCount());
        assertEquals(10, listWith(home, R.id.recyclerView_emojiclocks, 9).getAdapter().getItemCount());
        clickRow(home, R.id.recyclerView_digitalclocks, 2);
        PreviewAOD preview = next(home, PreviewAOD.class);
        confirmSave(preview);
        assertEquals(3, aodPrefs().getInt("AOD_KEY_THEME", 0));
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
        // The sheet is found by its tag after settle, so the fragment the click shows has been
        // added before the lookup.
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        sheet.requireView().findViewById(card).performClick();
        // The click only records a started intent; the editor screen is built from it below.
        Intent editor = shadowOf(home).getNextStartedActivity();
        // Which editor starts depends on the clicked card. Any started class whose name does not
        // end in DigitalClockActivity is opened as the emoji editor.
        Class<? extends Activity> type = editor.getComponent().getClassName().endsWith("DigitalClockActivity")
                ? DigitalClockActivity.class : EmojiClockActivity.class;
        // The captured intent is passed to open whole, so its extras reach the editor as they
        // would in the app.
        return open(type, editor);
    }

    /** Saves the editor's clock and returns the model that its preview got. */
    static Model_DigitalClock save(Activity editor) {
        editor.findViewById(R.id.savebtn).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        // The save must lead to the preview and finish the editor. The model is then read from the
        // Serializable extra rather than from the preview screen.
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
        // The write tab shows the label editor as a dialog fragment; settle lets it attach before
        // findFragmentByTag looks for it.
        settle();
        DialogFragment label = (DialogFragment) ((AppCompatActivity) editor).getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG);
        ((EditText) label.requireView().findViewById(R.id.add_text_edit_text)).setText("Morning");
        label.requireView().findViewById(R.id.add_text_done_tv).performClick();
        // Another font rebuilds the preview; the new label view shows the label too.
        clickRow(editor, R.id.recyclerView_fontstyle, 5);
        assertEquals("Morning", ((TextView) editor.findViewById(R.id.tc1_label)).getText().toString());

        Model_DigitalClock saved = save(editor);
        // Font rows are zero-based while font files are numbered from 1, so row 5 gives font_06.
        assertEquals("fonts/font_06.ttf", saved.getFontsyle());
        // Colour row 4 is compared with entry 4 of the same txtcolorarray resource rather than
        // with a fixed number.
        assertEquals(editor.getResources().getIntArray(R.array.txtcolorarray)[4], saved.getD_textcolor());
        assertEquals("Morning", saved.getD_label());
        // A digital clock's saved model carries no emoji image.
        assertEquals(null, saved.getD_emoji_image());
    }

    @Test
    public void aGalleryPickWithoutAFilePathIsCroppedFromItsUri() {
        DigitalClockActivity editor = (DigitalClockActivity) newClockEditor(R.id.digitalcard);
        // The pick is answered with only a content Uri as data and no file path. The crop screen
        // started next must get that same Uri as its source.
        editor.startGalleryIntent();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(picked, crop.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE"));
    }

    @Test
    public void emojiEditorSavesTheChosenEmoji() {
        Activity editor = newClockEditor(R.id.emojicard);
        editor.findViewById(R.id.tab_emoji).performClick();
        // Emoji row 3 is the fourth image, emoji_04.png, by the same zero-based to one-based step
        // as the fonts.
        clickRow(editor, R.id.recyclerView_bgemoji, 3);
        Model_DigitalClock saved = save(editor);
        assertEquals("emoji/emoji_04.png", saved.getD_emoji_image());
        assertTrue(saved.getD_themeposition() >= 71);
    }

    /** Presets the AOD home seeds, then one preset saved as a creation through its preview. */
    static void savePresetAsCreation(int row) {
        Main_aod_clock_Activity home = open(Main_aod_clock_Activity.class, new Intent());
        // row is a zero-based index into the digital presets, which open PreviewAOD when clicked.
        clickRow(home, R.id.recyclerView_digitalclocks, row);
        PreviewAOD preview = next(home, PreviewAOD.class);
        confirmSave(preview);
    }

    /** "Set as AOD" with the AOD off: its screen answers OK, then the save dialog is confirmed. */
    static void confirmSave(PreviewAOD preview) {
        preview.findViewById(R.id.setasaod).performClick();
        // The AOD is off, so its screen opens first; turning it on there brings the save dialog.
        Intent aodScreen = shadowOf(preview).getNextStartedActivity();
        assertEquals(Main_aod_clock_Activity.class.getName(), aodScreen.getComponent().getClassName());
        // Answering RESULT_OK with no data plays the user turning the AOD on. The preview then
        // shows the save dialog, taken as the latest dialog.
        shadowOf(preview).receiveResult(aodScreen, Activity.RESULT_OK, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Callers read rows and preferences right after this returns, so the looper is settled
        // first.
        settle();
    }

    @Test
    public void creationIsEditedInPlaceAndDeleted() throws Exception {
        // count is taken after one creation exists. The edit below must leave it unchanged and the
        // delete must lower it by one.
        savePresetAsCreation(0);
        int count = rows().size();
        CreationActivity creations = open(CreationActivity.class, new Intent());
        clickRow(creations, R.id.rvcreation, 0);
        PreviewAOD preview = next(creations, PreviewAOD.class);
        // A creation opened from the creation list shows a delete button in its preview.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.deletebtn).getVisibility());

        preview.findViewById(R.id.edit).performClick();
        Activity editor = next(preview, DigitalClockActivity.class);
        editor.findViewById(R.id.tab_fontstyle).performClick();
        clickRow(editor, R.id.recyclerView_fontstyle, 7);
        editor.findViewById(R.id.savebtn).performClick();
        confirmSave(next(editor, PreviewAOD.class));
        List<Model_DigitalClock> rows = rows();
        // The same row count after the second save shows the edit updated the creation in place.
        // Font row 7 (font_08) now sits in the last row.
        assertEquals(count, rows.size());
        assertEquals("fonts/font_08.ttf", rows.get(rows.size() - 1).getFontsyle());

        creations = open(CreationActivity.class, new Intent());
        clickRow(creations, R.id.rvcreation, 0);
        preview = next(creations, PreviewAOD.class);
        preview.findViewById(R.id.deletebtn).performClick();
        // Delete asks for confirmation; only the dialog's OK removes the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        settle();
        assertEquals(count - 1, rows().size());
    }

    @Test
    public void settingsStoreWhatTheAodReads() {
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        ((CompoundButton) settings.findViewById(R.id.check_24h)).setChecked(true);
        assertEquals(1, aodPrefs().getInt("timeFormat", 0));

        settings.findViewById(R.id.gestureselect).performClick();
        Dialog gestures = ShadowDialog.getLatestDialog();
        ((RadioButton) gestures.findViewById(R.id.gesture_doubletap)).setChecked(true);
        gestures.findViewById(R.id.dialog_ok).performClick();
        // The stored value is the chosen option's label text, which the AOD's gesture handling is
        // configured with elsewhere in these tests.
        assertEquals("Double tap", aodPrefs().getString("gestures_select", null));

        settings.findViewById(R.id.display_when_charge_btn).performClick();
        Dialog charging = ShadowDialog.getLatestDialog();
        ((RadioButton) charging.findViewById(R.id.rules_while_charging)).setChecked(true);
        charging.findViewById(R.id.dialog_ok).performClick();
        assertEquals("While charging", aodPrefs().getString("display_aod_when", null));
    }

    @Test
    public void screenOffShowsTheAodAndItsGestureClosesIt() {
        // These prefs choose theme 2 and subtheme 2 with label Hello, the Double tap gesture and
        // 24-hour time. The checks on the AOD window read them back.
        aodPrefs().edit().putInt("AOD_KEY_THEME", 2).putInt("AOD_KEY_SUBTHEME", 2).putString("AOD_KEY_EDITTEXT", "Hello")
                .putString("gestures_select", "Double tap").putInt("timeFormat", 1).apply();
        // MainService must be running to react to the screen-off broadcast by starting AODService.
        // That service is then built from the very intent it was started with.
        Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AODService.class.getName(), started.getComponent().getClassName());
        AODService aod = Robolectric.buildService(AODService.class, started).create().get();

        WindowManager windowManager = (WindowManager) aod.getSystemService(Context.WINDOW_SERVICE);
        // The AOD shows as a view added to the window manager, not as an activity, so it is read
        // from the shadow's list of added views; exactly one must be there.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        assertEquals(1, windows.size());
        View screen = windows.get(0);
        assertEquals("Hello", ((TextView) screen.findViewById(R.id.tc1_label)).getText().toString());
        assertEquals("80%", ((TextView) screen.findViewById(R.id.battery)).getText().toString());
        // timeFormat 1 hides the AM/PM view.
        assertEquals(View.GONE, screen.findViewById(R.id.tc1_ampm).getVisibility());

        // One tap followed by settle must not end the service. The next two taps have down events
        // 60 ms apart on the idled looper clock, so they form the double tap that makes the
        // service stop itself.
        tap(screen);
        settle();
        assertTrue(!shadowOf(aod).isStoppedBySelf());
        tap(screen);
        tap(screen);
        assertTrue(shadowOf(aod).isStoppedBySelf());
    }

    static void tap(View view) {
        // Taps at view point (100, 100) with the up event stamped 20 ms after the down. Idling the
        // main looper for 60 ms also moves uptime on, so a following tap starts 60 ms later.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    @Test
    public void chargingRulesStartAndStopTheAod() {
        // service 1 marks the AOD as switched on, and the rule allows it only while charging.
        aodPrefs().edit().putInt("service", 1).putString("display_aod_when", "While charging").apply();
        // The sticky battery broadcast says charging at level 80 of scale 100 before
        // BatteryService is created, so the service can see that state at creation and start
        // MainService.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        BatteryService batteryService = Robolectric.buildService(BatteryService.class).create().get();
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        settle();
        // Unplugging the power must make BatteryService stop MainService.
        Intent stopped = shadowOf(batteryService).getNextStoppedService();
        assertEquals(MainService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void aodSwitchAsksForPermissionsThenStartsTheAod() {
        // The controller is kept so the activity can be driven through pause and resume later.
        ActivityController<Main_aod_clock_Activity> controller = Robolectric.buildActivity(Main_aod_clock_Activity.class).setup();
        settle();
        Main_aod_clock_Activity home = controller.get();
        ((CompoundButton) home.findViewById(R.id.serviceSwitch)).setChecked(true);
        settle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomSheetFragment).findFirst().get();
        assertTrue(sheet.getDialog().isShowing());

        // Phone-state permission and overlay drawing are granted, and the activity then passes
        // through pause and resume before the sheet's OK is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        sheet.requireView().findViewById(R.id.dialog_ok).performClick();
        settle();
        // After OK, service is stored as 1, and MainService is started before BatteryService, in
        // that order.
        assertEquals(1, aodPrefs().getInt("service", 0));
        assertEquals(MainService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(BatteryService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
    }
}
