package app.image;

import android.graphics.RectF;

import app.editor.actions.BackgroundGradient;
import app.editor.actions.FileUtils;

/**
 * Mutable state holder for an image source and its options.
 */
public final class ImageState {

	public ImageSource source;
	public RectF bounds;
	public BackgroundGradient shape;
	public boolean enabled;
	public boolean changed;
	public boolean flippedHorizontally, flippedVertically;
	public int mode, level, count;

	/**
	 * Sets the image source, marking as changed if different from current.
	 */
	public final void setSource(ImageSource newSource) {
		ImageSource currentSource = this.source;
		boolean same = false;
		// Invalid sources never count as equal and always replace the current one. Both
		// this.source and newSource must be non-null here.
		if (newSource.isValid() && currentSource.isValid() &&
				currentSource.sourceType == newSource.sourceType) {
			String newPath = newSource.path;
			String currentPath = currentSource.path;
			int sdkInt = FileUtils.sdkInt;
			same = (newPath == null ? currentPath == null : newPath.equals(currentPath)) &&
					newSource.fromAssets == currentSource.fromAssets;
		}
		// An equal source keeps the existing object and leaves changed as it was.
		if (!same) {
			this.source = newSource;
			changed = true;
		}
	}
}
