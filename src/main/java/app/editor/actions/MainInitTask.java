/*
 * Runs editor operations on MainActivity's shared state. Each operation changes activity fields
 * such as objectLayer, backgroundState, fixLabel, bgLabel and pendingState, or the static
 * historyStack and workArea. Modes 16–25 add a text overlay through doAction(1) and give it a
 * label and sample text. Modes 5–15 store a label in fixLabel and then call doAction(29). Other
 * modes choose background labels, run the autosave check, resize the selected text or start the
 * camera. Any mode not listed takes the startup path, which restores pendingState, imports a
 * shared image or loads a project, and then posts a UiTask.
 */
package app.editor.actions;

import history.EditHistory;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;


import animation.TaskRunnable;
import cropper.ImageCropDialog;
import components.ActionKind;
import tasks.AsyncTaskRunner;
import app.wallpaper.callbacks.MultiCallback;
import textoverlay.TextOverlayView;
import wallpaper.cropping.CropState;
import wallpaper.cropping.ImageSource;

import digitalclock.wallplive.dispaod.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import cydetec.waeditor.wamaker.MainActivity;

// Runs one of the editor's actions, chosen by mode.
public final class MainInitTask implements Runnable {
    
    /**
     * Chooses the branch in run; values 0 to 26 have their own cases and every other value takes
     * the startup branch.
     */
    public final int mode;
    /**
     * Every branch reads or changes this activity's fields or calls its helpers.
     */
    public final MainActivity activity;

    public MainInitTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        switch (mode) {
        case 26: {
            // The new shape is an asset-folder source of type 2 at "misc/empty", added at 240 dp
            // square after dpToPx converts that size to pixels.
            ImageSource source = new ImageSource();
            source.assetFolder = true;
            source.type = 2;
            source.path = "misc/empty";
            activity.objectLayer.addShape(1, source, activity.dpToPx(240), activity.dpToPx(240));
            break;
        }

        case 25:
            // The overlay is looked up only after doAction(1) returns, so it is whichever entry
            // selectedTextId points to at that moment.
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                // The label "ss" is stored on the overlay as it stands. The next block gives it
                // the white sample "00".
                overlay.setLabel("ss");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("00", Color.WHITE, true);
            }
            // Runs after both the label and the sample text are set, so the default style applies
            // to the finished overlay.
            activity.applyDefaultTextStyle();
            break;

        // Same three steps as above with the label "mm" and sample "00".
        case 24:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("mm");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("00", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;

        // The hh_12 and hh_24 branches differ only in their label; both show "00".
        case 23:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("hh_12");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("00", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;
        case 22:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("hh_24");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("00", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;

        // Three-digit sample "000" for the "com_txt_hear_rate" label.
        case 21:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("com_txt_hear_rate");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("000", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;
        // The only month sample here is text rather than digits: "Jan" under the label "mmm".
        case 20:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("mmm");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("Jan", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;


        // Five-digit sample "00000", so the overlay starts at the width of a five-figure value.
        case 19:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("com_txt_step");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("00000", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;

        // The sample "000%" includes the percent sign along with three digits.
        case 18:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("com_txt_battery");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("000%", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;

        case 17:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("com_txt_date");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("00", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;
        // Day-of-week overlay uses the text sample "Mon" rather than digits.
        case 16:
            activity.doAction(1);

            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.setLabel("com_txt_day_of_week");
            }
            {
                TextOverlayView overlay = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);

                overlay.applyText("Mon", Color.WHITE, true);
            }
            activity.applyDefaultTextStyle();
            break;

        case 15:
            // Cases 15 down to 5 all write fixLabel before calling doAction(29), so the field
            // holds the branch's label for the whole of that call.
            activity.fixLabel = "img_anim_second";
            activity.doAction(29);
            break;

        case 14:
            activity.fixLabel = "img_anim_minute";
            activity.doAction(29);
            break;

        case 13:
            activity.fixLabel = "img_anim_hour";
            activity.doAction(29);
            break;

        case 12:
            activity.fixLabel = "img_anim_hour_24";
            activity.doAction(29);
            break;

        case 11:
            activity.fixLabel = "img_anim_heart";
            activity.doAction(29);
            break;

        case 10:
            activity.fixLabel = "img_anim_month";
            activity.doAction(29);
            break;

        case 9:
            activity.fixLabel = "img_anim_step";
            activity.doAction(29);
            break;

        case 8:
            activity.fixLabel = "img_anim_battery";
            activity.doAction(29);
            break;

        case 7:
            activity.fixLabel = "img_anim_month_days";
            activity.doAction(29);
            break;

        case 6:
            activity.fixLabel = "img_anim_week_days";
            activity.doAction(29);
            break;

        case 5:
            activity.fixLabel = "fix_img";
            activity.doAction(29);

            break;




            //background

        case 4: {
            // The order is: label, edit mode 1, rotation reset to 0, then the preview is refreshed
            // before sendBackgroundAction runs.
            activity.bgLabel = "bg_anim_img";
            CropState state = activity.backgroundState;
            state.setEditMode(1);
            state.rotationDegrees = 0;
            activity.refreshPreview();
            activity.sendBackgroundAction();

            break;
        }

        case 3:
            // Only bgLabel changes; nothing is refreshed or sent.
            activity.bgLabel = "bg_fix_img";
            break;


        case 2:
            // the next autosave check waits twice as long after a save was started
            int delayFactor = 1;
            try {
                // A save starts only when history has entries and either marker is null or they
                // differ. For example, three entries with savedMarker equal to currentMarker start
                // no save and keep the factor at 1.
                if (((List) MainActivity.historyStack.entries).size() > 0) {
                    if (MainActivity.historyStack.currentMarker == null || MainActivity.historyStack.savedMarker == null || !MainActivity.historyStack.savedMarker.equals(MainActivity.historyStack.currentMarker)) {
                        // MultiCallback.refresh is handed to AsyncTaskRunner.execute instead of
                        // being called inline, so this method does not wait for it.
                        AsyncTaskRunner.execute(new MultiCallback(this, 0)::refresh);
                        delayFactor = 2;
                    }
                }
            } catch (Exception e) {
                // Errors are only printed. The finally block still reschedules the check.
                e.printStackTrace();
            } finally {
                // Re-posting from finally keeps the autosave loop going after an exception. With
                // an interval of 30000 ms and a save started, the next check comes after 60000 ms.
                activity.handler.postDelayed(activity.autosaveTask, activity.autosaveIntervalMs * delayFactor);
            }
            break;

        case 1:
            // -1 means no text is selected, and the branch does nothing.
            if (activity.objectLayer.selectedTextId != -1) {
                TextOverlayView text = (TextOverlayView) activity.objectLayer.texts.get(activity.objectLayer.selectedTextId);
                if (text != null) {
                    // The overlay's current bundle is pushed before it is changed, so the history
                    // entry holds its state from before this resize.
                    MainActivity.historyStack.push(text.toBundle(), ActionKind.text_action, text.textReference);
                    // Caps the text at three quarters of the work area width, truncated to int.
                    // For example, a width of 1080 gives 810.
                    text.setMax((int) (MainActivity.workArea.getAreaWidth() * 0.75f));
                    text.setTextAlign(17);
                    // Posting to the view runs the TaskRunnable later on the UI thread, after the
                    // changes above have been made.
                    text.post(new TaskRunnable(24, this, text));
                }
            }
            break;

        case 0:
            // Camera capture: the photo is written to a file the app creates, which is shared with
            // the camera app through a FileProvider URI.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File file = null;
                try {
                    // An IOException leaves file null, which leads to the error_get_image message.
                    file = activity.createCameraFile();
                } catch (IOException ioException) {
                    // file stays null and the error is shown below
                }
                // Continue only if there's no error creating the file.
                if (file != null) {
                    // The content URI is built through FileProvider for the file just created, so
                    // the camera app receives a content URI for it.
                    Uri uri = FileProvider.getUriForFile(activity, "cydetec.festivalsdays.postmaker.fileprovider", file);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Request code 16 tells this activity's result handling that the reply comes
                    // from this capture.
                    activity.startActivityForResult(intent, 16);
                } else {
                    String message = activity.getString(R.string.error_get_image);
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            } else {
                String message = activity.getString(R.string.error_get_camera);
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
            break;

        default:

            // A non-null pendingState means stored screen state should be restored. Null means a
            // fresh start decided by the launching intent.
            final Bundle pendingState = activity.pendingState;

            if(pendingState==null) {

                String action;
                Intent localIntent = activity.getIntent();
                String type = localIntent.getType();
                action = localIntent.getAction();

                boolean received = Intent.ACTION_SEND.equals(action) || Intent.ACTION_EDIT.equals(action) || Intent.ACTION_VIEW.equals(action);
                if (received && type != null && type.startsWith("image/")) {

                    // it's an image to edit
                    new ProjectLoader(activity,"presets/z.blank",0).run();

                    // EDIT and VIEW carry the image in the intent data, while SEND carries it in
                    // EXTRA_STREAM.
                    Uri rawUri =  Intent.ACTION_EDIT.equals(action) || Intent.ACTION_VIEW.equals(action) ? localIntent.getData() : Intent.ACTION_SEND.equals(action) ? (Uri) localIntent.getParcelableExtra(Intent.EXTRA_STREAM) : null;


                    // launch the cropping at the end of the load

                    try {
                        // The path returned here is used both for the dialog's ImageSource and for
                        // the callback that applies the crop.
                        String path = activity.importImageToCache(rawUri);

                        ImageSource source = new ImageSource();
                        source.setPath(path);


                        // launch the cropping
                        ImageCropDialog dialog = new ImageCropDialog( activity, source,
                                null, 0,
                                false, false, false, false, true);

                        // keep image ratio
                        CropState state = this.activity.backgroundState;

                        // When the background size is known, the crop is held to
                        // previewWidth:previewHeight. For example, 1080 by 1920 keeps a 9:16
                        // frame.
                        if (state.sizeKnown) {
                            dialog.applyAspectRatio(state.previewWidth, state.previewHeight);
                        }

                        // Mode 0 of ImageLoadCallback writes the crop result into backgroundState
                        // and records a history change.
                        dialog.listener = new ImageLoadCallback(activity,path,0);


                        dialog.show();



                    } catch (Throwable th) {
                        // Any Throwable from the import or the dialog only shows error_load_image;
                        // the load still continues to the UiTask post.
                        Toast.makeText(activity.getApplicationContext(), activity.getString( R.string.error_load_image), Toast.LENGTH_SHORT).show();
                    }



                } else if (!activity.isEditMode) {
                    /* this is the default operation, or the regular operation
                     * of the app: the app is not used to edit
                     * a single image
                     */


                    activity.backgroundState.setFromAssets(activity, "myaod/default_bg.png");

                    // Without a preview panel, both sizes fall back to 1.
                    float areaHeight = activity.previewPanel!= null?activity.previewPanel.getHeight():1;
                    float areaWidth = activity.previewPanel != null?activity.previewPanel.getWidth():1;


                    // Uses the smaller scale so the background fits inside the panel while keeping
                    // its aspect ratio. For example, a 1000 by 2000 panel and a 500 by 500 image
                    // give min(2, 4) = 2, so the result is 1000 by 1000.
                    float ratio = Math.min(areaWidth / (float) activity.backgroundState.previewWidth, areaHeight / (float) activity.backgroundState.previewHeight);

                    float heightResize = (ratio * ((float) activity.backgroundState.previewHeight));
                    float widthResize = (ratio * ((float) activity.backgroundState.previewWidth));


                    Log.e("setDefaultValue", "setDefaultValue: "+activity.backgroundState.previewWidth+"___"+ activity.backgroundState.previewHeight);

                    // The casts truncate the fractional pixels.
                    activity.workingArea.getLayoutParams().height = (int) heightResize;
                    activity.workingArea.getLayoutParams().width = (int) widthResize;
                    // Needed so the new layout width and height take effect.
                    activity.workingArea.requestLayout();


                } else {


                    // simply open the given file
                    String path = activity.editFilePath;

                    Log.e("My_Test", "11: "+ path  );

                    // Mode 1 of ProjectLoader opens editFilePath, the same call the recovery
                    // dialog makes for a chosen entry.
                    new ProjectLoader(activity,path,1).run();

                }
            }else {
                // recover the stored state

                activity.setScreenContent(pendingState);
                // The history change is reported after setScreenContent has applied the stored
                // content.
                activity.onHistoryChanged(false);


                EditHistory local = MainActivity.historyStack;
                // The "historyUndo" keys are list indices as strings, and each bundle is inserted
                // at its index. A key that is not a number, or an index past the list's current
                // size, throws, and the catch then empties the whole list.
                Bundle bu = this.activity.pendingState.getBundle("historyUndo");
                if (bu != null) {

                    ((List) local.entries).clear();
                    try {
                        for (String st : bu.keySet()) {
                            int el = Integer.valueOf(st);
                            ((List) local.entries).add(el, bu.getBundle(st));
                            // The history is notified after each insert, not once at the end.
                            local.notifyChanged();
                        }


                    } catch (Exception e) {
                        ((List) local.entries).size();
                        ((List) local.entries).clear();
                        local.notifyChanged();
                    }
                }
            }

                // Posted in every startup path, so UiTask mode 2 runs on the UI thread after this
                // method returns.
                activity.workingArea.post(new UiTask(new ActivityHolder(activity),2));


            break;

        }
    }
}
