/*
 * Builds a full-screen crop dialog around an ImageCropPreview and wires each toolbar button to a
 * CropClickListener with its own action code. It also adds a row of preset aspect-ratio buttons.
 * The image is loaded later by an ImageLoadRunnable posted to the preview, which fills bitmap and
 * imageSize. Preset buttons are handled by this class's own onClick, which fits the crop to the
 * tapped ratio and marks only the matching preset as selected. The OK button reports the result
 * through listener, which must be set for a crop to be delivered.
 */
package cropper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import digitalclock.wallplive.dispaod.R;

import java.util.Random;

import app.editor.actions.FileUtils;

import cydetec.waeditor.wamaker.Image.ImageCropPreview;
import cydetec.waeditor.wamaker.ZoomWidget;
import cydetec.waeditor.wamaker.controls.widgets.ZoomButton;
import wallpaper.cropping.ImageSource;
import widgets.SelectableIconView;
import editor.CropPreviewListener;
import crop.CropChangeListener;

public final class ImageCropDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Size read from the source before decoding; null until ImageLoadRunnable runs.
     */
    public int[] imageSize;
    /**
     * Two-element output size handed to CropListener on confirm when useNewDimsCheckBox is
     * checked; this class only allocates it.
     */
    public final int[] outputSize = new int[2];
    /**
     * Decoded and possibly downsampled bitmap, set by ImageLoadRunnable.
     */
    public Bitmap bitmap;
    public CropListener listener = null;
    /**
     * Inflated in the field initializer, so it already exists when the constructor body runs its
     * findViewById calls.
     */
    public final View contentView = getLayoutInflater().inflate(R.layout.image_cropper_dialog, null);

    // Элементы управления
    public final ImageCropPreview preview;
    public final LinearLayout lockButton;
    public final LinearLayout circleButton;
    public final ImageButton flipHorizontalButton;
    public final ImageButton flipVerticalButton;
    public final LinearLayout aspectButtons;
    /**
     * One LayoutParams object is shared by every aspect button: 40dp square, with 2dp margins set
     * in the constructor.
     */
    public final LinearLayout.LayoutParams aspectButtonParams;
    public final TextView sizeIndicator;
    public final ZoomWidget zoomWidget;
    public final AppCompatCheckBox useNewDimsCheckBox;

    public ImageCropDialog(Context context, ImageSource imageSource, RectF initialCropRect, int rotation, boolean isCircle, boolean useInitialRect, boolean isFlippedH, boolean isFlippedV, boolean canResize) {
        super(context, R.style.FullScreenDialog);

        // Инициализация UI элементов
        this.preview = (ImageCropPreview) contentView.findViewById(R.id.cropper_preview);
        LinearLayout rotCwButton = (LinearLayout) contentView.findViewById(R.id.crop_rot_cw);
        LinearLayout rotCcwButton = (LinearLayout) contentView.findViewById(R.id.crop_rot_ccw);
        ImageButton okButton = (ImageButton) contentView.findViewById(R.id.crop_ok);
        this.lockButton = (LinearLayout) contentView.findViewById(R.id.crop_lock);
        this.circleButton = (LinearLayout) contentView.findViewById(R.id.crop_circle);
        ImageButton cancelButton = (ImageButton) contentView.findViewById(R.id.crop_cancel);
        LinearLayout crop_all = (LinearLayout) contentView.findViewById(R.id.crop_all);
        this.flipHorizontalButton = (ImageButton) contentView.findViewById(R.id.crop_flip_h);
        this.flipVerticalButton = (ImageButton) contentView.findViewById(R.id.crop_flip_v);
        this.aspectButtons = (LinearLayout) contentView.findViewById(R.id.aspect_buttons_holder);
        this.aspectButtonParams = new LinearLayout.LayoutParams((int) FileUtils.dpToPx(40), (int) FileUtils.dpToPx(40));
        this.sizeIndicator = (TextView) contentView.findViewById(R.id.newsize_indicator);
        this.zoomWidget = (ZoomWidget) contentView.findViewById(R.id.cropper_zoomWidget);
        ZoomButton zoomButton = (ZoomButton) contentView.findViewById(R.id.cropper_zoomButton);
        this.useNewDimsCheckBox = (AppCompatCheckBox) contentView.findViewById(R.id.cropper_use_newdims);

        // The image load is posted rather than run here because the preview's width and height,
        // which are used to choose the sample size, are still zero inside the constructor.
        setView(contentView);

        // Загрузка изображения
        this.preview.post(new ImageLoadRunnable(this, imageSource, useInitialRect, initialCropRect, rotation, isCircle, isFlippedH, isFlippedV));

        // These codes must match the switch in CropClickListener: 3 and 4 rotate, 5 locks, 6
        // toggles circle mode, 7 cancels, and 8 falls to its default branch and resets the crop.
        rotCwButton.setOnClickListener(new CropClickListener(this, 3));
        rotCcwButton.setOnClickListener(new CropClickListener(this, 4));
        this.lockButton.setOnClickListener(new CropClickListener(this, 5));
        this.circleButton.setOnClickListener(new CropClickListener(this, 6));
        this.circleButton.setSelected(isCircle);
        cancelButton.setOnClickListener(new CropClickListener(this, 7));
        crop_all.setOnClickListener(new CropClickListener(this, 8));
        
        // The initial selection mirrors the flags passed in, which ImageLoadRunnable also copies
        // into the preview.
        this.flipHorizontalButton.setSelected(isFlippedH);
        this.flipVerticalButton.setSelected(isFlippedV);
        this.flipHorizontalButton.setOnClickListener(new CropClickListener(this, 0));
        this.flipVerticalButton.setOnClickListener(new CropClickListener(this, 1));

        int padding = (int) FileUtils.dpToPx(2);
        // Margins are set on the shared params before any aspect button is added with them.
        LinearLayout.LayoutParams params = this.aspectButtonParams;
        params.leftMargin = padding;
        params.topMargin = padding;
        params.bottomMargin = padding;
        params.rightMargin = padding;

        // Добавление кнопок для предустановленных размеров
        addAspectButton(1, 1);
        addAspectButton(16, 9);
        addAspectButton(4, 3);
        addAspectButton(3, 2);
        addAspectButton(9, 16);
        addAspectButton(3, 4);
        addAspectButton(2, 3);
        addAspectButton(4, 6);
        addAspectButton(6, 8);

        this.preview.setListener(new CropPreviewListener(this, 29));
        // Zoom is linked in both directions: the widget wraps the preview and notifies the button,
        // and the button forwards zoom requests to the widget.
        this.zoomWidget.setChild(this.preview);
        this.preview.setZoomWidget(this.zoomWidget);
        this.zoomWidget.setNotifyOnChange(zoomButton);
        zoomButton.setZoomListener(this.zoomWidget);

        // Only the views are hidden; the checkbox is still read on confirm, so its checked state
        // still decides whether outputSize is passed.
        if (!canResize) {
            this.sizeIndicator.setVisibility(View.GONE);
            this.useNewDimsCheckBox.setVisibility(View.GONE);
        }

        okButton.setOnClickListener(new CropClickListener(this, 2));
    }

    /**
     * Adds one preset button labelled like "16:9". Its columns and rows hold the ratio that
     * onClick reads back, and a random id lets onClick tell the tapped button apart from the
     * others.
     */
    public final void addAspectButton(int width, int height) {
        SelectableIconView selectableIconView = new SelectableIconView(this.contentView.getContext());
        int identifier = new Random().nextInt();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the inset is 4dp converted to pixels.
        selectableIconView.inset = TypedValue.applyDimension(1, 4.0f, selectableIconView.getResources().getDisplayMetrics());
        selectableIconView.bounds = null;
        selectableIconView.textArea = null;
        selectableIconView.squareArea = null;
        selectableIconView.gridArea = null;
        int normalColor = Color.parseColor("#FFFFFF");
        selectableIconView.normalColor = normalColor;
        int selectedColor = Color.parseColor("#EDFF8C");
        selectableIconView.selectedColor = selectedColor;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint textPaint = new Paint(1);
        selectableIconView.textPaint = textPaint;
        Paint gridPaint = new Paint(1);
        selectableIconView.gridPaint = gridPaint;
        selectableIconView.columns = -1;
        selectableIconView.rows = -1;
        selectableIconView.setOnClickListener(this);

        selectableIconView.columns = width;
        selectableIconView.rows = height;
        // A newly created view is not selected, so both paints start in the normal colour.
        textPaint.setColor(selectableIconView.isSelected() ? selectedColor : normalColor);
        gridPaint.setColor(selectableIconView.isSelected() ? selectedColor : normalColor);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(TypedValue.applyDimension(1, 1.0f, selectableIconView.getResources().getDisplayMetrics()));
        selectableIconView.text = width + ":" + height;
        selectableIconView.setId(identifier);

        this.aspectButtons.addView(selectableIconView, this.aspectButtonParams);
    }

    /**
     * Posts the fit through AspectRunnable mode 0, which calls preview.fitCropToSize later. The
     * lock button is marked selected at once rather than read from cornersHidden, as onClick does.
     */
    public final void applyAspectRatio(int width, int height) {
        ImageCropPreview cropPreview = this.preview;
        if (cropPreview != null) {
            cropPreview.post(new AspectRunnable(this, width, height, 0));
            this.lockButton.setSelected(true);
        }
    }

    @Override
    public final void onClick(View view) {
        // Only preset buttons are handled; any other view passed here is ignored.
        if (view instanceof SelectableIconView) {
            SelectableIconView selectableIconView = (SelectableIconView) view;
            ImageCropPreview cropPreview = this.preview;
            if (cropPreview != null) {
                // Применение нового соотношения сторон
                cropPreview.fitCropToSize(selectableIconView.columns, selectableIconView.rows);
                // The lock button follows cornersHidden as fitCropToSize left it.
                this.lockButton.setSelected(cropPreview.cornersHidden);
            }
            ViewGroup viewGroup = this.aspectButtons;
            int childCount = viewGroup.getChildCount();
            // Selection is by id, so only children whose id matches the tapped one stay selected;
            // invalidate makes each redraw in its new state.
            for (int i = 0; i < childCount; i++) {
                // Выделение выбранной кнопки
                viewGroup.getChildAt(i).setSelected(viewGroup.getChildAt(i).getId() == view.getId());
                viewGroup.getChildAt(i).invalidate();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height, stretching the window over the screen.
            getWindow().setLayout(-1, -1);
        }
    }
}
