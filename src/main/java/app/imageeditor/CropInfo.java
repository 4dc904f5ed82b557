/*
 * Holds a crop rectangle, rotation, a circular flag and two extra flags for one shape, and
 * converts them to and from a Bundle. toBundle stores each rectangle edge as an int scaled by
 * 1000, and the constructor scales it back by 0.001. The two must therefore share the same key
 * names and factor.
 */
package app.imageeditor;

import android.graphics.RectF;
import android.os.Bundle;

public final class CropInfo {

    public final int shape;
    public final RectF cropRect;
    public int rotation;
    public boolean circular;
    public boolean extraFlag1;
    public boolean extraFlag2;

    /**
     * Without a bundle the rect spans 0 to 100 on both axes and every flag is false. With a
     * bundle, missing keys read as 0 or false under Bundle's defaults, so an empty bundle yields a
     * zero-size rect.
     */
    public CropInfo(int shape, Bundle bundle) {
        this.shape = shape;
        {
            this.cropRect = new RectF(0, 0, 100, 100);
            this.rotation = 0;
            this.circular = false;
            this.extraFlag1 = false;
            this.extraFlag2 = false;

            if (bundle != null) {
                // Edges round-trip with three decimals, truncated toward zero: a left edge of
                // 12.3456 is stored by toBundle as 12345 and read back as 12.345.
                this.cropRect.set(
                        bundle.getInt("cropInfoPorLeft") * 0.001F,
                        bundle.getInt("cropInfoPorTop") * 0.001F,
                        bundle.getInt("cropInfoPorRight") * 0.001F,
                        bundle.getInt("cropInfoPorBottom") * 0.001F
                );
                this.rotation = bundle.getInt("cropInfRot");
                this.circular = bundle.getBoolean("cropInfCirc");
                this.extraFlag1 = bundle.getBoolean("n7gV4v");
                this.extraFlag2 = bundle.getBoolean("mHbGHc");
            }
        }
    }

    /**
     * Each getter returns the same field whichever shape value is set.
     */
    public final RectF getCropRect() {
        switch (this.shape) {
            case 0:
                return this.cropRect;
            default:
                return this.cropRect;
        }
    }

    public final int getRotation() {
        switch (this.shape) {
            case 0:
                return this.rotation;
            default:
                return this.rotation;
        }
    }

    public final boolean isExtraFlag1() {
        switch (this.shape) {
            case 0:

                return this.extraFlag1;
            default:
                return this.extraFlag1;
        }
    }

    public final boolean isExtraFlag2() {
        switch (this.shape) {
            case 0:

                return this.extraFlag2;
            default:
                return this.extraFlag2;
        }
    }

    /**
     * shape is not written here; callers pass it separately to the constructor.
     */
    public static Bundle toBundle(RectF cropRect, int rotation, boolean circular, boolean extraFlag1, boolean extraFlag2) {
        Bundle bundle = new Bundle();
        bundle.putInt("cropInfoPorLeft", (int) (cropRect.left * 1000));
        bundle.putInt("cropInfoPorTop", (int) (cropRect.top * 1000));
        bundle.putInt("cropInfoPorRight", (int) (cropRect.right * 1000));
        bundle.putInt("cropInfoPorBottom", (int) (cropRect.bottom * 1000));
        bundle.putInt("cropInfRot", rotation);
        bundle.putBoolean("cropInfCirc", circular);
        bundle.putBoolean("mHbGHc", extraFlag2);
        bundle.putBoolean("n7gV4v", extraFlag1);
        return bundle;
    }
}
