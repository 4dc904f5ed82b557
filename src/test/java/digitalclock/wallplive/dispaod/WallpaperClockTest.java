/*
 * Drives the wallpaper-clock screens end to end under Robolectric with native graphics. Tests open
 * the home screen or its new-clock sheet and pick list rows or editor options. They then follow
 * each started intent into PreviewWallpaper and press the button that launches the system
 * live-wallpaper picker. Results are checked in two stores the screens share: the wallpaper
 * preferences file and the clock rows in Room, where the last row is taken as the newest creation.
 * Two tests build ClockWallpaperService directly, call its engine's private draw method by
 * reflection on a bitmap canvas, and read the pixels and the service's private TextView fields.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import digitalclock.wallplive.dispaod.Activity.CreationWallpaperActivity;
import digitalclock.wallplive.dispaod.Activity.DigitalWallpaperClockActivity;
import digitalclock.wallplive.dispaod.Activity.EmojiWallpaperClockActivity;
import digitalclock.wallplive.dispaod.Activity.Main_wallpaper_clock_Activity;
import digitalclock.wallplive.dispaod.Activity.PreviewWallpaper;
import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;
import digitalclock.wallplive.dispaod.Utils.CommonUtils;
import digitalclock.wallplive.dispaod.services.ClockWallpaperService;

/** Start B, wallpaper clocks: presets, editors, PreviewWallpaper, creations and the live wallpaper. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperClockTest extends ClockScreens {

    static SharedPreferences wallpaperPrefs() {
        // This is a separate file from aodPrefs in the base class; the live-wallpaper tests seed
        // it and the editor tests read it back.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AOD_PREFERENCEWALLPAPERNAME", Context.MODE_PRIVATE);
    }

    /** Sets the preview's clock as wallpaper and checks that the live-wallpaper picker got ours. */
    static void setAsWallpaper(PreviewWallpaper preview) {
        preview.findViewById(R.id.setasaod).performClick();
        Intent picker = shadowOf(preview).getNextStartedActivity();
        // The click must start the picker with our ClockWallpaperService as the chosen component;
        // the intent is consumed here, so callers can't read it again.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(preview, ClockWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Lets any Room writes started by the click finish before callers query rows().
        settle();
    }

    @Test
    public void presetSetAsWallpaperStoresItForTheLiveWallpaper() throws Exception {
        Main_wallpaper_clock_Activity home = open(Main_wallpaper_clock_Activity.class, new Intent());
        // listWith waits for more than 10 and more than 9 items, then the exact counts are pinned:
        // 11 digital presets and 10 emoji presets.
        assertEquals(11, listWith(home, R.id.recyclerView_digitalclocks, 10).getAdapter().getItemCount());
        assertEquals(10, listWith(home, R.id.recyclerView_emojiclocks, 9).getAdapter().getItemCount());
        // Row 1 is the second digital preset; the stored theme and the creation's theme position
        // are both 2, one more than the row index.
        clickRow(home, R.id.recyclerView_digitalclocks, 1);
        PreviewWallpaper preview = next(home, PreviewWallpaper.class);
        assertEquals(View.GONE, preview.findViewById(R.id.deletebtn).getVisibility());
        setAsWallpaper(preview);
        assertEquals(2, wallpaperPrefs().getInt("AOD_KEY_THEME", 0));
        List<Model_DigitalClock> rows = rows();
        // Rows come back in the order the DAO query returns them, and the new creation is taken to
        // be the last one.
        Model_DigitalClock creation = rows.get(rows.size() - 1);
        assertEquals(2, creation.getD_themeposition());
        assertTrue(creation.getD_iswallpaper() && !creation.isD_isfromoriginal());
    }

    /** Home's new-clock sheet opens the wallpaper editor of the chosen kind. */
    static Activity newWallpaperEditor(int card, Class<? extends Activity> type) {
        Main_wallpaper_clock_Activity home = open(Main_wallpaper_clock_Activity.class, new Intent());
        // The button opens a sheet held as a fragment; settle lets the fragment transaction commit
        // so its view exists before the search below.
        home.findViewById(R.id.customdesign).performClick();
        settle();
        // Every attached fragment is searched for the one whose view holds the card id; get()
        // throws NoSuchElementException if none does.
        home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null
                && f.getView().findViewById(card) != null).findFirst().get().requireView().findViewById(card).performClick();
        return next(home, type);
    }

    /** Saves the editor's clock, sets it as wallpaper and returns the stored creation. */
    static Model_DigitalClock saveAsWallpaper(Activity editor) throws Exception {
        // Save starts PreviewWallpaper, which next() asserts before the set-as-wallpaper step runs
        // on it.
        editor.findViewById(R.id.savebtn).performClick();
        setAsWallpaper(next(editor, PreviewWallpaper.class));
        List<Model_DigitalClock> rows = rows();
        return rows.get(rows.size() - 1);
    }

    @Test
    public void digitalWallpaperEditorSavesItsFont() throws Exception {
        Activity editor = newWallpaperEditor(R.id.digitalcard, DigitalWallpaperClockActivity.class);
        // Font rows are clicked after the font tab is chosen; row 2, the third, is stored as
        // font_03, so the file number is the position plus one.
        editor.findViewById(R.id.tab_fontstyle).performClick();
        clickRow(editor, R.id.recyclerView_fontstyle, 2);
        Model_DigitalClock saved = saveAsWallpaper(editor);
        assertEquals("fonts/font_03.ttf", saved.getFontsyle());
        // The font ends up both in the Room row and in the wallpaper preferences.
        assertEquals("fonts/font_03.ttf", wallpaperPrefs().getString("AOD_KEY_FONTSTYLE", null));
    }

    @Test
    public void emojiWallpaperEditorSavesItsEmojiAndPreviewsAsWallpaper() throws Exception {
        Activity editor = newWallpaperEditor(R.id.emojicard, EmojiWallpaperClockActivity.class);
        editor.findViewById(R.id.tab_emoji).performClick();
        // Row 5 is stored as emoji_06.png, again the position plus one.
        clickRow(editor, R.id.recyclerView_bgemoji, 5);
        // Two seconds of looper time let delayed main-thread work posted after the row click run
        // before the preview button is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        editor.findViewById(R.id.preview_btn).performClick();
        // Only the intent is checked and the preview is not opened; consuming the intent here
        // makes next() inside saveAsWallpaper see the save's intent instead.
        assertEquals(PreviewWallpaper.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        Model_DigitalClock saved = saveAsWallpaper(editor);
        assertEquals("emoji/emoji_06.png", saved.getD_emoji_image());
        assertTrue(saved.getD_iswallpaper());
    }

    @Test
    public void wallpaperCreationOpensInItsPreviewAndIsDeleted() throws Exception {
        Main_wallpaper_clock_Activity home = open(Main_wallpaper_clock_Activity.class, new Intent());
        // Setting preset 0 as wallpaper stores at least one creation, and the count is taken only
        // after that write.
        clickRow(home, R.id.recyclerView_digitalclocks, 0);
        setAsWallpaper(next(home, PreviewWallpaper.class));
        int count = rows().size();

        CreationWallpaperActivity creations = open(CreationWallpaperActivity.class, new Intent());
        // Row 0 of the creations list opens its preview, where delete shows a dialog that
        // dialog_ok confirms.
        clickRow(creations, R.id.rvcreation, 0);
        PreviewWallpaper preview = next(creations, PreviewWallpaper.class);
        preview.findViewById(R.id.deletebtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        settle();
        // Exactly one fewer row shows the confirmation removed a single row.
        assertEquals(count - 1, rows().size());
    }

    @Test
    public void liveWallpaperDrawsTheStoredClock() throws Exception {
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // the service created next reads these values.
        wallpaperPrefs().edit().putInt("AOD_KEY_THEME", 3).putInt("AOD_KEY_SUBTHEME", 3)
                .putInt("AOD_KEY_BGCOLOR", Color.RED).putInt("AOD_KEY_TEXTCOLOR", Color.WHITE)
                .putString("AOD_KEY_DATEFORMAT", "dd MMM yyyy").apply();
        // Only onCreate runs; the engine is made by hand and has no surface, so drawing goes onto
        // a bitmap instead.
        ClockWallpaperService service = Robolectric.buildService(ClockWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        Bitmap frame = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        // getDeclaredMethod looks only at methods declared on the engine's own runtime class, not
        // inherited ones, and setAccessible allows calling it even though it is private.
        Method draw = engine.getClass().getDeclaredMethod("draw", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(engine, new Canvas(frame));

        // The background fills the screen: its bottom-left corner shows the stored colour.
        assertEquals(Color.RED, frame.getPixel(2, service.getResources().getDisplayMetrics().heightPixels - 2));
        // The date text must equal what CommonUtils produces for the stored pattern dd MMM yyyy.
        TextView date = (TextView) field(service, "tc1_date");
        assertEquals(CommonUtils.getDateFromFormat("dd MMM yyyy"), date.getText().toString());
        // The hour view must carry the stored text colour.
        assertEquals(Color.WHITE, ((TextView) field(service, "tc1_hour")).getCurrentTextColor());
    }

    @Test
    public void liveWallpaperDrawsItsClockBeforeAnyIsStored() throws Exception {
        // Nothing is seeded here, so draw runs on the service's defaults, and the test only asks
        // that the hour text be filled.
        ClockWallpaperService service = Robolectric.buildService(ClockWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        Method draw = engine.getClass().getDeclaredMethod("draw", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(engine, new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
        assertFalse(((TextView) field(service, "tc1_hour")).getText().toString().isEmpty());
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds fields declared on the runtime class itself, including private
        // ones; a field declared only in a superclass throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
