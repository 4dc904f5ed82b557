package app.image;

import android.os.Bundle;


/**
 * Describes where an image comes from: a source type, a path and
 * whether the path points into the assets.
 */
public final class ImageSource {

	/**
	 * 0 means no source. The path constructors set 1 or 2, and Bundle restore parses the stored
	 * type.
	 */
	public int sourceType;
	public boolean fromAssets;
	public String path;

	public ImageSource() {
		fromAssets = false;
		sourceType = 0; // none
	}

	public ImageSource(String assetPath) {
		fromAssets = false;
		sourceType = 1;
		path = assetPath;
	}

	public ImageSource(String assetPath, boolean fromAssets) {
		this.fromAssets = fromAssets;
		sourceType = 2;
		path = assetPath;
	}

	/**
	 * Restores an ImageSource from a Bundle.
	 */
	public ImageSource(Bundle bundle) {
		fromAssets = false;
		sourceType = 0;
		// A null bundle, or a missing type key, leaves type 0, which makes the source invalid.
		if (bundle != null) {
			fromAssets = bundle.getBoolean("imgSrcAssetFolder");
			path = bundle.getString("imgSrcPath");
			sourceType = bundle.getString("imgSrcSourceType") != null ?
					wallpaper.cropping.ImageSource.parseType(bundle.getString("imgSrcSourceType")) : 0;
		}
	}

	/**
	 * Returns true if this ImageSource has a valid source type and non-empty path.
	 */
	public final boolean isValid() {
		// Type 0, a null path or an empty path each make the source invalid.
		return sourceType != 0 &&
				path != null &&
				!path.isEmpty();
	}

	/**
	 * Returns a copy of this ImageSource.
	 */
	public final ImageSource copy() {
		// Field-by-field copy. The path string is shared, not duplicated.
		ImageSource copy = new ImageSource();
		int sourceType = this.sourceType;
		String path = this.path;
		boolean fromAssets = this.fromAssets;
		copy.sourceType = sourceType;
		copy.path = path;
		copy.fromAssets = fromAssets;
		return copy;
	}
}
