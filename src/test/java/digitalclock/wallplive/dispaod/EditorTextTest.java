/*
 * Tests the editor's text panels and related actions, reusing EditorTest's static helpers. state()
 * serializes the single text layer's bundle to JSON. use() records that JSON, operates a panel
 * generically, and requires the JSON to differ afterwards, so every action id in a list must
 * change at least one saved property. The other tests check what is written into data.qc and
 * textstyles, the lock button of a layer row, and the exit dialog.
 */
package digitalclock.wallplive.dispaod;

import static digitalclock.wallplive.dispaod.EditorTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.editor.actions.BundleJson;
import app.layer.LayerView;
import widgets.ColorPicker;
import cydetec.waeditor.wamaker.MainActivity;
import cydetec.waeditor.wamaker.controls.SeekBar.DiscreteSeekBar;
import fontpicker.FontPickerDialog;
import fonts.FontPickerView;
import widgets.ToggleRow;

/** Start A's editor: the text panels, the text style, layer lock and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    static String state(MainActivity editor) throws Exception {
        // Any property that goes into the text's bundle appears in this string, so comparing two
        // strings detects a change of any saved property. onlyText fails first if there is not
        // exactly one text.
        return BundleJson.toJson(onlyText(editor).toBundle()).toString();
    }

    /** Opens the panel, switches it on, moves its first slider, taps its first button and taps done. */
    static void use(MainActivity editor, int action) throws Exception {
        String before = state(editor);
        tap(editor, action);
        View controls = editor.findViewById(R.id.controls_layout);
        ToggleRow toggle = first(controls, ToggleRow.class);
        // A panel without a toggle row leaves toggle null, and this step is skipped.
        if (toggle != null) toggle.toggle.performClick();
        DiscreteSeekBar bar = first(controls, DiscreteSeekBar.class);
        // Moves the slider to three past its middle; for a maximum of 100 that is 53.
        if (bar != null) bar.setProgressAsIfTheUserHadDoneSo(bar.getMax() / 2 + 3);
        View button = plainButton(controls);
        // The plain button is clicked only on a panel that has no slider.
        if (bar == null && button != null) button.performClick();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        // The message carries the action id, so a failure inside a loop names its panel.
        assertNotEquals("panel " + action, before, state(editor));
    }

    private static View plainButton(View view) {
        // Matches the exact ImageButton class, skipping subclasses, and only a button that is not
        // already selected.
        if (view.getClass() == ImageButton.class && !view.isSelected()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = plainButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void rotationCurve3DPerspectivePaddingAlignAndMovePanelsChangeTheText() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 103);
        // Each action in turn must change the saved state of the one text that action 103 added.
        for (int action : new int[] {5, 15, 19, 92, 86, 9, 37}) use(editor, action);
    }

    @Test
    public void backgroundStrokeShadowReflectionEmbossAndExtrudePanelsChangeTheText() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 103);
        for (int action : new int[] {7, 11, 13, 17, 47, 48, 64}) use(editor, action);
    }

    @Test
    public void colourFontAndCaseAreSavedInDataQc() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 117);
        String before = state(editor);
        tap(editor, 4);
        ColorPicker picker = first(editor.findViewById(R.id.controls_layout), ColorPicker.class);
        // swatch() clicks the fourth child of its parent that is a plain View with a click
        // listener.
        swatch(picker).performClick();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        assertNotEquals(before, state(editor));
        // use() also asserts that action 1103 changes the state.
        use(editor, 1103);

        tap(editor, 8);
        // The font picker is a dialog fragment found by its tag, and its list is searched in the
        // dialog's own window rather than the activity's.
        FontPickerDialog fonts = (FontPickerDialog) editor.getSupportFragmentManager().findFragmentByTag("item_font_dialog");
        FontPickerView list = first(fonts.getDialog().getWindow().getDecorView(), FontPickerView.class);
        list.adapter.getView(1, null, list).performClick(); // row 0 is the first folder's title
        StartTest.await(() -> false, 300);

        editor.findViewById(R.id.action_save).performClick();
        StartTest.await(editor::isFinishing, 5000);
        File project = new File(org.robolectric.Shadows.shadowOf(editor).getResultIntent().getStringExtra("result_key"));
        String saved = new String(Files.readAllBytes(new File(project, "data.qc").toPath()));
        // The saved data.qc must name the chosen font's file, and the next check requires the
        // string WED to be absent.
        assertTrue(saved, saved.contains("DejaVuSans-Bold.ttf"));
        assertTrue(saved, !saved.contains("WED"));
    }

    private static View swatch(View view) {
        // Matches a view of exactly class View, with a click listener, at index 3 among its
        // parent's children.
        if (view.getClass() == View.class && view.hasOnClickListeners() && ((ViewGroup) view.getParent()).indexOfChild(view) == 3) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = swatch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTextStyleIsSavedAfterItsConfirmation() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 113);
        tap(editor, 80);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File styles = new File(editor.getFilesDir(), "wallpaper/textstyles");
        // Waits up to 3000 for exactly one style folder; its data.qc must contain the text mmm.
        StartTest.await(() -> styles.list() != null && styles.list().length == 1, 3000);
        String saved = new String(Files.readAllBytes(new File(styles.listFiles()[0], "data.qc").toPath()));
        assertTrue(saved, saved.contains("mmm"));
    }

    @Test
    public void aLayerIsLockedFromItsRowInTheLayersPanel() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 111);
        editor.findViewById(R.id.action_layers).performClick();
        StartTest.await(() -> false, 500);
        LayerView row = (LayerView) ((ViewGroup) editor.findViewById(R.id.layers_holder)).getChildAt(0);
        // The right button of the only row locks its layer; the lock shows both on the view and in
        // its bundle as objectLocked.
        touch(row, row.rightButton.centerX(), row.rightButton.centerY(), 0);
        assertTrue(onlyText(editor).locked);
        assertTrue(state(editor).contains("\"objectLocked\":true"));
    }

    @Test
    public void theExitDialogCancelsOrLeavesAndDropsTheNewProjectFolder() throws Exception {
        MainActivity editor = open(new Intent());
        tap(editor, 103);
        // The back icon opens the exit dialog. Its cancel button leaves the editor, its text and
        // the new project folder in place.
        editor.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        StartTest.await(() -> false, 200);
        assertFalse(editor.isFinishing());
        assertEquals(1, editor.objectLayer.texts.size());
        assertTrue(new File(editor.saveFolderPath).exists());
        // A back press shows the same dialog again. Its OK button finishes the editor and deletes
        // the folder at saveFolderPath.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        StartTest.await(editor::isFinishing, 2000);
        assertTrue(editor.isFinishing());
        assertFalse(new File(editor.saveFolderPath).exists());
    }
}
