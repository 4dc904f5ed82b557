/*
 * Runs a visual editor in which text and image layers sit over a background that can be cropped,
 * rotated and given effects, with undo history, autosave and saving to a project folder. onCreate
 * builds everything in a fixed order: the static EditHistory and WorkArea, the background
 * CropState, the LayerList, the overlay views stacked in workingArea, and the ControlsFragment
 * tools panel. User input reaches doActionFor and actionButtonClicked as numeric action ids, which
 * open EditorFragment option panels, dialogs or other activities. Saving merges saveObjectsState
 * and saveBackgroundState into one Bundle, written as JSON to data.qc, while
 * restoreBackgroundState and setScreenContent read that key layout back. The autosave task is
 * posted in onStart and onResume and removed in onPause, onStop and onDestroy.
 */
package cydetec.waeditor.wamaker;

import history.EditHistory;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcel;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.wallpaper.callbacks.MultiCallback;


import components.ActionButtonListener;
import components.ActionKind;
import components.ComponentType;

import digitalclock.wallplive.dispaod.R;


import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.editor.actions.PrefsStore;
import app.editor.actions.AppConstants;
import app.editor.actions.BackgroundGradient;
import app.editor.actions.BaseShapeView;
import editor.LayerList;
import app.editor.actions.ControlsListener;
import app.editor.actions.ControlsView;
import app.editor.actions.FileUtils;
import app.editor.actions.GridLine;
import app.editor.actions.GridLines;
import app.editor.actions.MainInitTask;
import app.editor.actions.ActivityHolder;
import app.editor.actions.SaveCallback;
import app.editor.actions.DismissClickListener;
import app.editor.actions.ValidDirFilter;
import app.editor.actions.RecoverDialogListener;
import app.editor.actions.SelectionListener;
import app.editor.actions.BundleJson;
import app.editor.actions.ShapeCropListener;

import cropper.ImageCropDialog;

import app.imageeditor.CropInfo;

import wallpaper.cropping.CropState;
import wallpaper.cropping.ImageSource;

import app.curve.ShapeView;
import app.curve.ArrowLineView;
import app.curve.ArrowEndpoint;
import app.curve.NoEndpoint;
import app.curve.PenType;
import app.curve.PerspectiveView;
import app.curve.FreehandView;
import app.curve.ColorPickerView;
import app.curve.BezierEditView;

import textoverlay.TextOverlayView;

import app.editor.controls.ControlsFragment;
import app.editor.controls.EditorFragment;
import app.editor.controls.TextTabFragment;



import widgets.OptionMenu;






import app.wallpaper.ui.SecureRandomHolder;

import animation.TaskRunnable;

import animators.RatingAnimatorListener;


import tasks.AsyncTaskRunner;
import com.google.nativetemplates.utils.AdManager;

import editor.dialogs.TextStyleDialogClickListener;

import app.editor.util.EditorUtils;

import results.ActivityResultTask;


import fontpicker.FontPickerDialog;

import fonts.FontChoice;



import vignette.VignetteView;

import workspace.WorkArea;

import cydetec.waeditor.wamaker.controls.widgets.ZoomButton;
import cydetec.waeditor.wamaker.Image.BackgroundImageHolder;
import cydetec.waeditor.wamaker.effects.noise_bg;
import cydetec.waeditor.wamaker.effects.stripes_bg;
import cydetec.waeditor.wamaker.layers.LayersHolder;
import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

import org.json.JSONException;

public class MainActivity extends AppCompatActivity implements ActionButtonListener, SelectionListener, ControlsListener {
    /**
     * Set to the app files directory plus "/fonts" in each onCreate; it stays the empty string
     * until the first onCreate runs.
     */
    public static String fontsDirPath = "";
    /**
     * Static so that other classes can reach the canvas container, zoom widget, layer list,
     * background and grid controls; each onCreate replaces it with a new WorkArea.
     */
    public static WorkArea workArea;
    /**
     * Static undo history shared across the editor; each onCreate replaces it with a fresh, empty
     * EditHistory that points back to this activity, so earlier entries are lost on recreation.
     */
    public static EditHistory historyStack;
    public BezierEditView selectionOverlay;
    public BackgroundImageHolder backgroundHolder;
    public ColorPickerView touchOverlay;
    public FreehandView drawView;
    public ControlsFragment toolsFragment;
    public ControlsView controlsView;
    public PerspectiveView handleOverlay;
    public String saveFolderPath;
    public noise_bg noiseView;
    public stripes_bg stripesView;
    public LayerList objectLayer;
    public VignetteView vignetteView;
    public ZoomWidget zoomWidget;
    public LinearLayout contentLayout;
    public LayersHolder layersHolder;
    public LinearLayout layersPanel;
    public File cameraFile;
    public View previewView;
    public RelativeLayout previewPanel;
    public PrefsStore appPrefs;
    public FrameLayout workingArea;
    public View toolsPanelView;
    public OptionMenu bgItemSet;
    public OptionMenu fixItemSet;
    public OptionMenu lottieItemSet;
    public OptionMenu lottieTextItemSet;
    public Handler handler;
    /**
     * Set to this at the end of onCreate and used as the Intent context when the sticker screen is
     * opened from onStickerAction and from action 22.
     */
    public MainActivity activeInstance;
    /**
     * True while showOptionPanel has slid the visible layers panel off to the left at half
     * opacity; closeOptionPanels checks it and slides the panel back through restoreLayersPanel.
     */
    public boolean layersHiddenByTools;
    public ArrowLineView shapeEditor;
    /**
     * The background's crop, size and gradient state. It is null until onCreate and is read by the
     * save, restore, fit and rotate code, all of which assume it is non-null.
     */
    public CropState backgroundState = null;
    /**
     * Label string for fixed-image items; unlike bgLabel, this field is not written by
     * saveBackgroundState.
     */
    public String fixLabel = "fix_img";
    public String bgLabel = "bg_fix_img";
    public boolean bgShowInAmbient = false;
    public final boolean bgShowInNormal = true;
    public int bgAmbientColor = 0xd3000000;
    public final String previewDirName = "mypreview";
    public boolean isEditMode = false;
    public View topBarView = null;
    /**
     * A restored bundle that onCreate accepted as valid. While it is non-null, onSaveInstanceState
     * writes it out again as it is, instead of taking a new snapshot of the canvas.
     */
    public Bundle pendingState = null;
    /**
     * onSaveInstanceState snapshots the live objects, background and history only when this is
     * true and pendingState is null; otherwise it writes an invalidBundle marker.
     */
    public boolean hasSavedProject = false;
    public String editFilePath = "";
    public boolean isCreationPreview = false;
    public boolean layersHidden = false;
    /**
     * Kind-2 MainInitTask posted on handler with autosaveIntervalMs; onStart and onResume remove
     * it before posting again, so at most one copy is ever pending.
     */
    public final MainInitTask autosaveTask = new MainInitTask(this, 2);
    /**
     * Weak references to each EditorFragment that showOptionPanel adds. closeOptionPanels removes
     * the ones that still exist and then empties the list, so stray option panels do not pile up.
     */
    public final ArrayList<WeakReference<Fragment>> optionFragmentRefs = new ArrayList<>();
    /**
     * Starts at 10 px and is replaced in onCreate by the layers_layout_width dimension; hiding
     * moves the panel to x = -layersWidthPx, exactly its own width off screen.
     */
    public float layersWidthPx = 10.0F;
    /**
     * Loaded in onCreate from the "exitedByUser" preference, default true; when true and no valid
     * state was restored, the imported-image cache is deleted in the background.
     */
    public boolean exitedByUser = true;
    /**
     * Taken from the loaded bundle's "projectDir" key in setScreenContent; in edit mode the save
     * button only saves when this is non-null.
     */
    public String projectDir = null;
    /**
     * Last action id given to doActionFor, starting at 1000. While fragments are on the back
     * stack, a negative value makes back ask for confirmation instead of just popping the panel.
     */
    public int pendingActionId = 1000;
    /**
     * 25000 ms, so an autosave run is scheduled 25 seconds after each start or resume.
     */
    public final long autosaveIntervalMs = 25000L;
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, which
     * the Activity Result API requires; doActionFor(32) launches it with the storage permission.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    // The permission was granted, so the kind-0 init task runs at once on the
                    // calling thread.
                    new MainInitTask(this, 0).run();
                } else {
                    // The denied dialog: its setting button opens this app's details settings.
                    new AlertDialog.Builder(this).setMessage(R.string.denied_message)
                            .setPositiveButton(R.string.tedpermission_setting, (dialog, which) -> startActivity(
                                    new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))))
                            .setNegativeButton(R.string.tedpermission_close, null).show();
                }
            });

    /**
     * Pushes a snapshot of the shape's state as a shape_action, keyed by the shape's reference, so
     * undo can restore it. A null shape is ignored; historyStack must already be set up by
     * onCreate.
     */
    public static void recordShapeAction(ShapeView shape) {
        if (shape != null) {
            historyStack.push(shape.saveState(), ActionKind.shape_action, shape.shapeReference);
        }
    }

    /**
     * Gives code outside the class a way to reach the inherited back handling directly, skipping
     * the confirmation dialogs of the overridden onBackPressed.
     */
    public static void callSuperBackPressed(MainActivity activity) {
        activity.invokeSuperBackPressed();
    }

    /**
     * Copies the whole current project folder into a new folder, filesDir/mypreview/<current
     * millis>, through copyDirectoryContents, so thumb files get a ".png" suffix in the copy.
     */
    public static void copyProjectDir(MainActivity activity) {
        String sourceDirPath = activity.saveFolderPath;
        File sourceDir = new File(activity.saveFolderPath);
        Log.e("copyFile", "copyFile: " + sourceDirPath);
        // The millisecond timestamp gives each copy its own folder name, so a copy never merges
        // into an earlier one unless two run within the same millisecond.
        File destinationDir = new File(activity.getFilesDir(), activity.previewDirName + "/" + System.currentTimeMillis());
        if (!destinationDir.exists()) destinationDir.mkdirs();
        try {
            copyDirectoryContents(sourceDir, destinationDir);
        } catch (IOException e) {
            Log.e("copyFile", "IOException____: " + e.getMessage());
            // A failed copy is rethrown unchecked, so the caller gets a RuntimeException rather
            // than a quiet partial copy; files copied before the failure remain.
            throw new RuntimeException(e);
        }
        Log.e("copyFile", "copyFile: " + destinationDir.getAbsoluteFile());
    }

    /**
     * Recursive copy. A plain file is streamed in 1 KB chunks after its parent directories are
     * made; a directory is created if missing and each entry under it is copied by the same
     * method.
     */
    public static void copyFileOrDir(File srcFile, File dstFile) throws IOException {
        if(!srcFile.isDirectory())
        {
            File parent = dstFile.getParentFile();
            // A parent that cannot be created throws IOException before anything is opened, so no
            // empty destination file is left behind.
            if(null!=parent && !parent.exists())
            {
                if(!parent.mkdirs())
                {
                    throw new IOException("Cannot create dir "+parent.getAbsolutePath());
                }
            }
            FileInputStream is = new FileInputStream(srcFile);
            FileOutputStream os = new FileOutputStream(dstFile);
            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns 0 or -1, which is end of file for a FileInputStream
            // with a non-empty buffer.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            is.close();
            os.close();
        }
        else
        {

            if(!dstFile.exists())
            {
                if(!dstFile.mkdirs())
                {
                    throw new IOException("Cannot create dir "+dstFile.getAbsolutePath());
                }
            }
            // Each child keeps its own name under the destination directory, so the tree layout is
            // preserved one level at a time.
            for(String file:srcFile.list())
            {
                copyFileOrDir(new File(srcFile, file), new File(dstFile, file));
            }
        }
    }

    /**
     * Overwrites the target with the source bytes; try-with-resources closes both streams even
     * when a read or write fails. The target's parent directory must already exist.
     */
    public static void copyFileStream(File aSource, File aTarget) throws IOException {
        try (FileInputStream inStream = new FileInputStream(aSource);
             FileOutputStream outStream = new FileOutputStream(aTarget)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, bytesRead);
            }
        }
    }

    /**
     * Copies a directory tree after checking that the source exists and is a directory, both
     * failing with IOException. The destination is created when missing, and its mkdirs result is
     * not checked.
     */
    public static void copyDirectoryContents(File sourceDir, File destDir) throws IOException {
        if (!sourceDir.exists()) {
            throw new IOException("Source directory does not exist: " + sourceDir.getAbsolutePath());
        }
        if (!sourceDir.isDirectory()) {
            throw new IOException("Source is not a directory: " + sourceDir.getAbsolutePath());
        }

        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        for (String file : sourceDir.list()) {
            File srcFile = new File(sourceDir, file);
            File destFile = new File(destDir, file);
            // Subdirectories recurse with the same rules, so the thumb renaming below applies at
            // every depth.
            if (srcFile.isDirectory()) {
                copyDirectoryContents(srcFile, destFile);
            } else {

                Log.e("destChild", "copyMYDirectory: "+destFile);
                // The test looks at the whole absolute destination path, not just the file name:
                // "proj/thumb" becomes "proj/thumb.png", and every file inside a folder whose name
                // contains "thumb" also gets ".png" added.
                if (destFile.getAbsoluteFile().toString().contains("thumb")) {
                    copyFileStream(srcFile, new File(destFile.getAbsoluteFile()+ "" + ".png"));
                } else {
                    copyFileStream(srcFile, destFile);
                }
            }
        }
    }

    /**
     * Deletes a tree depth first and returns false as soon as one child cannot be deleted, leaving
     * the remaining entries in place. A null path returns false, and so does a missing path, since
     * delete fails on it.
     */
    static public boolean deleteDirectory(File path) {
        if( path!=null && path.exists() ) {
            if(path.isDirectory()) {
                for(String child : path.list()) {
                    boolean ok = deleteDirectory(new File(path, child));
                    if(!ok) {
                        return false;
                    }
                }
            }
        }
        // Reached for files and for directories whose children are gone; the result is whether
        // this final delete succeeded.
        return path!=null && path.delete();
    }

    /**
     * Deletes a tree and ignores every failure. A null listFiles result, as for an unreadable
     * directory, skips the children, and the directory delete then fails without error. The
     * argument itself must be non-null.
     */
    public static void deleteQuietly(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteQuietly(child);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Walks the bundle and nested bundles and rewrites image paths (imgSrcPath) and font paths
     * (textsIntervalsFont) so that they point inside projectPath. Mode 1 copies the files into
     * projectPath/res; mode 2 only rebuilds paths for files already there. The bundle is changed
     * in place and also returned.
     */
    public static Bundle relocateBundleAssets(Bundle bundle, String projectPath, int mode) {
        if (bundle == null) {
            return null;
        }
        // Projects under an autosave folder keep their paths as they are. Because the same
        // projectPath is passed down, nested bundles are skipped too.
        if (projectPath.contains("/autosave/")) {
            return bundle;
        }
        for (String key : bundle.keySet()) {
            if (bundle.get(key) instanceof Bundle) {
                // Nested bundles, such as each object's bundle inside objectsBundle, are handled
                // recursively with the same path and mode.
                relocateBundleAssets(bundle.getBundle(key), projectPath, mode);
                continue;
            }
            if (!key.equals("imgSrcPath") && !key.equals("textsIntervalsFont")) {
                continue;
            }
            // Empty or missing values are left alone, so objects without an image or a custom font
            // pass through untouched.
            String value = bundle.getString(key);
            if (value != null && !value.isEmpty()) {
                String separator = File.separator;
                String resDir = separator + "res" + separator;
                // mode 1 copies assets into the project, mode 2 points paths at an existing project
                if (key.equals("imgSrcPath") && (mode == 1 && "local_file".equals(bundle.getString("imgSrcSourceType"))
                        || mode == 2 && value.contains(resDir)) || key.equals("textsIntervalsFont")
                        && (mode == 2 && value.contains(resDir) || mode == 1 && !value.startsWith("fonts"))) {
                    File file = new File(value);
                    try {
                        String absolutePath;
                        // Mode 1 gives the copy a random 4-character name under res, so two
                        // sources with the same file name cannot overwrite each other.
                        if (mode == 1) {
                            String targetDir = projectPath + resDir;
                            SecureRandom secureRandom = FileUtils.secureRandom;
                            String name = "" + FileUtils.randomName(4);
                            File target = new File(targetDir, name);
                            copyFileOrDir(file, target);
                            absolutePath = target.getAbsolutePath();
                        } else {
                            // Mode 2 keeps only the file name, so whatever folder the old res
                            // directory was in is replaced by projectPath.
                            absolutePath = projectPath + resDir + file.getName();
                        }
                        bundle.putString(key, absolutePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * Also marks the action_layers button as selected or not. Showing puts the panel off screen
     * and transparent, refreshes the holder, then slides it in through restoreLayersPanel. Hiding
     * slides it out over 200 ms with a RatingAnimatorListener attached.
     */
    public final void setLayersVisible(boolean z) {
        findViewById(R.id.action_layers).setSelected(z);
        if (z) {
            // Starting exactly one panel width to the left with alpha 0 makes the slide-in
            // animation begin fully hidden.
            layersPanel.setX(-1f * layersWidthPx);
            layersPanel.setAlpha(0f);
            layersPanel.setVisibility(View.VISIBLE);
            final LayersHolder holder = this.layersHolder;
            // expanded is set before refresh so that the holder rebuilds its rows as an open
            // panel.
            holder.expanded = true;
            holder.refresh();
            restoreLayersPanel();
            return;
        }
        layersPanel.animate()
                .x(-1f * layersWidthPx)
                .setDuration(200)
                .alpha(0f)
               .setListener(new RatingAnimatorListener(this, 2))
                .start();
    }

    /**
     * Opens the option panel for action i. Any open panel is closed first, the tools fragment is
     * hidden, and a new EditorFragment tagged "option_expand" is added to the back stack with the
     * action id, component type and selected references.
     */
    public final void showOptionPanel(int i, ComponentType componentType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.popenter, R.anim.popexit);
        EditorFragment existing = (EditorFragment) fragmentManager.findFragmentByTag("option_expand");

        if (existing != null) {
          // closeOptionPanels commits its own transactions right away, including showing the tools
          // fragment; this transaction, committed later, hides it again.
          closeOptionPanels();
        }
        ControlsFragment tools = (ControlsFragment) fragmentManager.findFragmentByTag("fragment_tools");
        if (tools != null) {
            transaction.hide(tools);
        }
        Fragment expand = new EditorFragment();
        Bundle bundle = new Bundle(2);
        bundle.putInt("editFor", i);
        bundle.putSerializable("type", componentType);
        // References are passed only when several layers are selected; for any other type the key
        // holds null.
        bundle.putStringArrayList("references", componentType == ComponentType.multiple ? layersHolder.getSelectedReferences() : null);
        expand.setArguments(bundle);

        // Tracked so that closeOptionPanels can still remove this fragment if the tag lookup no
        // longer finds it.
        optionFragmentRefs.add(new WeakReference<>(expand));

        transaction.add(R.id.toolsPanel, expand, "option_expand");
        // The back-stack entry makes getBackStackEntryCount non-zero, which changes what
        // onBackPressed does while a panel is open.
        transaction.addToBackStack(null);
        try {
            // Allows the commit after the state has been saved; in that case the panel is lost if
            // the activity is recreated. Commit errors are only printed.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A visible layers panel is slid off to the left but left at half opacity, and the flag
        // records that the tools hid it and not the user.
        if (layersPanel.getVisibility() == View.VISIBLE) {
            layersPanel.animate()
                    .x(-1f * layersWidthPx)
                    .setDuration(200)
                    .alpha(0.5f)
                    .setListener(null)
                    .start();
            layersHiddenByTools = true;
        }
    }

    public final String getFilesDirPath() {
        return getFilesDir().getAbsolutePath();
    }

    /**
     * Clears the tools-hidden flag first, then slides the panel back to x = 0 at full opacity over
     * 200 ms, but only if it is visible.
     */
    public final void restoreLayersPanel() {
        layersHiddenByTools = false;
        if (layersPanel.getVisibility() == View.VISIBLE) {
            layersPanel.animate()
                    .x(0f)
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(null)
                    .start();
        }
    }

    /**
     * Switches the tools pager: "text" selects page 0 and "shape" selects page 1. "bg" and any
     * other value only log. Nothing happens if the tools fragment is not attached.
     */
    public final void selectTool(String tab) {
        Log.e("MainActivity", " objectTouch :: ");
        FragmentManager fragments = getSupportFragmentManager();
        if (tab.equals("text")){
            Log.e("MainActivity", " 11 :: ");
            ControlsFragment toolsFragment = (ControlsFragment) fragments.findFragmentByTag("fragment_tools");
            if (toolsFragment != null) toolsFragment.viewPager.setCurrentItem(0);
        } else if (tab.equals("shape")){
            Log.e("MainActivity", " 22 :: ");
            ControlsFragment toolsFragment = (ControlsFragment) fragments.findFragmentByTag("fragment_tools");
            if (toolsFragment != null) toolsFragment.viewPager.setCurrentItem(1);
        } else if (tab.equals("bg")) {
            Log.e("MainActivity", " 33 :: ");
        } else {
            Log.e("MainActivity", " 44 :: ");
        }
    }

    /**
     * Writes each text and shape child of objectLayer into a nested bundle, keyed by type plus
     * child index. For children [shape, text, other view] the keys are "shape0" and "text1"; other
     * views get no key but still use up an index.
     */
    public final void saveObjectsState(Bundle bundle) {
        ViewGroup group = objectLayer;
        Bundle objectsBundle = new Bundle();
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextOverlayView) {
                objectsBundle.putBundle("text" + String.valueOf(i), ((TextOverlayView) group.getChildAt(i)).toBundle());
                // objectsIds keeps the keys in child order, so when the list is read back in that
                // order the original stacking can be rebuilt.
                ids.add("text" + String.valueOf(i));
            } else if (group.getChildAt(i) instanceof ShapeView) {
                objectsBundle.putBundle("shape" + String.valueOf(i), ((ShapeView) group.getChildAt(i)).saveState());
                ids.add("shape" + String.valueOf(i));
            }
        }
        // An empty canvas is marked with objectsSkipEmpty so that a reader can tell "no objects"
        // apart from a missing bundle.
        if (ids.isEmpty()) {
            objectsBundle.putBoolean("objectsSkipEmpty", true);
        }
        bundle.putBundle("objectsBundle", objectsBundle);
        bundle.putStringArrayList("objectsIds", ids);
        // The selected layer's reference is saved too, so the selection can be restored with the
        // objects.
        bundle.putString("objectsSelectedReference", objectLayer.getSelectedReference());
    }

    /**
     * Writes the background crop state, effect settings and current tools tab into the bundle
     * under the keys restoreBackgroundState reads. It needs backgroundState, the effect views and
     * backgroundHolder, so it can only run after onCreate.
     */
    public final void saveBackgroundState(Bundle bundle) {
        bundle.putInt("bgType", backgroundState.editMode);
        bundle.putInt("bgWidth", backgroundState.previewWidth);
        bundle.putInt("bgHeight", backgroundState.previewHeight);
        // The key "bgColor" holds rotationDegrees, and restoreBackgroundState puts "bgColor" back
        // into rotationDegrees, so the pair round-trips despite the name.
        bundle.putInt("bgColor", backgroundState.rotationDegrees);
        bundle.putInt("bgActualWidth", backgroundState.imageWidth);
        bundle.putInt("bgActualHeight", backgroundState.imageHeight);
        // Likewise "bgPhotoForcedDim" holds sizeKnown and is read back into sizeKnown.
        bundle.putBoolean("bgPhotoForcedDim", backgroundState.sizeKnown);
        RectF cropRect = backgroundState.getCropRect(false);
        CropState state = backgroundState;
        // The crop bundle stores the crop rectangle, rotation, ratio lock and both flip flags;
        // restoreBackgroundState rebuilds them through CropInfo.
        bundle.putBundle("bgPhotoCrop", CropInfo.toBundle(cropRect, state.cropRotation, state.ratioLocked, state.flipped, state.flippedVertically));
        bundle.putBundle("bgPhotoSrc", backgroundState.source.copy().toBundle());
        bundle.putString("bg_label", bgLabel);
        // A fixed format version number written into every save.
        bundle.putInt("app_version", 1);
        bundle.putBoolean("bg_show_in_ambient", bgShowInAmbient);
        bundle.putBoolean("bg_show_in_normal", bgShowInNormal);
        bundle.putInt("bg_ambient_color", bgAmbientColor);
        // Marks the current key layout; restoreBackgroundState uses it to choose its V2 branch
        // over the legacy one.
        bundle.putBoolean("bgPhotoV2", true);
        // The gradient is stored as one serialized string, which the restore prefers over the
        // three legacy gradient ints.
        bundle.putString("bgGradientV2", backgroundState.adjustments.copy().serialize());
        bundle.putInt("bgRotation", backgroundState.cropRotation);
        bundle.putBoolean("effectVignetteEnabled", vignetteView.getVisibility() == View.VISIBLE);
        bundle.putInt("effectVignetteColor", vignetteView.getVignetteColor());
        bundle.putInt("effectVignetteAlpha", vignetteView.getVignetteAlpha());
        bundle.putBoolean("effectNoiseEnabled", noiseView.getVisibility() == View.VISIBLE);
        bundle.putInt("effectNoiseVal2", noiseView.getNumberToRepeat());
        bundle.putInt("effectNoiseAlpha", noiseView.getEffectAlpha());
        bundle.putBoolean("effectStripesEnabled", stripesView.getVisibility() == View.VISIBLE);
        bundle.putInt("effectStripesAlpha", stripesView.getEffectAlpha());
        bundle.putInt("effectStripesVal2", stripesView.getNumberToRepeat());
        bundle.putInt("effectBrightnessVal", backgroundHolder.getBrightness());
        bundle.putInt("effectContrastVal", backgroundHolder.getContrast());
        bundle.putInt("effectHueVal", backgroundHolder.getHue());
        bundle.putInt("effectSaturationVal", backgroundHolder.getSaturation());
        ControlsFragment tools = (ControlsFragment) getSupportFragmentManager().findFragmentByTag("fragment_tools");
        // The tools pager page is saved for onCreate to hand to the new ControlsFragment; 0 if the
        // fragment is not attached.
        bundle.putInt("currTab", tools != null ? tools.viewPager.getCurrentItem() : 0);
    }

    /**
     * Restores the background and effects from a save. Bundles without bgPhotoV2 use the legacy
     * layout with its own defaults; V2 bundles restore the full crop state. A null bundle changes
     * nothing. Missing effect keys fall back to defaults with every effect hidden.
     */
    public final void restoreBackgroundState(Bundle bundle) {
        if (bundle != null) {
            int bgType = bundle.getInt("bgType", 1);
            int bgWidth = bundle.getInt("bgWidth", 1);
            int bgHeight = bundle.getInt("bgHeight", 1);
            int bgColor = bundle.getInt("bgColor", -1);
            String gradientValue = bundle.getString("bgGradientV2");
            BackgroundGradient gradient;
            // No serialized gradient means a legacy save, so the gradient is rebuilt from type,
            // start and end ints, each with a default if absent.
            if (gradientValue == null) {
                gradient = new BackgroundGradient(bundle.getInt("bgGradientType", 1), bundle.getInt("bgGradientStart", -3355444),
                        bundle.getInt("bgGradientEnd", -12303292));
            } else {
                gradient = new BackgroundGradient(gradientValue);
            }
            int rotation = bundle.getInt("bgRotation", 0);
            // Legacy branch: the crop is reset to the full 0..100 rectangle, the image size to 1 x
            // 1 and marked unknown, and the source is rebuilt from bgPhotoPath.
            if (!bundle.getBoolean("bgPhotoV2")) {
                CropState state = backgroundState;
                String photoPath = bundle.getString("bgPhotoPath");
                // Older projects used type 3 for what is edit mode 4 now
                int editMode = bgType == 3 ? 4 : bgType;
                // Example: bgType 3 is stored as edit mode 4, while bgType 4 stays 4; the source
                // choice below still tests the original bgType.
                state.previewWidth = bgWidth;
                state.previewHeight = bgHeight;
                state.cropRotation = rotation;
                state.rotationDegrees = bgColor;
                state.adjustments = gradient;
                state.setEditMode(editMode);
                state.cropRect = new RectF(0.0F, 0.0F, 100.0F, 100.0F);
                state.ratioLocked = false;
                state.imageWidth = 1;
                state.imageHeight = 1;
                state.sizeKnown = false;
                if (photoPath != null && !photoPath.isEmpty()) {
                    // A legacy path with bgType 4 uses the single-argument ImageSource and bgType
                    // 3 passes false; any other type with a path leaves the current source in
                    // place.
                    if (bgType == 4) {
                        state.setSource(new ImageSource(photoPath));
                    } else if (bgType == 3) {
                        state.setSource(new ImageSource(photoPath, false));
                    }
                } else {
                    // No path at all means an empty source, which clears any photo left from
                    // before.
                    state.setSource(new ImageSource());
                }
            } else {
                // V2 branch: the source and crop come from their nested bundles, and the sizes,
                // flips and rotation are copied field by field before setSource is called last.
                ImageSource source = new ImageSource(bundle.getBundle("bgPhotoSrc"));
                CropInfo cropInfo = new CropInfo(1, bundle.getBundle("bgPhotoCrop"));
                CropState state = backgroundState;
                int actualWidth = bundle.getInt("bgActualWidth");
                int actualHeight = bundle.getInt("bgActualHeight");
                boolean forcedDim = bundle.getBoolean("bgPhotoForcedDim");
                RectF cropRect = cropInfo.getCropRect();
                // The crop info's circular flag is restored into ratioLocked, the same field
                // saveBackgroundState passes in that position.
                boolean ratioLocked = cropInfo.circular;
                boolean flipped = cropInfo.isExtraFlag1();
                boolean flippedVertically = cropInfo.isExtraFlag2();
                state.rotationDegrees = bgColor;
                state.adjustments = gradient;
                state.setEditMode(bgType);
                state.cropRotation = rotation;
                state.cropRect = cropRect;
                state.ratioLocked = ratioLocked;
                state.previewWidth = bgWidth;
                state.previewHeight = bgHeight;
                state.imageWidth = actualWidth;
                state.imageHeight = actualHeight;
                state.sizeKnown = forcedDim;
                state.flipped = flipped;
                state.flippedVertically = flippedVertically;
                state.setSource(source);
            }
            // Effect defaults for older saves: vignette alpha 170, noise 7 and alpha 50, stripes
            // alpha 90 and 10.
            vignetteView.setVignetteColor(bundle.getInt("effectVignetteColor", -16777216));
            vignetteView.setVignetteAlpha(bundle.getInt("effectVignetteAlpha", 170));
            noiseView.setNumberToRepeat(bundle.getInt("effectNoiseVal2", 7));
            noiseView.setEffectAlpha(bundle.getInt("effectNoiseAlpha", 50));
            stripesView.setEffectAlpha(bundle.getInt("effectStripesAlpha", 90));
            stripesView.setNumberToRepeat(bundle.getInt("effectStripesVal2", 10));
            // Each effect is shown only if its saved flag is true; a missing flag hides it.
            boolean vignetteEnabled = bundle.getBoolean("effectVignetteEnabled", false);
            boolean noiseEnabled = bundle.getBoolean("effectNoiseEnabled", false);
            boolean stripesEnabled = bundle.getBoolean("effectStripesEnabled", false);
            vignetteView.setVisibility(vignetteEnabled ? View.VISIBLE : View.GONE);
            noiseView.setVisibility(noiseEnabled ? View.VISIBLE : View.GONE);
            stripesView.setVisibility(stripesEnabled ? View.VISIBLE : View.GONE);
            BackgroundImageHolder holder = backgroundHolder;
            int brightness = bundle.getInt("effectBrightnessVal", 0);
            int contrast = bundle.getInt("effectContrastVal", 0);
            int saturation = bundle.getInt("effectSaturationVal", 0);
            int hue = bundle.getInt("effectHueVal", 0);
            // The four values are set directly on the holder and then applied together by a single
            // applyColorFilter call.
            holder.brightness = brightness;
            holder.contrast = contrast;
            holder.saturation = saturation;
            holder.hue = hue;
            holder.applyColorFilter();
        }
    }

    /**
     * Renders workingArea into a bitmap of the work-area size, then scales it to fit a 500 x 1000
     * box. Example: 1000 x 1600 gives min(0.5, 0.625) = 0.5, so 500 x 800. The scale is not capped
     * at 1: a 300 x 600 area is enlarged to 500 x 1000.
     */
    public final Bitmap captureThumbnail() {
        WorkArea area = workArea;
        if (area.container != null) {
            Bitmap bitmap = Bitmap.createBitmap(area.getAreaWidth(), workArea.getAreaHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            // The whole working area is drawn, overlays included, which is why the save button
            // hides the grid and clears the selection before saving.
            workingArea.draw(canvas);
            float scale = Math.min(500.0F / bitmap.getWidth(), 1000.0F / bitmap.getHeight());
            return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (scale * bitmap.getHeight()),
                    true);
        }
        // Without a container a 1 x 1 bitmap is returned, so callers always get a non-null bitmap.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    }

    /**
     * Pushes a snapshot of the current background, taken before a change, as a bg_action with an
     * empty reference, so undo can return to it. doActionFor calls it first for every
     * background-type action.
     */
    public final void sendBackgroundAction() {
        Bundle bundle = new Bundle();
        saveBackgroundState(bundle);
        historyStack.push(bundle, ActionKind.bg_action, "");
    }

    /**
     * Asks for confirmation before the selected text's style is saved; the yes button hands the
     * text to a kind-2 TextStyleDialogClickListener. Without a selected text nothing is shown.
     */
    public final void confirmSaveTextStyle() {
        TextOverlayView textView = objectLayer.getCurrentText();
        if (textView != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.confirm_operation);
            builder.setMessage(R.string.save_text_style);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(android.R.string.yes, new TextStyleDialogClickListener(this, textView, 2));
            builder.show();
        }
    }

    /**
     * Writes the project to saveFolderPath/data.qc as JSON. Relocation mode 1 first copies local
     * images and custom fonts into saveFolderPath/res and rewrites their paths in the given
     * bundle, so the bundle is changed too. JSON errors propagate; write errors are only printed.
     */
    public final void saveProjectData(Bundle bundle) throws JSONException {
        File projectFolder = new File(saveFolderPath);
        File dataFile = new File(saveFolderPath + "/data.qc");
        new File(saveFolderPath + "/res");
        projectFolder.mkdirs();
        String folderPath = saveFolderPath;
        FileUtils.prepareDirectory(new File(folderPath + "/"));
        // Relocation runs before serializing, so data.qc stores paths inside the project folder
        // and not the original picks.
        String json = BundleJson.toJson(relocateBundleAssets(bundle, projectFolder.getAbsolutePath(), 1)).toString();
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(dataFile));
            writer.write(json);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the current state of each referenced layer in the history. A marker entry with
     * histKeepGoing false goes in first, then a text_action or shape_action snapshot per
     * reference; references that match no layer are skipped.
     */
    public final void replayHistory(ArrayList arrayList) {
        // The replaying flag is raised around all the pushes and lowered at the end, so
        // EditHistory can treat these entries as one batch.
        historyStack.replaying = true;
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("histKeepGoing", false);
        ((List) historyStack.entries).add(bundle);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            LayerList layer = objectLayer;
            String str = (String) it.next();
            // Text layers are looked up first, then shapes, so a reference is treated as a text if
            // both lists contain it.
            BaseShapeView component = layer.findTextByReference(str);
            if (component == null) {
                component = layer.findShapeByReference(str);
            }
            if (component instanceof TextOverlayView) {
                TextOverlayView textView = (TextOverlayView) component;
                historyStack.push(textView.toBundle(), ActionKind.text_action, textView.textReference);
                continue;
            }
            if (component instanceof ShapeView) {
                ShapeView shape = (ShapeView) component;
                historyStack.push(shape.saveState(), ActionKind.shape_action, shape.shapeReference);
            }
        }
        historyStack.replaying = false;
    }

    /**
     * Copies the content at the Uri into filesDir/wallpaper/.cache as "imported" plus 4 random
     * characters and returns that path. Read and write errors are swallowed, so the returned file
     * may be empty or partly written.
     */
    public final String importImageToCache(Uri uri) {
        Context applicationContext = getApplicationContext();
        SecureRandom secureRandom = FileUtils.secureRandom;
        String name = "imported" + FileUtils.randomName(4);
        File cacheDir = new File(getFilesDir() + "/wallpaper/.cache");
        cacheDir.mkdirs();
        try {
            // The ".nomedia" file keeps the media scanner from indexing the cached images.
            new File(cacheDir, ".nomedia").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File file = new File(cacheDir, name);
        try {
            file.createNewFile();
        } catch (IOException e2) {
        }
        try {
            InputStream openInputStream = applicationContext.getContentResolver().openInputStream(uri);
            InputStream inputStream;
            if (openInputStream != null) {
                inputStream = new BufferedInputStream(openInputStream);
            } else {
                inputStream = null;
            }
            // The output is opened with append false, so the new file is written from the start.
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file, false));
            byte[] bArr = new byte[1024];
            // When the resolver gives no stream, inputStream is null; the read throws, the catch
            // below swallows it, and the empty file's path is still returned.
            int read = inputStream.read(bArr);
            while (read != -1) {
                outputStream.write(bArr, 0, read);
                read = inputStream.read(bArr);
            }
            outputStream.close();
            if (openInputStream != null) {
                openInputStream.close();
            }
        } catch (Exception e3) {
        }
        // The cache is deleted in onCreate after a user exit, so callers must copy anything they
        // need to keep, as saveProjectData's relocation does.
        return file.getPath();
    }

    /**
     * Loads a project bundle: it stores projectDir, restores the background, resizes workingArea
     * to fit the preview panel with the background's aspect ratio, and defers the rest of the load
     * to a TaskRunnable. A null bundle sets projectDir to null and leaves the background
     * unchanged.
     */
    public final void setScreenContent(Bundle bundle) {
        this.projectDir = bundle == null ? null : bundle.getString("projectDir");

        Log.e("actionButtonClicked", "setScreenContent: "+projectDir);

        restoreBackgroundState(bundle);
        View view = previewPanel;
        float panelHeight = view != null ? view.getHeight() : 1;
        View view2 = previewPanel;
        float panelWidth = view2 != null ? view2.getWidth() : 1;
        // Example: a 1080 x 1600 panel with a 1080 x 1920 preview gives min(1.0, 0.833) = 0.833,
        // so the area becomes 900 x 1600. Without a panel both sides count as 1.
        float scaleFactor = Math.min(panelWidth / backgroundState.previewWidth, panelHeight / backgroundState.previewHeight);
        float scaledHeight = backgroundState.previewHeight * scaleFactor;
        float scaledWidth = scaleFactor * backgroundState.previewWidth;
        workingArea.getLayoutParams().height = (int) scaledHeight;
        workingArea.getLayoutParams().width = (int) scaledWidth;
        workingArea.requestLayout();
        // Posting to workingArea lets the new size be laid out before the kind-25 task uses the
        // bundle.
        workingArea.post(new TaskRunnable(25, this, bundle));
    }

    /**
     * Applies the defaults for a new clock text: 8 dp padding on both axes and alignment 17. The
     * tint, ambient color, ambient and normal flags are passed back through their setters
     * unchanged, so the setters' side effects run. The selected text id must be in the texts map.
     */
    public final void applyDefaultTextStyle() {
        Log.e("MainActivityTag", "text is :: " + objectLayer.texts.get(objectLayer.selectedTextId).textView.textString);

        // Every step looks the text up again by selectedTextId, so the selection must stay the
        // same during the whole method.
        objectLayer.texts.get(objectLayer.selectedTextId).setTextPadding(dpToPx(8), dpToPx(8));
        objectLayer.texts.get(objectLayer.selectedTextId).setTextAlign(17);

        boolean tint = objectLayer.texts.get(objectLayer.selectedTextId).tint;
        objectLayer.texts.get(objectLayer.selectedTextId).setTint(tint);

        boolean ambientColorUpdate = objectLayer.texts.get(objectLayer.selectedTextId).ambientColorUpdate;
        objectLayer.texts.get(objectLayer.selectedTextId).setAmbientUpdateColor(ambientColorUpdate);

        int textAmbientColor = objectLayer.texts.get(objectLayer.selectedTextId).getTextAmbientColor();
        objectLayer.texts.get(objectLayer.selectedTextId).setTextAmbientColor(textAmbientColor);

        boolean ambientMode = objectLayer.texts.get(objectLayer.selectedTextId).showInAmbient;
        objectLayer.texts.get(objectLayer.selectedTextId).setAmbient(ambientMode);

        boolean normalMode = objectLayer.texts.get(objectLayer.selectedTextId).showInNormal;
        objectLayer.texts.get(objectLayer.selectedTextId).setNormal(normalMode);
    }

    /**
     * Opens the crop dialog for the selected shape with a copy of its crop rectangle, so the
     * dialog's edits reach the shape only through ShapeCropListener, which is given the shape id.
     * Nothing happens when no shape is selected.
     */
    public final void showCropDialog() {
        LayerList layer = objectLayer;
        int index = layer.selectedShapeId;
        if (index != -1) {
            ShapeView shape = layer.shapes.get(index);
            ImageCropDialog cropDialog = new ImageCropDialog(this, shape.getImageSource(),
                    new RectF(shape.cropRect), shape.getBitmapInRotation(), shape.flipHorizontal, true,
                    shape.flipH, shape.flipV, false);
            cropDialog.listener = new ShapeCropListener(this, index);
            cropDialog.show();
        }
    }

    /**
     * Shows a confirmation that cannot be dismissed by back or by touching outside; OK goes to a
     * kind-0 DismissClickListener and cancel to kind 1. onBackPressed uses it for both the exit
     * prompt and the stop-operation prompt.
     */
    public final void showBackDialog(String message) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(R.layout.layout_back_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView cancelButton = dialog.findViewById(R.id.dialog_cancel);
        TextView okButton = dialog.findViewById(R.id.dialog_ok);
        TextView txtMessage = dialog.findViewById(R.id.txt_message);
        txtMessage.setText(message);
        okButton.setOnClickListener(new DismissClickListener(this, dialog, 0));
        cancelButton.setOnClickListener(new DismissClickListener(this, dialog, 1));
        dialog.show();

    }

    /**
     * With no shape selected, opens the sticker activity with the project folder path in the
     * "json" extra, posts the kind-26 task after 500 ms and shows an interstitial. With a shape
     * selected it only switches the tools to the shapes page.
     */
    public final void onStickerAction() {
        if (objectLayer.getCurrentShape()==null){
            // A new Handler on the main thread schedules the kind-26 task half a second after the
            // sticker screen is launched.
            new Handler().postDelayed(new MainInitTask(this, 26), 500);
            Intent intent = new Intent(activeInstance, WABgStickerChangeActivity.class);
            intent.putExtra("category", "sticker");
            intent.putExtra("json", saveFolderPath);
            startActivity(intent);
            AdManager.showInterstitial(this);
        }else if (objectLayer.getCurrentShape()!=null){
            ControlsFragment toolsFragment = (ControlsFragment) getSupportFragmentManager().findFragmentByTag("fragment_tools");
            if (toolsFragment != null) toolsFragment.viewPager.setCurrentItem(1);
        }
    }

    /**
     * The top-bar view is toggled only when it is a single view, not a ViewGroup, and not the grid
     * button. layersHidden always records the request, so closeOptionPanels knows to show it
     * again.
     */
    public final void setActionButtonsVisible(boolean visible) {
        View topBar = this.topBarView;
        if (topBar != null && !(topBar instanceof ViewGroup) && topBar.getId() != R.id.action_grid) {
            topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        this.layersHidden = !visible;
    }

    public final void refreshPreview() {
        // The holder is invalidated so the background is redrawn with the current crop state and
        // filters.
        this.backgroundHolder.invalidate();
        this.previewView.setBackgroundColor(Color.parseColor("#1F1F1F"));
    }

    /**
     * After the background changed size, true flags the layer list to rescale its objects to the
     * new area; in both cases the preview is redrawn.
     */
    public final void onRatingApplied(boolean z) {
       if (z) {
            this.objectLayer.needsRescale = true;
        }
        refreshPreview();
    }

    /**
     * Called after the background or the project changed (a crop, an undo, a load): the working
     * area is fitted to the background's preview size again, the same fit as setScreenContent,
     * and the preview is redrawn. With changed the layers are rescaled to the new area size.
     */
    public final void onHistoryChanged(boolean changed) {
        float panelHeight = previewPanel != null ? previewPanel.getHeight() : 1;
        float panelWidth = previewPanel != null ? previewPanel.getWidth() : 1;
        // Uses the same fit as setScreenContent; the background's preview size defaults to 1 x 1,
        // so before a project is loaded the area fills the smaller panel side.
        float scaleFactor = Math.min(panelWidth / backgroundState.previewWidth, panelHeight / backgroundState.previewHeight);
        workingArea.getLayoutParams().height = (int) (backgroundState.previewHeight * scaleFactor);
        workingArea.getLayoutParams().width = (int) (backgroundState.previewWidth * scaleFactor);
        workingArea.requestLayout();
        onRatingApplied(changed);
    }

    /**
     * After a selection change on the canvas: the layers panel shows the new selection.
     */
    public final void refreshSelectionUi() {
        if (layersHolder != null && layersPanel != null && layersPanel.getVisibility() == View.VISIBLE) {
            layersHolder.refresh();
        }
    }

    /**
     * Enables the undo button at full opacity or disables it at half opacity, with a 100 ms fade;
     * listeners are cleared so that no earlier animation callback fires.
     */
    public final void setUndoEnabled(Boolean z) {
        View findViewById = findViewById(R.id.action_undo);
        if (z) {
            findViewById.setEnabled(true);
            findViewById.animate().alpha(1.0f).setDuration(100).setListener(null).start();
            return;
        }
        findViewById.setEnabled(false);
        findViewById.animate().alpha(0.5f).setDuration(100).setListener(null).start();
    }

    /**
     * Handles the top-bar buttons by view id: grid toggle, layers panel toggle, save, undo and
     * back.
     */
    public void actionButtonClicked(View view) {

        if (view.getId() == R.id.action_grid) {
            controlsView.toggleGrid();
        } else if (view.getId() == R.id.action_layers) {
            if (layersPanel.getVisibility() != View.VISIBLE) {
                setLayersVisible(true);
            } else {
                setLayersVisible(false);
            }
        } else if (view.getId() == R.id.action_save) {

            ControlsView controls = controlsView;
            // The grid is turned off before saving. controlsView is a child of workingArea, and
            // workingArea is what captureThumbnail draws.
            if (controls.gridShown) controls.toggleGrid();

            // Both save branches clear the selection so that selection handles are not in the
            // saved state or the captured thumbnail.
            if (isEditMode) {
                objectLayer.setSelectedShape(-1);
                objectLayer.setSelectedText(-1);
                Log.e("actionButtonClicked", "actionButtonClicked: " + projectDir);
                if (projectDir != null) {
                    // Only the last path segment is passed to SaveCallback; for "a/b/c" that is
                    // "c".
                    final String destinationDir = projectDir.substring(projectDir.lastIndexOf("/")+1);
                    final File f = new File(saveFolderPath);
                    File dataFile = new File(f, "data.qc");
                    // The old data.qc is deleted on the main thread before the background task
                    // writes the new save.
                    dataFile.delete();
                    Bundle bundle = new Bundle();
                    saveObjectsState(bundle);
                    saveBackgroundState(bundle);
                    Dialog savingProjectDialog = new Dialog(this, R.style.DialogTheme);
                    savingProjectDialog.setContentView(R.layout.layout_saving);
                    savingProjectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    savingProjectDialog.setCancelable(false);
                    savingProjectDialog.setCanceledOnTouchOutside(false);
                    savingProjectDialog.show();
                    // Kind 0 is the edit-mode save of an existing project, and the non-edit branch
                    // uses kind 1. The non-cancelable dialog is handed to the callback, which is
                    // then the only thing that can close it.
                    AsyncTaskRunner.execute(new SaveCallback(this, bundle, destinationDir, f, savingProjectDialog, 0));
                }
            } else {
                objectLayer.setSelectedShape(-1);
                objectLayer.setSelectedText(-1);
                if (saveFolderPath != null) {
                    final String destinationDir = saveFolderPath.substring(saveFolderPath.lastIndexOf("/") + 1);
                    final File f = new File(saveFolderPath);
                    File dataFile = new File(f, "data.qc");
                    dataFile.delete();
                    Bundle bundle = new Bundle();
                    saveObjectsState(bundle);
                    saveBackgroundState(bundle);
                    Dialog savingProjectDialog = new Dialog(this, R.style.DialogTheme);
                    savingProjectDialog.setContentView(R.layout.layout_saving);
                    savingProjectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    savingProjectDialog.setCancelable(false);
                    savingProjectDialog.setCanceledOnTouchOutside(false);
                    savingProjectDialog.show();
                    AsyncTaskRunner.execute(new SaveCallback(this, bundle, destinationDir, f, savingProjectDialog, 1));
                }
            }
            // The interstitial is requested after every save click, even when neither branch had a
            // folder to save to.
            AdManager.showInterstitial(this);
        } else if (view.getId() == R.id.action_undo) {
            EditorUtils.undoLastAction(this);
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Writes an autosave to filesDir/wallpaper/autosave/<epoch seconds>/data.qc, after trimming
     * the older autosaves to the ten newest. Any failure deletes the new folder. A "valid" marker
     * file is created only after data.qc has been written.
     */
    public final void autosaveProject() {
        String timestamp = Long.toString(System.currentTimeMillis() / 1000L);
        File autosaveDir = new File(getFilesDirPath() + "/wallpaper/autosave");
        File saveDir = new File(getFilesDirPath() + "/wallpaper/autosave/" + timestamp);
        // Only folders accepted by ValidDirFilter are counted, so folders from failed saves do not
        // take slots among the ten kept.
        String[] saves = autosaveDir.list(new ValidDirFilter(autosaveDir.getPath(), 2));
        int excess;
        if (saves != null) {
            excess = saves.length - 10;
        } else {
            excess = 0;
        }
        // Drop the oldest autosaves beyond the ten newest ones
        if (excess > 0) {
            // The names are epoch seconds, so while they have the same number of digits a string
            // sort is oldest first. Example: 12 saves give an excess of 2, the two oldest are
            // deleted, and with the new one 11 remain.
            Arrays.sort(saves);
            for (int i = 0; i < excess; i++) {
                deleteDirectory(new File(autosaveDir, saves[i]));
            }
        }
        File dataFile = new File(getFilesDirPath() + "/wallpaper/autosave/" + timestamp + "/data.qc");
        try {
            Bundle bundle = new Bundle();
            saveObjectsState(bundle);
            saveBackgroundState(bundle);
            saveDir.mkdirs();
            FileUtils.prepareDirectory(new File(getFilesDirPath() + "/wallpaper/autosave"));
            // Unlike saveProjectData, no path relocation is done, so autosaves keep pointing at
            // the original image and font files.
            String json = BundleJson.toJson(bundle).toString();
            BufferedWriter writer = new BufferedWriter(new FileWriter(dataFile));
            writer.write(json);
            writer.close();
        } catch (Exception e) {
            // The partial folder is removed and the method returns before the valid marker is
            // written.
            deleteDirectory(saveDir);
            return;
        }
        if (saveDir.exists() && saveDir.isDirectory()) {
            try {
                // The marker is written last, so a folder without it is an interrupted autosave.
                new File(saveDir, "valid").createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Results of legacy startActivityForResult calls. Cancelled results are dropped and the rest
     * are handled by a kind-2 ActivityResultTask posted on objectLayer.
     */
    @Override
    public final void onActivityResult(int i, int i2, final Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled pick or capture does
        // nothing.
        if (i2 == 0) {
            return;
        }
        // Request 16 goes on without an Intent when cameraFile is set, since a capture into a
        // given file can come back with no data.
        if (intent != null || this.cameraFile != null && i == 16) {
            this.objectLayer.post(new ActivityResultTask(this, i, i2, intent, 2));
        }
    }

    /**
     * With a panel on the back stack, a negative pendingActionId shows the stop-operation prompt
     * and anything else pops the panel. With nothing on the stack it asks whether to exit.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            if (pendingActionId < 0) {
                showBackDialog(getString(R.string.confirm_stop_op));
            } else {
                super.onBackPressed();
            }
        } else {
            showBackDialog(getString(R.string.exit_confirm));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Bundle bundle2 = bundle;
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The system bars are hidden before any content is set.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // The system bundle holds only the name of a private file that onSaveInstanceState wrote;
        // the real state is read from that file and unparceled. If reading fails, bundle2 stays
        // null and the activity starts fresh.
        if (bundle != null) {
            String str = bundle.getString("persistedState");
            if (str != null) {
                bundle2 = null;
                try {
                    Parcel obtain = Parcel.obtain();
                    FileInputStream fis = openFileInput(str);
                    // available() is used as the file length, which assumes the whole file can be
                    // read in one call.
                    int available = fis.available();
                    byte[] bArr = new byte[available];
                    fis.read(bArr);
                    fis.close();
                    obtain.unmarshall(bArr, 0, available);
                    obtain.setDataPosition(0);
                    bundle2 = obtain.readBundle();
                    obtain.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every private file is deleted after the read, so a persisted state is used only once and
        // never piles up.
        for (String str2 : fileList()) {
            deleteFile(str2);
        }
        // The unparceled bundle, not the system one, goes to super.onCreate, so fragments are
        // restored from it; they are replaced below.
        super.onCreate(bundle2);
        SecureRandom secureRandom = SecureRandomHolder.random;
        fontsDirPath = getFilesDir().getAbsolutePath() + "/fonts";
        if (bundle2 != null) {
            this.cameraFile = (File) bundle2.getSerializable("currPath");
        }
        Context applicationContext = getApplicationContext();
        // The preference store is kept in appPrefs and the exitedByUser flag is read from it.
        this.exitedByUser = (this.appPrefs = new PrefsStore(applicationContext)).prefs.getBoolean("exitedByUser", true);
        // A bundle marked invalidBundle came from a save that had nothing to record, so it is not
        // treated as pending state.
        if (bundle2 != null && !bundle2.getBoolean("invalidBundle")) {
            this.pendingState = bundle2;
        } else if (this.exitedByUser) {
            // After an exit by the user the images imported last time are no longer needed.
            AsyncTaskRunner.execute(() -> deleteQuietly(new File(getFilesDir(), "wallpaper/.cache")));
        }
        getResources();

        setContentView(R.layout.activity_main);
        AdManager.loadAd(this, this, (FrameLayout) findViewById(R.id.fl_ads));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));

        // A new empty history with no saved or current marker, tied to this activity, replaces any
        // earlier one.
        EditHistory history = new EditHistory();
        history.entries = new ArrayList<>();
        history.replaying = false;
        history.savedMarker = null;
        history.currentMarker = null;
        history.activity = this;
        historyStack = history;
        // The intent decides whether this is an edit of an existing project; in edit mode
        // sendFilePath becomes the save folder at the end of onCreate.
        isCreationPreview = getIntent().getBooleanExtra("is_creation_preview", false);
        isEditMode = getIntent().getBooleanExtra("is_edit", false);

        if ( isEditMode) {
            editFilePath = getIntent().getStringExtra("sendFilePath");
        }
        toolsPanelView = findViewById(R.id.toolsPanel);
        this.topBarView = findViewById(R.id.main_topBar);

        (this.bgItemSet = new OptionMenu(this)).addItem(R.string.bg_fix_img, new MainInitTask(this, 3));
        (this.bgItemSet).addItem(R.string.bg_anim_img, new MainInitTask(this, 4));
        this.bgItemSet.finishLayout();

        (this.fixItemSet = new OptionMenu(this)).addItem(R.string.fix_img, new MainInitTask(this, 5));
        this.fixItemSet.finishLayout();

        (this.lottieItemSet = new OptionMenu(this)).addItem(R.string.img_anim_lottie_week_days, new MainInitTask(this, 6));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_month_days, new MainInitTask(this, 7));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_battery, new MainInitTask(this, 8));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_step, new MainInitTask(this, 9));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_month, new MainInitTask(this, 10));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_heart, new MainInitTask(this, 11));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_hour_24, new MainInitTask(this, 12));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_hour, new MainInitTask(this, 13));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_minute, new MainInitTask(this, 14));
        (this.lottieItemSet).addItem(R.string.img_anim_lottie_second, new MainInitTask(this, 15));
        this.lottieItemSet.finishLayout();

        (this.lottieTextItemSet = new OptionMenu(this)).addItem(R.string.img_anim_lottie_week_days_text, new MainInitTask(this, 16));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_month_days_text, new MainInitTask(this, 17));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_battery_text, new MainInitTask(this, 18));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_step_text, new MainInitTask(this, 19));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_month_text, new MainInitTask(this, 20));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_heart_text, new MainInitTask(this, 21));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_hour_24_text, new MainInitTask(this, 22));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_hour_text, new MainInitTask(this, 23));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_minute_text, new MainInitTask(this, 24));
        (this.lottieTextItemSet).addItem(R.string.img_anim_lottie_second_text, new MainInitTask(this, 25));
        this.lottieTextItemSet.finishLayout();
        this.contentLayout = (LinearLayout) findViewById(R.id.content);
        this.workingArea = (FrameLayout) findViewById(R.id.workingArea);
        this.previewPanel = (RelativeLayout) findViewById(R.id.previewPanel);
        this.previewView = findViewById(R.id.preview);
        this.backgroundHolder = (BackgroundImageHolder) findViewById(R.id.bg_holder);

        // Initial background: 1 x 1 preview and image size marked unknown, an empty source, crop
        // rectangle 5..95, and rotationDegrees -1, the same value restoreBackgroundState uses when
        // "bgColor" is missing.
        CropState cropState = new CropState();
        cropState.editMode = 1;
        cropState.sizeKnown = false;
        cropState.previewWidth = 1;
        cropState.previewHeight = 1;
        cropState.imageWidth = 1;
        cropState.imageHeight = 1;
        cropState.source = new ImageSource();
        cropState.cropRotation = 0;
        cropState.ratioLocked = false;
        cropState.cropRect = new RectF(5.0f, 5.0f, 95.0f, 95.0f);
        cropState.adjustments = new BackgroundGradient();
        cropState.dirty = false;
        cropState.previewWidth = 1;
        cropState.previewHeight = 1;
        // setEditMode runs after the fields are filled, so it sees a complete state.
        cropState.setEditMode(1);
        cropState.rotationDegrees = -1;
        this.backgroundState = cropState;
        this.backgroundHolder.setUsedImage(cropState);

        Object lock = LayerList.lock;
        LayerList layer = new LayerList(getApplicationContext());
        layer.texts = new HashMap<>();
        layer.shapes = new HashMap<>();
        // Ids start at -1 so that the first increment gives 0, and -1 in a selected id means
        // nothing is selected.
        layer.nextTextId = -1;
        layer.selectedTextId = -1;
        layer.nextId = -1;
        layer.selectedShapeId = -1;
        layer.focusedId = -1;
        layer.setClipChildren(false);
        layer.setLayerType(0, null);
        layer.setDrawingCacheEnabled(true);
        this.objectLayer = layer;
        // The zoom widget is optional in the layout; when present it wraps workingArea and is
        // linked both ways with the zoom button.
        ZoomWidget zoom = (ZoomWidget) findViewById(R.id.zoom_widget);
        this.zoomWidget = zoom;
        if (zoom != null) {
            zoom.setChild(this.workingArea);
            ZoomButton zoomButton = (ZoomButton) findViewById(R.id.zoom_button);
            zoom.setNotifyOnChange(zoomButton);
            zoomButton.setZoomListener(zoom);
        }
        // Undo starts disabled because the new history is empty.
        setUndoEnabled(Boolean.FALSE);
        // The static WorkArea is filled here with the container, zoom widget, layers scroll, layer
        // list and background, and the grid controls further down.
        WorkArea area = new WorkArea();
        area.container = this.workingArea;
        area.zoomWidget = this.zoomWidget;
        workArea = area;
        area.layersScroll = (ScrollView) findViewById(R.id.layers_holder_scroll);
        workArea.canvasLayout = this.objectLayer;
        workArea.background = this.backgroundHolder;
        LayersHolder holder = this.layersHolder = (LayersHolder) findViewById(R.id.layers_holder);
        this.objectLayer.setLayersListener(holder);
        this.layersPanel = (LinearLayout) findViewById(R.id.layers_layout);
        this.layersWidthPx = getResources().getDimension(R.dimen.layers_layout_width);

        // Curve-edit overlay: 5 dp hit radius and mode 1, with no curves. It also receives zoom
        // changes so that it can follow the scale.
        BezierEditView overlay = new BezierEditView(getApplicationContext());
        overlay.hitRadius = FileUtils.dpToPx(5);
        overlay.dragging = false;
        overlay.touchPoint = new PointF();
        overlay.mode = 1;
        overlay.beziers = new ArrayList<>();
        overlay.lastX = 0.0F;
        overlay.lastY = 0.0F;
        overlay.pressPoint = new PointF();
        overlay.moved = false;
        Paint.Style style = Paint.Style.STROKE;
        overlay.setLayerType(1, null);
        this.selectionOverlay = overlay;
        this.zoomWidget.zoomListeners.add(overlay);

        // Line overlay: start point (0, 0), end (100, 100), midpoint (50, 50), an arrowhead at the
        // start and none at the end. All three paths are marked dirty so that they are built on
        // first draw.
        ArrowLineView arrowLine = new ArrowLineView(getApplicationContext());
        arrowLine.startPoint = new PointF();
        arrowLine.endPoint = new PointF(100.0F, 100.0F);
        arrowLine.midPoint = new PointF(50.0F, 50.0F);
        arrowLine.arrowSize = ArrowLineView.ARROW_COUNT;
        arrowLine.beginArrowMultiplier = 2.0F;
        arrowLine.endArrowMultiplier = 2.0F;
        arrowLine.touchRadius = FileUtils.dpToPx(6);
        Paint handlePaint = new Paint(1);
        Paint handleShadowPaint = new Paint(1);
        Paint fillPaint = new Paint(1);
        Paint strokePaint = new Paint(1);
        arrowLine.bodyPath = new Path();
        arrowLine.startArrowPath = new Path();
        arrowLine.endArrowPath = new Path();
        arrowLine.startArrowHead = new ArrowEndpoint();
        arrowLine.endArrowHead = new NoEndpoint();
        arrowLine.arrowStyle = null;
        arrowLine.bodyDirty = true;
        arrowLine.startDirty = true;
        arrowLine.endDirty = true;
        arrowLine.lastX = 0.0F;
        arrowLine.lastY = 0.0F;
        arrowLine.dragDx = 0.0F;
        arrowLine.dragDy = 0.0F;
        arrowLine.setLayerType(1, null);
        handlePaint.setColor(-1);
        handleShadowPaint.setColor(Color.argb(160, 0, 0, 0));
        handleShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        handleShadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(style);
        arrowLine.handlePaint = handlePaint;
        arrowLine.handleShadowPaint = handleShadowPaint;
        arrowLine.fillPaint = fillPaint;
        arrowLine.strokePaint = strokePaint;
        this.shapeEditor = arrowLine;

        // Grid overlay with three horizontal and three vertical lines at 25, 50 and 75 percent;
        // the first horizontal line starts selected. A 10 dp touch slop is used.
        ControlsView controls = new ControlsView(getApplicationContext());
        GridLines horizontalLines = new GridLines(controls, true);
        controls.horizontalLines = horizontalLines;
        GridLines verticalLines = new GridLines(controls, false);
        controls.verticalLines = verticalLines;
        controls.selectedLine = null;
        controls.activeLine = null;
        controls.hoverLine = null;
        FileUtils.dpToPx(15);
        controls.touchSlop = FileUtils.dpToPx(10);
        FileUtils.dpToPx(10);
        Paint linePaint = new Paint(1);
        controls.linePaint = linePaint;
        Paint lineShadowPaint = new Paint(1);
        controls.shadowPaint = lineShadowPaint;
        Paint highlightPaint = new Paint(1);
        controls.highlightPaint = highlightPaint;
        Paint warningPaint = new Paint(1);
        controls.warningPaint = warningPaint;
        controls.gridShown = false;
        controls.snapping = false;
        controls.dragLine = null;
        controls.dragX = 0.0F;
        controls.dragY = 0.0F;
        float[] horizontalFractions = {0.25F, 0.5F, 0.75F};
        for (int i = 0; i < 3; i++) {
            float fraction = horizontalFractions[i];
            ControlsView owner = horizontalLines.owner;
            boolean horizontal = horizontalLines.horizontal;
            horizontalLines.add(new GridLine(owner, fraction, horizontal));
        }
        float[] verticalFractions = {0.25F, 0.5F, 0.75F};
        for (int i = 0; i < 3; i++) {
            float fraction = verticalFractions[i];
            ControlsView owner = verticalLines.owner;
            boolean horizontal = verticalLines.horizontal;
            verticalLines.add(new GridLine(owner, fraction, horizontal));
        }
        GridLine firstLine = horizontalLines.first();
        if (firstLine != null) {
            controls.selectedLine = firstLine;
        }
        linePaint.setStrokeWidth(FileUtils.dpToPx(1));
        linePaint.setColor(-1);
        lineShadowPaint.setStrokeWidth(FileUtils.dpToPx(2));
        lineShadowPaint.setColor(Color.argb(60, 0, 0, 0));
        highlightPaint.setStrokeWidth(FileUtils.dpToPx(3));
        highlightPaint.setColor(Color.parseColor("#C8ff9800"));
        warningPaint.setStrokeWidth(FileUtils.dpToPx(3));
        warningPaint.setColor(Color.parseColor("#C8f44336"));
        this.controlsView = controls;
        controls.setControlsListener(this);
        // The grid stays hidden until toggleGrid; the save button turns it off again before
        // capturing.
        this.controlsView.setVisibility(View.GONE);
        workArea.controlsView = this.controlsView;

        // Freehand layer with 10 px round-capped and round-joined strokes. The paint color matches
        // currStrokeColor, and points closer than the smoothing threshold of 5 are merged. The
        // view listens to its own touches.
        FreehandView freehand = new FreehandView(getApplicationContext());
        freehand.drawings = new LinkedList<>();
        freehand.smoothThreshold = 5.0F;
        freehand.penType = PenType.default_pen;
        Paint pathPaint = new Paint();
        freehand.strokePaint = pathPaint;
        Paint drawOverlayPaint = freehand.cursorFill = new Paint(1);
        Paint borderPaint = new Paint(1);
        freehand.cursorStroke = borderPaint;
        freehand.setLayerType(1, null);
        freehand.setFocusable(true);
        freehand.setFocusableInTouchMode(true);
        freehand.currStrokeColor = -16777216;
        freehand.currStrokeWidth = 10;
        freehand.currStrokeEnabled = true;
        freehand.currRoundCap = true;
        freehand.setOnTouchListener(freehand);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(-16777216);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        float strokeWidth = 10;
        pathPaint.setStrokeWidth(strokeWidth);
        drawOverlayPaint.setColor(Color.argb(180, 255, 255, 255));
        borderPaint.setColor(Color.argb(64, 0, 0, 0));
        borderPaint.setStyle(style);
        this.drawView = freehand;

        // Four-corner handle overlay with a default quad and a copy of it in the saved corners;
        // dragIndex -1 means no handle is held. It starts detached.
        PerspectiveView perspective = new PerspectiveView(getApplicationContext());
        perspective.handleRadius = perspective.dpToPx(10);
        perspective.hitRadius = perspective.dpToPx(20);
        perspective.handleFillColor = Color.argb(150, 255, 255, 255);
        perspective.handleStrokeColor = Color.argb(100, 0, 0, 0);
        perspective.topLeft = new PointF(10.0F, 10.0F);
        perspective.topRight = new PointF(100.0F, 0.0F);
        perspective.bottomRight = new PointF(130.0F, 100.0F);
        perspective.bottomLeft = new PointF(10.0F, 120.0F);
        perspective.savedTopLeft = new PointF(10.0F, 10.0F);
        perspective.savedTopRight = new PointF(100.0F, 0.0F);
        perspective.savedBottomRight = new PointF(130.0F, 100.0F);
        perspective.savedBottomLeft = new PointF(10.0F, 120.0F);
        perspective.dragIndex = -1;
        perspective.listener = null;
        perspective.handlePaint = new Paint(1);
        this.handleOverlay = perspective;

        ColorPickerView picker = new ColorPickerView(getApplicationContext());
        picker.origin = new Point(0, 0);
        TypedValue.applyDimension(1, strokeWidth, picker.getResources().getDisplayMetrics());
        TypedValue.applyDimension(1, 25, picker.getResources().getDisplayMetrics());
        TypedValue.applyDimension(1, strokeWidth, picker.getResources().getDisplayMetrics());
        picker.pickedColor = -1;
        picker.backgroundPaint = new Paint(1);
        picker.setLayerType(1, null);
        this.touchOverlay = picker;

        this.selectionOverlay.setVisibility(View.GONE);
        this.shapeEditor.setVisibility(View.GONE);
        this.drawView.setVisibility(View.GONE);
        // The handle overlay is detached rather than hidden, matching closeOptionPanels.
        this.handleOverlay.detach();
        this.touchOverlay.setVisibility(View.GONE);

        // The add order is the draw order: objectLayer at the bottom, then the edit overlays, the
        // vignette, and the grid controls on top.
        this.workingArea.addView(this.objectLayer, new FrameLayout.LayoutParams(-1, -1));
        this.workingArea.addView(this.selectionOverlay);
        this.workingArea.addView(this.shapeEditor);
        this.workingArea.addView(this.drawView);
        this.workingArea.addView(this.handleOverlay);
        this.workingArea.addView(this.touchOverlay);
        VignetteView vignette = new VignetteView(getApplicationContext());
        vignette.centerX = 0;
        vignette.centerY = 0;
        vignette.radius = 0;
        vignette.vignetteAlpha = 170;
        this.vignetteView = vignette;
        vignette.setVisibility(View.GONE);
        this.noiseView = (noise_bg) findViewById(R.id.noise);
        this.stripesView = (stripes_bg) findViewById(R.id.stripes);
        this.handler = new Handler();

        this.workingArea.addView(this.vignetteView, new FrameLayout.LayoutParams(-1, -1));
        this.workingArea.addView(this.controlsView);

        // Fragments restored by super.onCreate are removed and a new ControlsFragment is added, so
        // exactly one tools fragment and no option panel exist after recreation. The new fragment
        // gets the saved tab.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        this.toolsFragment = new ControlsFragment();
        Bundle bundleTools = new Bundle(1);
        if (bundle2 != null) {
            bundleTools.putInt("currTab", bundle2.getInt("currTab"));
        }
        this.toolsFragment.setArguments(bundleTools);
        ControlsFragment existingTools = (ControlsFragment) fragmentManager.findFragmentByTag("fragment_tools");
        EditorFragment existingOptions = (EditorFragment) fragmentManager.findFragmentByTag("option_expand");
        if (existingTools != null) {
            ft.remove(existingTools);
        }
        if (existingOptions != null) {
            ft.remove(existingOptions);
        }
        ft.add(R.id.toolsPanel, this.toolsFragment, "fragment_tools");
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The background state reports to a kind-8 MultiCallback.
        this.backgroundState.host = new MultiCallback(this, 8);
        this.objectLayer.setSelectionListener(this);

        // Posting to contentLayout runs the kind-27 task after the first layout, when the panel
        // sizes needed for fitting are known.
        this.contentLayout.post(new MainInitTask(this, 27));
        int version = AppConstants.version;
        activeInstance = this;

        // A new project gets an empty folder named with the current milliseconds under mypreview;
        // edit mode saves back into the folder it was opened from.
        if (!isEditMode) {
            File file = new File(getFilesDir(), this.previewDirName + "/" + System.currentTimeMillis());
            if (!file.exists()) {
                file.mkdirs();
            }
            this.saveFolderPath = file.getAbsolutePath();
            Log.e("saveFolderPath", "onCreate: " + this.saveFolderPath);
        } else {
            this.saveFolderPath = this.editFilePath;
        }
        // The shared media callback is pointed at this activity through an ActivityHolder.
        app.media.callbacks.MultiCallback.getInstance().target = new ActivityHolder(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // No autosave may run after the activity is destroyed.
        this.handler.removeCallbacks(this.autosaveTask);
    }

    @Override
    public final boolean onKeyDown(int code, KeyEvent event) {
        // The hardware menu key is consumed, so no menu opens from it.
        return (code == KeyEvent.KEYCODE_MENU) || super.onKeyDown(code, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Autosave is paused while the activity is not in the foreground.
        this.handler.removeCallbacks(this.autosaveTask);
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Premium users get the ad container removed on every resume.
        if (UtilSharedPreference.getInstance(this).isPremium()) {
            findViewById(R.id.fl_ads).setVisibility(View.GONE);
        }
        // onStart and onResume both post the task; removing it first leaves only one run pending,
        // 25 seconds after the last call.
        this.handler.removeCallbacks(this.autosaveTask);
        this.handler.postDelayed(this.autosaveTask, this.autosaveIntervalMs);
    }

    /**
     * Writes the full state to a private file with a random 6-character name and puts only that
     * name in outState, which keeps large bundles out of the saved-state transaction. The file
     * holds pendingState if set, else a live snapshot when hasSavedProject, else an invalidBundle
     * marker.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Bundle state = new Bundle();
        Bundle pending = this.pendingState;
        if (pending != null) {
            state.putAll(pending);
        } else if (this.hasSavedProject) {
            saveObjectsState(state);
            saveBackgroundState(state);
            // The camera file is saved so that onActivityResult can still use it after the
            // activity was recreated during the capture.
            state.putSerializable("currPath", this.cameraFile);
            EditHistory history = historyStack;
            Bundle historyBundle = new Bundle();
            // History entries are stored by position, as keys "0", "1" and so on; an entry that
            // cannot be stored is skipped and the next keeps its own index.
            for (int index = 0; index < ((List) history.entries).size(); index++) {
                try {
                    historyBundle.putBundle(String.valueOf(index), (Bundle) ((List) history.entries).get(index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            state.putBundle("historyUndo", historyBundle);
        } else {
            state.putBoolean("invalidBundle", true);
        }
        if (state != outState) {
            // Older state files are deleted first, so only the newest one exists.
            for (String deleteFile : fileList()) {
                deleteFile(deleteFile);
            }
            String fileName = FileUtils.randomName(6);
            Parcel obtain = Parcel.obtain();
            obtain.writeBundle(state);
            try {
                FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
                fos.write(obtain.marshall());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            obtain.recycle();
            // onCreate looks up this key to find, read and then delete the file.
            outState.putString("persistedState", fileName);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.handler.removeCallbacks(this.autosaveTask);
        this.handler.postDelayed(this.autosaveTask, this.autosaveIntervalMs);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.autosaveTask);
    }

    /**
     * Creates a target file in the public Pictures folder named after the current time and keeps
     * it in cameraFile. Result handling for request 16 and onSaveInstanceState both depend on that
     * field.
     */
    public final File createCameraFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return this.cameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "CAMERA_" + timeStamp + ".jpg");
    }

    /**
     * After a picked image went into the selected shape: the tools switch to the shapes tab
     * (page 1) and the layers panel shows the change.
     */
    public final void onShapeAdded() {
        ControlsFragment toolsFragment = (ControlsFragment) getSupportFragmentManager().findFragmentByTag("fragment_tools");
        if (toolsFragment != null) toolsFragment.viewPager.setCurrentItem(1);
        refreshSelectionUi();
    }

    /**
     * Runs an action with no component type, the form used by the nested calls in doActionFor.
     */
    public final void doAction(int a) {
        doActionFor(a, ComponentType.unspecified);
    }

    /**
     * Central action dispatcher. The checks are separate if statements, so one id can trigger
     * several branches. It first records the id and, for background actions, pushes an undo
     * snapshot of the background.
     */
    public final void doActionFor(int i, ComponentType componentType) {
        Log.e("MainActivityTag", " 11 doActionFor i :: " + i + " --- componentType ::" + componentType);
        Log.e("MainActivityTag", " 222 doActionFor i :: " + i + " --- componentType ::" + componentType);
        pendingActionId = i;
        if (componentType == ComponentType.bg) {
            sendBackgroundAction();
        }

        // 1101 clears the text selection and tells the text tab, if it exists, that no text is
        // selected.
        if (i == 1101) {
            objectLayer.setSelectedText(-1);
            TextTabFragment textTab = toolsFragment.textTab;
            if (textTab != null) {
                textTab.setTextSelected(false);
            }
        }
        // 1102 clears the shape selection first, so onStickerAction always opens the sticker
        // screen from here.
        if (i == 1102) {
            objectLayer.setSelectedShape(-1);
            onStickerAction();
        }

        // 103 to 118 each add a text through doAction(1), which selects it and sets
        // pendingActionId to 1, then give it a label and a sample text. Example: 110 gives label
        // "am_pm" and text "AM"; 114 gives "mmmm" and "SEPTEMBER".
        if (i == 103) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("hh_12");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 104) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("hh_24");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 105) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("mm");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 106) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("ss");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        // 107 uses a single "0" and 109 uses "000", unlike the two-digit samples of the other
        // numeric labels.
        if (i == 107) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("ms");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("0".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 108) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("mss");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 109) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("msss");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("000".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 110) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("am_pm");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("AM".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 111) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("dd");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }


        if (i == 112) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("d_mm");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 113) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("mmm");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("JAN".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 114) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("mmmm");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("SEPTEMBER".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 115) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("yy");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("00".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 116) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("yyyy");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("0000".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }

        if (i == 117) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("day");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("WED".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }
        if (i == 118) {
            doAction(1);
            objectLayer.texts.get(objectLayer.selectedTextId).setLabel("dayf");
            objectLayer.texts.get(objectLayer.selectedTextId).applyText("WEDNESDAY".toUpperCase(), -1, true);
            applyDefaultTextStyle();
        }
        // 0 deletes the selected text, or the selected shape when no text is selected.
        if (i == 0) {
            Log.e("MainActivityTag", " else if i :: " + i);
            if (objectLayer.selectedTextId != -1) {
                objectLayer.removeText(objectLayer.selectedTextId, true);
            } else if (objectLayer.selectedShapeId != -1) {
                objectLayer.removeShape(objectLayer.selectedShapeId, true);
            }
        }
        // 77 lists the valid autosaves newest first as localized dates and hands the folder names
        // to RecoverDialogListener in the same order; with none, a toast appears.
        if (i == 77) {
            String autosavePath = getFilesDirPath() + "/wallpaper/autosave";
            String[] list = new File(autosavePath).list(new ValidDirFilter(autosavePath, 2));
            if (list != null && list.length != 0) {
                Arrays.sort(list, Collections.reverseOrder());
                String[] strArr = new String[list.length];
                for (int i2 = 0; i2 < list.length; i2++) {
                    // The folder names are epoch seconds, so they are multiplied by 1000 for Date,
                    // which takes milliseconds.
                    strArr[i2] = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault()).format(new Date(Long.parseLong(list[i2]) * 1000));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.available_autosaves);
                builder.setItems(strArr, new RecoverDialogListener(this, autosavePath, list));
                builder.create().show();
            } else {
                String string = getString(R.string.no_autosave);
                Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
            }
        }
        // For several selected layers, 71 and 72 run verifyEmpty with false and true, and every
        // other id opens the option panel with the selected references.
        if (componentType == ComponentType.multiple) {
            if (i == 71) {
                objectLayer.verifyEmpty(false);
            } else if (i == 72) {
                objectLayer.verifyEmpty(true);
            } else {
                showOptionPanel(i, componentType);
            }
        }
        // 1 adds a text layer under the next id with a random reference, colored with the
        // background's contrast color. It is selected and listened to by the layer list.
        if (i == 1) {
            LayerList layer = objectLayer;
            int contrastColor = backgroundHolder.getContrastColor();
            layer.nextTextId++;
            String reference = LayerList.generateRandomId();
            TextOverlayView textView = new TextOverlayView(layer.getContext(), contrastColor, reference);
            layer.texts.put(layer.nextTextId, textView);
            textView.layerId = layer.nextTextId;
            layer.setSelectedShape(-1);
            layer.setSelectedText(layer.nextTextId);
            textView.setTouchEventListener(layer);
            workArea.getCenterPoint();
            Log.e("addNewText", "addNewText: " + workArea.getAreaWidth());
            Log.e("addNewText", "addNewText: ");
            Log.e("addNewText", "33----addNewText: ");
            // The top-left corner is placed 50 px left of and above the area center, so the text
            // starts near the middle.
            textView.setX(workArea.getAreaWidth() / 2 - 50);
            textView.setY(workArea.getAreaHeight() / 2 - 50);
            layer.addView(textView);
            // Creation is recorded for undo only when the layer list has a selection listener,
            // which onCreate sets to this activity.
            if (layer.selectionListener != null) {
                historyStack.pushCreate(reference, ComponentType.text);
            }
        } else {
            if (i == 40 || i == 41 || i == 42 || i == 53 || i == 54 || i == 55 || i == 56) {
                showOptionPanel(i, componentType);
            } else if (i == 39) {
                CropState state = this.backgroundState;
                // 39 turns the background a quarter turn: 270 becomes 0. Swapping the preview
                // sides turns 1080 x 1920 into 1920 x 1080, and onRatingApplied(true) rescales the
                // layers.
                state.cropRotation = (state.cropRotation + 90) % 360;
                // A quarter turn swaps the preview width and height
                int swap = state.previewWidth;
                state.previewWidth = state.previewHeight;
                state.previewHeight = swap;
                onRatingApplied(true);
            } else if (i == 66) {
                CropState state = backgroundState;
                ImageCropDialog cropDialog = new ImageCropDialog(this, backgroundState.source.copy(),
                        backgroundState.getCropRect(true), state.cropRotation,
                        state.ratioLocked, true, state.flipped,
                        state.flippedVertically, false);
                // When the image size is known, the preview's ratio lock is switched on after the
                // dialog content is laid out and the lock button is shown as selected.
                if (backgroundState.sizeKnown) {
                    View contentView = cropDialog.contentView;
                    if (contentView != null) {
                        contentView.post(() -> cropDialog.preview.setLocked(true));
                        cropDialog.lockButton.setSelected(true);
                    }
                }
                cropDialog.listener = new app.media.callbacks.MultiCallback(this, 5);
                cropDialog.show();
            } else if (i == 33 || i == 43) {
                showOptionPanel(i, componentType);
            } else if (i == 32) {
                // Asks for WRITE_EXTERNAL_STORAGE; once granted, MainInitTask(this, 0) opens the
                // camera. A denial shows the denied message.
                permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (i != 31 && i == 21) {
                Log.e("TTEST_NOVA", "doActionFor: in_activity" + objectLayer.getSelectedComponent());
                ImageSource imageSource = new ImageSource();
                imageSource.assetFolder = true;
                imageSource.type = 2;
                imageSource.path = "misc/empty";
                LayerList layer = objectLayer;
                int defaultValue = ShapeView.defaultValue;
                layer.addShape(1, imageSource, dpToPx(60), dpToPx(60));
                showOptionPanel(i, componentType);
            }

            Log.e("MainActivityTag", " textContain.curr_id_shape :: " + objectLayer.selectedShapeId);
            Log.e("MainActivityTag", " textContain.curr_id :: " + objectLayer.selectedTextId);

            LayerList shapeLayer = objectLayer;
            int selectedShapeId = shapeLayer.selectedShapeId;
            // Handles actions on the selected shape. Ids in the long list below skip the special
            // cases and open the option panel. Other ids go through the cases in order, and an id
            // that matches none of them does nothing.
            shapeActions:
            if (selectedShapeId != -1) {
                openPanel:
                {
                    // Among the special cases: 22 on a type-1 shape leaves the inner block and
                    // opens the sticker screen; 22 on a type-2 or any other type does nothing.
                    if (i != 38 && i != 25 && i != 46 && i != 63
                            && i != 61
                            && i != 27 && i != 62
                            && i != 35
                            && i != 52 && i != 85
                            && i != 36
                            && i != 57 && i != 91 && i != 59 && i != 37 && i != -83 && i != 51) {
                        if (i == 22) {
                            int shapeType = shapeLayer.shapes.get(selectedShapeId).getShapeType();
                            int defaultValue = ShapeView.defaultValue;
                            if (shapeType == 1) {
                                break openPanel;
                            }
                        }
                        if (i == 22) {
                            int shapeType = objectLayer.shapes.get(objectLayer.selectedShapeId).getShapeType();
                            int defaultValue = ShapeView.defaultValue;
                            if (shapeType == 2) {
                                break shapeActions;
                            }
                        }
                        // -88 on a type-4 shape opens panel -82; on other types it does nothing.
                        if (i == -88) {
                            int shapeType = objectLayer.shapes.get(objectLayer.selectedShapeId).getShapeType();
                            int defaultValue = ShapeView.defaultValue;
                            if (shapeType == 4) {
                                objectLayer.getCurrentShape();
                                showOptionPanel(-82, componentType);
                                break shapeActions;
                            }
                        }
                        // -90 on a type-6 shape gives it to the line overlay to edit, then opens
                        // panel -84.
                        if (i == -90) {
                            int shapeType = objectLayer.getCurrentShape().getShapeType();
                            int defaultValue = ShapeView.defaultValue;
                            if (shapeType == 6) {
                                shapeEditor.arrowStyle = objectLayer.getCurrentShape();
                                showOptionPanel(-84, componentType);
                                break shapeActions;
                            }
                        }
                        if (i == 67) {
                            showCropDialog();
                            break shapeActions;
                        }
                        // 23 deletes the selected text if there is one, otherwise the selected
                        // shape.
                        if (i == 23) {
                            if (objectLayer.selectedTextId != -1) {
                                objectLayer.removeText(
                                        objectLayer.selectedTextId, true);
                                break shapeActions;
                            }
                            if (objectLayer.selectedShapeId != -1) {
                                objectLayer.removeShape(
                                        objectLayer.selectedShapeId, true);
                            }
                            break shapeActions;
                        }
                        // 24 duplicates the selected shape from its saved state under the next id
                        // and a new random reference, selects the copy, places its top-left corner
                        // at the area center and records its creation for undo.
                        if (i == 24) {
                            objectLayer.nextId++;
                            String randomId = LayerList.generateRandomId();
                            ShapeView copy = new ShapeView(objectLayer.getContext(), objectLayer.shapes.get(objectLayer.selectedShapeId).saveState(), true, randomId);
                            objectLayer.shapes.put(objectLayer.nextId, copy);
                            copy.index = objectLayer.nextId;
                            objectLayer.setSelectedText(-1);
                            objectLayer.setSelectedShape(objectLayer.nextId);
                            copy.setTouchEventListener(objectLayer);
                            PointF center = workArea.getCenterPoint();
                            copy.setX(center.x);
                            copy.setY(center.y);
                            objectLayer.addView(copy);
                            if (objectLayer.selectionListener != null) {
                                historyStack.pushCreate(randomId, ComponentType.shape);
                            }
                        }
                        break shapeActions;
                    }
                }
                // Reached only from the exclusion list or from 22 on a type-1 shape; 22 opens the
                // sticker screen with the action id, anything else opens the option panel.
                if (i == 22) {
                    Intent intent = new Intent(activeInstance, WABgStickerChangeActivity.class);
                    intent.putExtra("category", "sticker");
                    intent.putExtra("i", i);
                    startActivity(intent);
                    AdManager.showInterstitial(this);
                } else {
                    showOptionPanel(i, componentType);
                }
            }

            // Handles actions on the selected text: 8 opens the font picker with the current text
            // and font, the listed ids and 1103 open the option panel, and 80 asks before saving
            // the text style.
            if (objectLayer.selectedTextId != -1) {
                Log.e("MainActivityTag", " i :: " + i);
                if (i == 8) {
                    FontPickerDialog fontDialog = new FontPickerDialog();
                    String text = objectLayer.texts.get(objectLayer.selectedTextId).textView.textString;
                    FontChoice font = objectLayer.texts.get(objectLayer.selectedTextId).getFonts().current();
                    fontDialog.currentText = text;
                    fontDialog.currentFont = font;
                    fontDialog.listener = new ActivityHolder(this);
                    fontDialog.show(getSupportFragmentManager(), "item_font_dialog");
                } else if (i == 5 || i == 6 || i == 4 || i == 49 || i == 50 || i == 7 || i == 9 || i == 10 || i == 20 || i == 11 || i == 12 || i == 13 || i == 47 || i == 92 || i == 48 || i == 64 || i == 15 || i == -16 || i == 17 || i == 18 || i == 19 || i == 86 || i == 36 || i == 37) {
                    Log.e("MainActivityTag", "else  if i :: " + i);
                    showOptionPanel(i, componentType);
                } else if (i == 80) {
                    confirmSaveTextStyle();
                } else if (i == 1103) {
                    showOptionPanel(i, componentType);
                }
            }

            // Non-negative ids show the top-bar button and negative ids hide it; closeOptionPanels
            // shows it again.
            if (i >= 0) {
                Log.e("MainActivityTag", "  if i :: " + i);
                setActionButtonsVisible(true);
            } else {
                setActionButtonsVisible(false);
            }
        }
    }

    /**
     * Closes every option panel. It clears the selected component's selection callback and data,
     * resets and hides each edit overlay, pops the back stack, shows the tools, removes the tagged
     * and tracked option fragments, and restores the layers panel and top bar if they were hidden.
     */
    public final void closeOptionPanels() {
        if (this.objectLayer.getSelectedComponent() != null) {
            BaseShapeView selectedComponent = this.objectLayer.getSelectedComponent();
            selectedComponent.selectionCallback = null;
            selectedComponent.selectionData = null;
        }
        // The curve overlay is cleared back to mode 1 with no curves, so the next panel starts
        // empty.
        this.selectionOverlay.setVisibility(View.GONE);
        final BezierEditView overlay = this.selectionOverlay;
        overlay.beziers.clear();
        overlay.mode = 1;
        overlay.touchPoint.set(0.0f, 0.0f);
        this.shapeEditor.setVisibility(View.GONE);
        ArrowLineView arrowLine = this.shapeEditor;
        ShapeView previousShape = arrowLine.arrowStyle;
        arrowLine.arrowStyle = null;
        this.drawView.setVisibility(View.GONE);
        FreehandView freehand = this.drawView;
        LinkedList drawings = freehand.drawings;
        // Leftover freehand strokes are dropped, with a redraw only when there were any.
        if (!drawings.isEmpty()) {
            drawings.clear();
            freehand.invalidate();
        }
        this.handleOverlay.detach();
        this.touchOverlay.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        try {
            // The pop runs synchronously, so the tag lookups below already see the state after it.
            fragmentManager.popBackStackImmediate();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ControlsFragment tools = (ControlsFragment) fragmentManager.findFragmentByTag("fragment_tools");
        if (tools != null) {
            transaction.show(tools);
        }
        EditorFragment options = (EditorFragment) fragmentManager.findFragmentByTag("option_expand");
        if (options != null) {
            transaction.remove(options);
        }
        try {
            transaction.commitAllowingStateLoss();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

        // A separate transaction removes tracked option fragments that are still alive; its commit
        // errors are ignored.
        FragmentTransaction refsTransaction = fragmentManager.beginTransaction();
        ArrayList<WeakReference<Fragment>> list = this.optionFragmentRefs;
        for (WeakReference<Fragment> reference : list) {
            Fragment fragment = reference.get();
            if (fragment != null) {
                refsTransaction.remove(fragment);
            }
        }
        try {
            refsTransaction.commitAllowingStateLoss();
        }
        catch (Exception exception) {}

        // The list is emptied whether or not the removal committed.
        list.clear();
        if (this.layersHiddenByTools) {
            restoreLayersPanel();
        }
        if (this.layersHidden) {
            setActionButtonsVisible(true);
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates. Example: at density 2.75, 60
     * dp is 165 px.
     */
    public final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getResources().getDisplayMetrics());
    }

    /**
     * Reaches the inherited back handling, skipping this class's confirmation logic;
     * callSuperBackPressed exposes it to other classes.
     */
    private void invokeSuperBackPressed() {
        super.onBackPressed();
    }
}
