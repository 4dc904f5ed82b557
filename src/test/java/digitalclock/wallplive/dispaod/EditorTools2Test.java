/*
 * Tests the editor's shape, multi-select and background tools with EditorTest's helpers, checking
 * fields of the affected views or keys in the saved data.qc. Shape tests start from addShape(),
 * which adds a blank shape and selects it so later actions target it. Multi-select tests mark
 * every layer row selected and call doActionFor with ComponentType.multiple directly. Background
 * tests switch the tools pager to its third page first. The camera and permission tests prepare
 * Robolectric's package manager, storage and permission state before the editor opens.
 */
package digitalclock.wallplive.dispaod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ImageButton;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.curve.ShapeView;
import widgets.ColorPicker;
import widgets.HorizontalButtonStrip;
import widgets.PresetItemView;
import app.layer.LayerView;
import components.ComponentType;
import cydetec.waeditor.wamaker.controls.SeekBar.DiscreteSeekBar;
import textoverlay.TextOverlayView;
import cydetec.waeditor.wamaker.MainActivity;

/** Start A's editor: the rest of the shape, background and multi-select tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTools2Test {
    /** Glide keeps the first test's application for the whole run: each test leaves it unset. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }


    static ShapeView addShape(MainActivity editor) throws Exception {
        editor.findViewById(R.id.lin_stic).performClick(); // a blank shape and the sticker picker
        // One virtual second on the main looper lets the shape be added before the wait; the
        // sticker picker it opens is left open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartTest.await(() -> false, 300);
        // Takes the first shape in the map; if the click added none, the iterator throws
        // NoSuchElementException.
        ShapeView shape = editor.objectLayer.shapes.values().iterator().next();
        // Selecting by the shape's own index makes the later tool actions apply to it.
        editor.objectLayer.selectShape(shape.index);
        StartTest.await(() -> false, 300);
        return shape;
    }

    @Test
    public void aShapeIsCroppedFlippedFadedMovedOverlaidAndSkewed() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        ShapeView shape = addShape(editor);

        EditorTest.tap(editor, 67);
        // The crop dialog is captured right after action 67, before any later dialog becomes the
        // latest.
        Dialog crop = ShadowDialog.getLatestDialog();
        StartTest.await(() -> false, 500);
        crop.findViewById(R.id.crop_flip_h).performClick();
        crop.findViewById(R.id.crop_ok).performClick();
        StartTest.await(() -> false, 500);
        assertTrue(shape.flipH);

        EditorTest.tap(editor, 57);
        EditorTest.slideAndDone(editor, 40);
        assertEquals(40, shape.getShapeOpacity());

        float x = shape.getX();
        // Action 36's panel moves the shape when its first image button is clicked, so only x is
        // compared.
        EditorTest.tap(editor, 36);
        EditorTest.first(editor.findViewById(R.id.controls_layout), ImageButton.class).performClick();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        assertNotEquals(x, shape.getX(), 0.1f);

        EditorTest.tap(editor, 35);
        // setChecked calls the checked-change listener only when the state actually changes.
        EditorTest.first(editor.findViewById(R.id.controls_layout), CompoundButton.class).setChecked(true);
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        assertTrue(shape.colorOverlayEnabled);

        EditorTest.tap(editor, 51);
        EditorTest.first(editor.findViewById(R.id.controls_layout), CompoundButton.class).setChecked(true);
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        assertTrue(shape.perspectiveEnabled);
    }

    @Test
    public void multiSelectResizesMovesAndLocksTwoLayers() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.tap(editor, 105);
        EditorTest.tap(editor, 106);
        editor.findViewById(R.id.action_layers).performClick();
        StartTest.await(() -> false, 300);
        for (int i = 0; i < editor.layersHolder.getChildCount(); i++) {
            ((LayerView) editor.layersHolder.getChildAt(i)).selected = true; // the rows' multi-select
        }
        TextOverlayView[] texts = editor.objectLayer.texts.values().toArray(new TextOverlayView[0]);
        // Sizes before scaling. With the slider at 40, both are expected at 2.2 times their value
        // within 0.5, so 50 becomes 110.
        float first = texts[0].getTextSize(), second = texts[1].getTextSize();
        editor.doActionFor(70, ComponentType.multiple); // no tab button routes the multiple tools
        StartTest.await(() -> false, 300);
        EditorTest.first(editor.findViewById(R.id.controls_layout), DiscreteSeekBar.class).setProgressAsIfTheUserHadDoneSo(40);
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        assertEquals(first * 2.2f, texts[0].getTextSize(), 0.5f);
        assertEquals(second * 2.2f, texts[1].getTextSize(), 0.5f);

        float x = texts[1].getX();
        editor.doActionFor(73, ComponentType.multiple);
        StartTest.await(() -> false, 300);
        // The first image button inside the button strip of action 73 moves the layers; only the
        // second text's x is checked.
        EditorTest.first(EditorTest.first(editor.findViewById(R.id.controls_layout), HorizontalButtonStrip.class), ImageButton.class).performClick();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        assertNotEquals(x, texts[1].getX(), 0.1f);

        // Action 72 locks both texts at once, with no panel and no done click.
        editor.doActionFor(72, ComponentType.multiple);
        assertTrue(texts[0].locked && texts[1].locked);
    }

    @Test
    public void aBackgroundPresetIsRotatedCroppedAdjustedAndSaved() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.tap(editor, 104);
        EditorTest.backgroundTab(editor);
        EditorTest.tap(editor, 43);
        // The preset list fills in later, so the test waits up to 3000 for its first
        // PresetItemView and then picks that item.
        StartTest.await(() -> EditorTest.first(editor.findViewById(R.id.controls_layout), PresetItemView.class) != null, 3000);
        EditorTest.first(editor.findViewById(R.id.controls_layout), PresetItemView.class).performClick();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 500);
        // Action 39 rotates the background, which the save stores as bgRotation 90; action 66 then
        // opens the crop dialog where the vertical flip is set.
        EditorTest.tap(editor, 39);
        EditorTest.tap(editor, 66);
        StartTest.await(() -> false, 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.crop_flip_v).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.crop_ok).performClick();
        StartTest.await(() -> false, 500);
        assertTrue(editor.backgroundState.flippedVertically);
        // Actions 53 and 54 set their sliders to 30 and 70, which the save stores as
        // effectBrightnessVal and effectContrastVal.
        EditorTest.tap(editor, 53);
        EditorTest.slideAndDone(editor, 30);
        EditorTest.tap(editor, 54);
        EditorTest.slideAndDone(editor, 70);

        editor.findViewById(R.id.action_save).performClick();
        StartTest.await(editor::isFinishing, 5000);
        File project = new File(shadowOf(editor).getResultIntent().getStringExtra("result_key"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(project, "data.qc").toPath())));
        assertTrue(data.toString(), data.toString().contains("bg_00_gallery.png"));
        assertEquals(90, data.getInt("bgRotation"));
        assertEquals(30, data.getInt("effectBrightnessVal"));
        assertEquals(70, data.getInt("effectContrastVal"));
    }

    @Test
    public void aBackgroundGradientIsSaved() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.tap(editor, 104);
        EditorTest.backgroundTab(editor);
        EditorTest.tap(editor, 33);
        // Opening the gradient tab of the colour picker is enough for the save to store bgType 2.
        EditorTest.first(editor.findViewById(R.id.controls_layout), ColorPicker.class).gradientTab.performClick();
        editor.findViewById(R.id.option_edit_done).performClick();
        StartTest.await(() -> false, 300);
        editor.findViewById(R.id.action_save).performClick();
        StartTest.await(editor::isFinishing, 5000);
        File project = new File(shadowOf(editor).getResultIntent().getStringExtra("result_key"));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(new File(project, "data.qc").toPath())));
        assertEquals(2, data.getInt("bgType"));
    }

    @Test
    public void aCameraPhotoBecomesTheBackground() throws Exception {
        // Robolectric keeps the public Pictures folder outside its external storage root; a device does not.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // With write permission already granted, action 32 goes straight to the camera intent
        // instead of requesting permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Registering this ResolveInfo lets a package-manager query for the capture intent find
        // the app named camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(capture, camera);
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.tap(editor, 104);
        EditorTest.backgroundTab(editor);
        EditorTest.tap(editor, 32);

        // The started intent must be the capture action with an output URI from the app's file
        // provider authority.
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        assertEquals("cydetec.festivalsdays.postmaker.fileprovider", ((Uri) started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The test writes the picture itself to editor.cameraFile, a blank 120 by 80 PNG, after
        // creating its folder.
        editor.cameraFile.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(editor.cameraFile)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with null data: the only photo available is the file written above.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, null);
        StartTest.await(() -> false, 500);
        // After the crop dialog's OK, the background source path must lie under
        // files/wallpaper/.cache.
        ShadowDialog.getLatestDialog().findViewById(R.id.crop_ok).performClick();
        StartTest.await(() -> false, 1000);
        String path = editor.backgroundState.source.path;
        assertTrue(path, path.startsWith(new File(editor.getFilesDir(), "wallpaper/.cache").getPath()));
    }

    @Test
    public void aDeniedStoragePermissionOffersTheAppsSettings() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        EditorTest.backgroundTab(editor);
        EditorTest.tap(editor, 32);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        // The denial is delivered by calling onRequestPermissionsResult with the request's own
        // code and permissions and a single DENIED result.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        StartTest.await(() -> false, 200);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.denied_message), shadowOf(dialog).getMessage().toString());
        assertEquals(editor.getString(R.string.tedpermission_close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Clears the activities started so far, so the next lookup returns what the positive
        // button starts.
        shadowOf(editor).clearNextStartedActivities(); // the permission request
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so any work posted by the click runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(editor).getNextStartedActivity();
        // The settings screen must open for this package through a data URI of package: followed
        // by the package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + editor.getPackageName(), settings.getDataString());
    }

    @Test
    public void theNoiseAndStripesLayersOfAProjectReopenAndAreSavedAgain() throws Exception {
        MainActivity editor = EditorTest.open(new Intent());
        // An empty project is saved first, only to get a data.qc to edit.
        editor.findViewById(R.id.action_save).performClick();
        StartTest.await(editor::isFinishing, 5000);
        File data = new File(shadowOf(editor).getResultIntent().getStringExtra("result_key"), "data.qc");
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data.toPath())));
        // The four keys turn on the noise and stripes layers in the JSON directly, without any
        // panel.
        json.put("effectNoiseEnabled", true).put("effectNoiseAlpha", 80).put("effectStripesEnabled", true).put("effectStripesVal2", 4);
        Files.write(data.toPath(), json.toString().getBytes());

        // sendFilePath is the project folder, the parent of data.qc. Saving the reopened project
        // writes that same data.qc again, so the values read below come from the second save.
        MainActivity again = EditorTest.open(new Intent().putExtra("is_edit", true).putExtra("sendFilePath", data.getParent()));
        assertEquals(View.VISIBLE, again.noiseView.getVisibility());
        assertEquals(View.VISIBLE, again.stripesView.getVisibility());
        again.findViewById(R.id.action_save).performClick();
        StartTest.await(again::isFinishing, 5000);
        json = new JSONObject(new String(Files.readAllBytes(data.toPath())));
        assertEquals(80, json.getInt("effectNoiseAlpha"));
        assertEquals(4, json.getInt("effectStripesVal2"));
    }
}
