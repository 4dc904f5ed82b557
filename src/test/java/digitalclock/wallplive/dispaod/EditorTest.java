/*
 * Drives the editor activity through its view tree as a user would. open() starts it, tap() clicks
 * a tools-panel button found by its action id, and slideAndDone() moves the open panel's slider
 * and confirms. Each test then checks the layers in objectLayer, the files saved under the app's
 * files folder, or the dialogs shown. The view searches walk depth first and return the first
 * match, so the order of views decides which control is used. StartTest.await with a condition
 * that never holds is used only for its time limit; with a real condition it waits for finishing
 * or for files.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import org.robolectric.shadows.ShadowAlertDialog;
import app.layer.LayerView;
import cydetec.waeditor.wamaker.layers.LayersHolder;

import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.SeekBar.DiscreteSeekBar;
import cydetec.waeditor.wamaker.controls.widgets.ZoomButton;
import cydetec.waeditor.wamaker.controls.widgets.option_ui;
import cydetec.waeditor.wamaker.controls.widgets.option_ui_new;
import textoverlay.TextOverlayView;

/** Start A's editor: text and its panels, undo, save and reopen, autosave and recover, layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    static MainActivity open(Intent intent) throws Exception {
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartTest.await(() -> false, 500);
        return editor;
    }

    /** Clicks the tools-panel button whose action id (its `style` attribute) is the given one. */
    static void tap(Activity activity, int action) throws Exception {
        // The search starts at the window's decor view, so a button anywhere in the window's view
        // tree can be found.
        View button = find(activity.getWindow().getDecorView(), action);
        assertTrue("no button for action " + action, button != null);
        // The matched option view may have no click listener itself, so the click goes to the
        // first descendant that has one. If none has one, clickable returns null and this line
        // throws.
        clickable(button).performClick();
        StartTest.await(() -> false, 300);
    }

    private static View find(View view, int action) {
        // Pre-order depth-first search: the view is checked before its children, and children are
        // tried in index order. Null means no view in the tree carries that style.
        if ((view instanceof option_ui && ((option_ui) view).style == action)
                || (view instanceof option_ui_new && ((option_ui_new) view).style == action)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), action);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // A view with its own listener is taken before any of its children is looked at.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Moves the open option panel's first slider as the user would and taps done. */
    static void slideAndDone(MainActivity editor, int value) throws Exception {
        DiscreteSeekBar bar = first(editor.findViewById(R.id.controls_layout), DiscreteSeekBar.class);
        // Only the first DiscreteSeekBar in the controls layout is moved; a panel without one
        // leaves bar null and this call throws.
        bar.setProgressAsIfTheUserHadDoneSo(value);
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
    }

    @SuppressWarnings("unchecked")
    static <T> T first(View view, Class<T> type) {
        // isInstance is checked before the cast, so the unchecked cast always yields a T; the type
        // may be a superclass or an interface of the match.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A swipe of the tools pager to its third page, the background tab. */
    static void backgroundTab(MainActivity editor) throws Exception {
        // Page indexes start at 0, so 2 is the third page; the wait lets the page change finish
        // before tap() searches for buttons.
        editor.toolsFragment.viewPager.setCurrentItem(2);
        StartTest.await(() -> false, 300);
    }

    static TextOverlayView onlyText(MainActivity editor) {
        // Fails unless exactly one text layer exists, so the returned view is the only value of
        // the texts map, whatever its key.
        assertEquals(1, editor.objectLayer.texts.size());
        return (TextOverlayView) editor.objectLayer.texts.values().iterator().next();
    }

    @Test
    public void aClockTextIsStyledThroughTwoPanelsAndUndoTakesBackTheLast() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 105); // the minute preset
        TextOverlayView text = onlyText(editor);
        assertEquals("mm", text.getLabel());
        // The size before any change, kept for comparison after both panel edits and again after
        // undo.
        float size = text.getTextSize();
        tap(editor, 6);
        // Action 6's slider is pushed 20 past the current size truncated to an int; for a size of
        // 60.4 the slider goes to 80.
        slideAndDone(editor, (int) size + 20);
        tap(editor, 50);
        slideAndDone(editor, 40);
        assertEquals(40, text.getTextOpacity());
        assertNotEquals(size, text.getTextSize(), 0.5f);
        // Undo takes back only the last edit: the opacity returns to 100 while the size stays
        // changed.
        editor.findViewById(R.id.action_undo).performClick();
        StartTest.await(() -> false, 300);
        // The text is looked up again in case undo replaced the view in the texts map.
        text = onlyText(editor);
        assertEquals(100, text.getTextOpacity());
        assertNotEquals(size, text.getTextSize(), 0.5f);
    }

    @Test
    public void aSavedProjectIsListedWithItsThumbnailAndReopensWithItsText() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 117);
        editor.findViewById(R.id.action_save).performClick();
        StartTest.await(editor::isFinishing, 5000);
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(result.getBooleanExtra("isSave", false));
        // result_key holds the project folder, which must sit directly in files/mypreview and
        // contain data.qc and thumb.png.
        File project = new File(result.getStringExtra("result_key"));
        assertEquals(new File(editor.getFilesDir(), "mypreview"), project.getParentFile());
        assertTrue(new File(project, "data.qc").isFile());
        assertTrue("the thumbnail shows the text", textPixels(BitmapFactory.decodeFile(new File(project, "thumb.png").getPath())) > 20);

        // is_edit with sendFilePath pointing at the saved folder loads that project instead of
        // starting blank; the text added by action 117 comes back labelled day.
        MainActivity again = open(new Intent().putExtra("is_edit", true).putExtra("sendFilePath", project.getPath()));
        assertEquals("day", onlyText(again).getLabel());
    }

    /** Pixels of the picture that differ from its top-left (background) pixel. */
    static int textPixels(Bitmap picture) {
        // The top-left pixel is taken as the background, and every pixel with any other value
        // counts. A 100 by 50 picture with 300 text pixels returns 300, and a uniform picture
        // returns 0. A file that cannot be decoded gives a null bitmap, and this line throws.
        int background = picture.getPixel(0, 0), count = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) != background) count++;
            }
        }
        return count;
    }

    @Test
    public void anAutosaveIsWrittenWhileTheHistoryChangedAndIsRecovered() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 110); // am/pm
        // Advances the main looper 26 seconds of virtual time so delayed work posted after the
        // history change can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        File autosaves = new File(editor.getFilesDir(), "wallpaper/autosave");
        // Waits up to 3000 for exactly one folder under wallpaper/autosave that also holds a file
        // named valid; the listFiles()[0] below relies on that single entry.
        StartTest.await(() -> autosaves.list() != null && autosaves.list().length == 1
                && new File(autosaves.listFiles()[0], "valid").exists(), 3000);
        assertTrue(new File(autosaves.listFiles()[0], "data.qc").isFile());

        // A new editor opened with an empty intent starts with no texts even though an autosave
        // exists. Recovery happens only through action 77 on the background tab, the first item of
        // its list dialog and the positive button.
        MainActivity fresh = open(new Intent());
        assertEquals(0, fresh.objectLayer.texts.size());
        backgroundTab(fresh);
        tap(fresh, 77);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        StartTest.await(() -> false, 200);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartTest.await(() -> false, 500);
        assertEquals("am_pm", onlyText(fresh).getLabel());
    }

    @Test
    public void layersAreReorderedByTheirHandleAndDeletedByTheirButton() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 103);
        tap(editor, 115);
        editor.findViewById(R.id.action_layers).performClick();
        StartTest.await(() -> false, 500);
        LayersHolder holder = editor.findViewById(R.id.layers_holder);
        assertEquals(2, holder.getChildCount());
        View firstOnCanvas = editor.objectLayer.getChildAt(0);
        // The top row is the last canvas child; dragging it down one row sends it to the bottom.
        LayerView top = topRow(holder);
        // itemHeight plus itemSpacing is the pitch of one row, so the drag moves the top row
        // exactly one place down.
        touch(top, top.handleBounds.centerX(), top.handleBounds.centerY(), LayersHolder.itemHeight + LayersHolder.itemSpacing);
        assertNotEquals(firstOnCanvas, editor.objectLayer.getChildAt(0));
        // A tap on the left of a row, away from its buttons, selects its layer.
        LayerView other = null;
        for (int i = 0; i < holder.getChildCount(); i++) {
            // Keeps the last row whose text shows no handles, that is a layer not currently
            // selected.
            if (!((LayerView) holder.getChildAt(i)).textLayer.handlesVisible) other = (LayerView) holder.getChildAt(i);
        }
        // The tap lands four pixels inside the content area's left edge, at its vertical centre.
        touch(other, other.contentArea.left + 4, other.contentArea.centerY(), 0);
        assertTrue(other.textLayer.handlesVisible);
        top = topRow(holder);
        // The rows may have moved since the drag, so the top row is found again before its left
        // button deletes its layer.
        touch(top, top.leftButton.centerX(), top.leftButton.centerY(), 0);
        assertEquals(1, editor.objectLayer.texts.size());
        assertEquals(1, holder.getChildCount());
    }

    private static LayerView topRow(LayersHolder holder) {
        // Picks the row with the smallest y, the one placed highest; on equal y the earlier child
        // is kept.
        LayerView top = (LayerView) holder.getChildAt(0);
        for (int i = 1; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i).getY() < top.getY()) top = (LayerView) holder.getChildAt(i);
        }
        return top;
    }

    static void touch(View row, float x, float y, float dragBy) throws Exception {
        // All events share down time 0, with event times 0, 10 and 20, in the row's own
        // coordinates. dragBy 0 sends a plain tap of DOWN then UP. Otherwise a MOVE to y plus
        // dragBy comes between them, and UP is sent at the starting y.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dragBy != 0) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + dragBy, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        StartTest.await(() -> false, 500);
    }

    @Test
    public void theGridShowsItsGuidesAndAPinchZoomsWithItsBadge() throws Exception {
        MainActivity editor = open(new Intent());
        editor.findViewById(R.id.action_grid).performClick();
        StartTest.await(() -> false, 200);
        assertEquals(View.VISIBLE, editor.controlsView.getVisibility());
        float middle = editor.workingArea.getWidth() * 0.5f;
        // With the grid on, snapX pulls an x within 4 of the middle guide onto the guide, while an
        // x 40 away is returned unchanged.
        assertEquals(middle, MainActivity.workArea.snapX(middle + 4, 0, true), 0.01f); // near the middle guide
        assertEquals(middle + 40, MainActivity.workArea.snapX(middle + 40, 0, true), 0.01f);

        ZoomButton zoom = editor.findViewById(R.id.zoom_button);
        zoom.button.performClick();
        assertTrue(editor.zoomWidget.inZoomMode);
        // The fingers go from 200 to 500 pixels apart, a ratio of 2.5, so the zoom factor must end
        // above 1.5.
        pinch(editor.zoomWidget, 200, 500);
        assertTrue(editor.zoomWidget.getZoomFactor() > 1.5f);
        // The badge shows the factor times 100 truncated to an int; a factor of 2.5 reads 250%.
        assertEquals((int) (editor.zoomWidget.getZoomFactor() * 100) + "%", zoom.zoomPanel.zoomValue);
    }

    /** Two fingers that move apart from the given distance to the other. */
    private static void pinch(View view, float from, float to) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // PointerProperties start with id 0, so only the second finger needs its id set to 1.
        ids[1].id = 1;
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        for (int step = 0; step <= 4; step++) {
            // Half the finger distance for steps 0 to 4: with 200 and 500 it is 100, 137.5, 175,
            // 212.5 and 250. Both fingers mirror each other around the view's centre on one
            // horizontal line.
            float half = (from + (to - from) * step / 4) / 2;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = cx - half; at[0].y = cy; at[1].x = cx + half; at[1].y = cy;
            // A second finger must arrive as ACTION_POINTER_DOWN with its pointer index, here 1,
            // shifted into the action; later steps are ACTION_MOVE with both pointers.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Before that, ACTION_DOWN is sent for the first pointer alone, as a gesture must
            // begin.
            if (step == 0) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, step * 20L + 5, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
