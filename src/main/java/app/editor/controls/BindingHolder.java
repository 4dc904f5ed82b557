/*
 * Binds option-panel controls to the editor, with behaviour chosen by kind. As a slider callback,
 * kind 11 rotates the current text and kind 9 sets its reflection, and both show the value on the
 * panel row. As a background task, kind 10 lists the backgrounds asset folder, decodes small
 * thumbnails off the UI thread, and posts a preset button for each thumbnail back to it. Each
 * button sets that asset as the background and records a history change. The loading bar is hidden
 * once every thumbnail has been queued.
 */
package app.editor.controls;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

import callbacks.IntBoolCallback;
import tasks.ActionCallback;
import tasks.AsyncTaskRunner;
import textoverlay.TextOverlayView;
import widgets.PresetItemView;
import widgets.PresetsLoadingPanel;
import widgets.SliderRow;
import widgets.ToggleRow;
import widgets.UnitValueRow;

/**
 * Helpers of the option panels, chosen by kind. Kind 11 is the text rotation slider (panel 5),
 * kind 9 the reflection offset slider (panel 17): each shows its value on its label and applies
 * it. Kind 10 loads the background presets (panel 43) off the UI thread: every image of the
 * "backgrounds" asset folder becomes a preset button that sets it as the background.
 */
public final class BindingHolder implements IntBoolCallback, ActionCallback {
    public static final String PRESETS_FOLDER = "backgrounds";
    public final EditorFragment fragment;
    /**
     * What this refers to depends on kind: the reflection toggle for kind 9 and the AssetManager
     * for kind 10.
     */
    public final Object source;
    /**
     * For the slider kinds, the value row that shows the number. For kind 10, the loading panel.
     */
    public final Object panel;
    public final int kind;

    public BindingHolder(EditorFragment fragment, Object source, Object panel, int kind) {
        this.fragment = fragment;
        this.source = source;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(int value, boolean fromUser) {
        TextOverlayView text = fragment.currentText();
        // Without a current text even the label is left unchanged.
        if (text == null) {
            return;
        }
        ((UnitValueRow) panel).setValue(value);
        // The label is updated before this check. Rotation applies only to changes from the user,
        // so setting the slider from code does not rotate the text again.
        if (kind == 11) {
            if (fromUser) {
                text.setRotationDegrees(value);
            }
        } else if (kind == 9) {
            // The toggle's state is read again on every slider change, so moving the offset also
            // applies the current on or off state.
            text.reflectionEnabled = ((ToggleRow) source).getState();
            text.reflectionOffset = value;
            text.markDirty();
        }
    }

    @Override
    public void execute() {
        // Only the presets kind has background work. The other kinds do nothing here.
        if (kind != 10) {
            return;
        }
        AssetManager assets = (AssetManager) source;
        String[] names;
        try {
            // A folder that cannot be listed counts as empty, so the loading bar is still hidden
            // below.
            names = assets.list(PRESETS_FOLDER);
        } catch (Exception e) {
            names = new String[0];
        }
        if (names != null) {
            for (String name : names) {
                String path = PRESETS_FOLDER + "/" + name;
                Bitmap thumb;
                try (InputStream in = assets.open(path)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Sample size 8 decodes at one eighth of each side, about 1/64 of the pixels,
                    // which is enough for a 56 dp icon.
                    options.inSampleSize = 8;
                    thumb = BitmapFactory.decodeStream(in, null, options);
                } catch (Exception e) {
                    // An asset that cannot be opened or read is skipped, and the rest still load.
                    continue;
                }
                if (thumb == null) {
                    continue;
                }
                // Views must be built on the UI thread, so only the decoded thumbnail crosses
                // over. path and thumb are effectively final per loop pass, so each posted task
                // keeps its own pair.
                AsyncTaskRunner.post(() -> addPreset(path, thumb));
            }
        }
        // Posted after every thumbnail, so the bar goes away only once all presets have been
        // queued.
        AsyncTaskRunner.post(() -> ((PresetsLoadingPanel) panel).progressBar.setVisibility(View.GONE));
    }

    private void addPreset(String path, Bitmap thumb) {
        // Posted tasks can run after the fragment is gone. They are dropped then, so nothing is
        // built on a dead view tree.
        if (fragment.destroyed || fragment.rootView == null) {
            return;
        }
        PresetItemView item = new PresetItemView(fragment.rootView.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(item.getContext());
        icon.setImageBitmap(thumb);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.icon = icon;
        // A square icon of 56 dp. CENTER_CROP fills it without distortion by trimming the longer
        // side.
        int size = fragment.dpToPx(56);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        item.setOnClickListener(v -> {
            // The asset path is captured per item. The background is set from the application
            // context, and the history update follows it.
            fragment.mainActivity.backgroundState.setFromAssets(fragment.mainActivity.getApplicationContext(), path);
            fragment.mainActivity.onHistoryChanged(true);
        });
        new ViewAttachCallback(this, item, 0).onTriggered();
    }
}
