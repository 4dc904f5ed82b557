/*
 * One callback per crop change, with floats so fractional percentages are kept.
 */
package crop;

/**
 * Told when the crop of an ImageCropPreview changes: its width and height in percent of the image
 * (0 to 100), and whether the image is turned by an odd number of quarter turns.
 */
public interface CropChangeListener {
    void onCropChanged(float widthPercent, float heightPercent, boolean rotated);
}
