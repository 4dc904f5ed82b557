/*
 * Robolectric tests drive the editor's shape tools, shared-image intake and background effects,
 * using the EditorTest and StartTest helpers to open the editor, tap its tools, move sliders and
 * wait. Each test opens a fresh editor from an Intent and acts only through views and public
 * fields such as objectLayer, toolsFragment and backgroundState. It then checks one of three
 * results: the selected shape's properties, the background source path, or the JSON written when
 * the project is saved. Native graphics mode lets the PNG written here be encoded and decoded for
 * real.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.curve.ShapeView;
import cydetec.waeditor.wamaker.MainActivity;
import widgets.ColorPicker;
import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

/** Start A's editor: the shape tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    @Test
    public void aShapeIsAddedStrokedFilteredAndDuplicated() throws Exception {
        // An empty Intent opens the editor with nothing shared, unlike the ACTION_SEND intent of
        // the second test.
        MainActivity editor = EditorTest.open(new Intent());
        editor.findViewById(R.id.lin_stic).performClick(); // the sticker tab: a blank shape and the sticker picker
        // Advances the main looper's clock by a second so that work posted by the click runs
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartTest.await(() -> false, 300);
        // The picker is only recorded as started, never built, so the test stays in the editor and
        // works on the shape placed there.
        assertEquals(WABgStickerChangeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Takes the single shape in the map; next() throws if the click placed none.
        ShapeView shape = editor.objectLayer.shapes.values().iterator().next();
        // Selecting by the shape's own index makes the tools that follow act on this shape.
        editor.objectLayer.selectShape(shape.index);
        StartTest.await(() -> false, 300);

        // The checks below show what this tool's controls set: the first toggle in controls_layout
        // enables the stroke, and the slider value of 12 becomes its radius.
        EditorTest.tap(editor, 59);
        EditorTest.first(editor.findViewById(R.id.controls_layout), CompoundButton.class).setChecked(true);
        EditorTest.slideAndDone(editor, 12);
        assertTrue(shape.getStrokeEnabled());
        assertEquals(12, shape.getStrokeRadius());

        EditorTest.tap(editor, 91);
        EditorTest.slideAndDone(editor, 30); // hue
        assertEquals(30, shape.getHue());

        // The shape count rising from one to two shows that this tool adds a copy.
        EditorTest.tap(editor, 24);
        assertEquals(2, editor.objectLayer.shapes.size());

        // The sticker tab stays highlighted while a shape is selected, so its change after the
        // touch shows the deselection.
        assertTrue(editor.toolsFragment.stickerTabButton.isSelected());
        EditorTest.touch(editor.objectLayer, 1, 1, 0); // a tap on the bare canvas deselects the shape
        assertFalse(editor.toolsFragment.stickerTabButton.isSelected());
    }

    @Test
    public void anImageSharedToTheAppIsCroppedOntoTheCanvas() throws Exception {
        // Writes a real 300×200 PNG into the cache so that the EXTRA_STREAM uri points at a
        // readable image.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity editor = EditorTest.open(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)));
        // The crop dialog is already the latest dialog as soon as the shared-image intent has
        // opened the editor.
        Dialog crop = ShadowDialog.getLatestDialog();
        // The condition is always false, so this call only lets 500 ms pass before the crop
        // buttons are pressed.
        StartTest.await(() -> false, 500);
        crop.findViewById(R.id.crop_rot_cw).performClick();
        crop.findViewById(R.id.crop_ok).performClick();
        StartTest.await(() -> false, 1000);
        String path = editor.backgroundState.source.path;
        // The cropped result must be written under files/wallpaper/.cache, and the actual path is
        // used as the failure message.
        assertTrue(path, path.startsWith(new File(editor.getFilesDir(), "wallpaper/.cache").getPath()));
    }

    @Test
    public void aBackgroundColourAndVignetteAreSavedInTheProject() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.tap(editor, 104);
        EditorTest.backgroundTab(editor);
        EditorTest.tap(editor, 33);
        // Takes the first ColorPicker inside the controls, then clicks a swatch nested in its
        // solid section.
        ColorPicker picker = EditorTest.first(editor.findViewById(R.id.controls_layout), ColorPicker.class);
        ((ViewGroup) ((ViewGroup) picker.solidSection.getChildAt(1)).getChildAt(0)).getChildAt(2).performClick();
        // Reads back whatever colour the swatch click chose, so the JSON check does not depend on
        // the swatch's value.
        int colour = picker.getCurrColor();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        EditorTest.tap(editor, 40);
        // As the saved JSON shows, this toggle turns the vignette on and the slider value of 200
        // becomes its alpha.
        EditorTest.first(editor.findViewById(R.id.controls_layout), CompoundButton.class).setChecked(true);
        EditorTest.slideAndDone(editor, 200);

        editor.findViewById(R.id.action_save).performClick();
        // Saving ends in finish(); up to 5 s are allowed for the project to be written.
        StartTest.await(editor::isFinishing, 5000);
        // The result intent's result_key extra holds the project folder, and data.qc inside it is
        // read as JSON text.
        File project = new File(shadowOf(editor).getResultIntent().getStringExtra("result_key"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(project, "data.qc").toPath())));
        assertEquals(colour, data.getInt("bgColor"));
        assertTrue(data.getBoolean("effectVignetteEnabled"));
        assertEquals(200, data.getInt("effectVignetteAlpha"));
    }
}
