/*
 * Receives the crop rectangle from the crop dialog and passes it, with the image path and the
 * dialog's other options, to the shared callback's applyStickerFromShape, then closes the picker
 * activity. Both action values take this same path.
 */
package subscription.billing;

import android.app.Activity;
import android.graphics.RectF;

import cropper.CropListener;
import app.media.callbacks.MultiCallback;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class CropResultListener implements CropListener {
    public final int action;
    public final WABgStickerChangeActivity activity;
    /**
     * Path of the cached image the crop was made on; it is sent unchanged with the crop result.
     */
    public final String imagePath;

    public CropResultListener(WABgStickerChangeActivity wABgStickerChangeActivity, String string2, int n) {
        this.action = n;
        this.activity = wABgStickerChangeActivity;
        this.imagePath = string2;
    }

    @Override
    public final void onCrop(RectF rectF, int n, boolean bl, boolean bl2, boolean bl3, int[] nArray) {
        Activity activity = this.activity;
        switch (this.action) {
            case 0: {
                MultiCallback.getInstance().applyStickerFromShape(this.imagePath, rectF, n, bl, bl2, bl3, nArray);
                activity.finish();
                return;
            }
            default: 
        }
        MultiCallback.getInstance().applyStickerFromShape(this.imagePath, rectF, n, bl, bl2, bl3, nArray);
        activity.finish();
    }
}
