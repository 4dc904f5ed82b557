/*
 * Describes where an image comes from: type 0 means none, 1 a local file and 2 an asset, together
 * with a path and an asset-folder flag. It can be saved to a Bundle and rebuilt from one, with the
 * type stored under a string name.
 */
package wallpaper.cropping;

import android.os.Bundle;

public final class ImageSource {
    public int type;
    public String path;
    public boolean assetFolder;

    public ImageSource() {
        this.type = 0;
        this.path = null;
        this.assetFolder = false;
    }

    /**
     * setPath makes this a type 1 source even when the path is null.
     */
    public ImageSource(String path) {
        this.type = 0;
        this.path = null;
        this.assetFolder = false;
        setPath(path);
    }

    /**
     * Always builds a type 2 (asset) source.
     */
    public ImageSource(String path, boolean assetFolder) {
        this.assetFolder = assetFolder;
        this.type = 2;
        this.path = path;
    }

    /**
     * A null Bundle gives an empty source; a missing type key gives type 0.
     */
    public ImageSource(Bundle bundle) {
        this.type = 0;
        this.path = null;
        this.assetFolder = false;
        if (bundle != null) {
            this.assetFolder = bundle.getBoolean("imgSrcAssetFolder");
            this.path = bundle.getString("imgSrcPath");
            this.type = bundle.getString("imgSrcSourceType") != null ? parseType(bundle.getString("imgSrcSourceType")) : 0;
        }
    }

    /**
     * The name a source type is saved under: 1 "local_file", 2 "asset", anything else "none".
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "local_file";
            case 2:
                return "asset";
            default:
                return "none";
        }
    }

    /** The source type saved under a name; unknown names give 0 (no source). */
    public static int parseType(String name) {
        if ("local_file".equals(name)) {
            return 1;
        }
        if ("asset".equals(name)) {
            return 2;
        }
        return 0;
    }

    public final boolean isValid() {
        // Valid only with a non-zero type and a non-empty path.
        return (this.type == 0 || this.path == null || this.path.isEmpty()) ? false : true;
    }

    /**
     * The new object shares the same path String.
     */
    public final ImageSource copy() {
        ImageSource imageSource = new ImageSource();
        int i = this.type;
        String str = this.path;
        boolean z = this.assetFolder;
        imageSource.type = i;
        imageSource.path = str;
        imageSource.assetFolder = z;
        return imageSource;
    }

    public final void setPath(String path) {
        this.type = 1;
        this.path = path;
    }

    /**
     * Type 0 and a null path are left out of the Bundle; ImageSource(Bundle) reads their absence
     * back as 0 and null, so the round trip keeps them.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("imgSrcAssetFolder", this.assetFolder);
        int i = this.type;
        if (i != 0) {
            bundle.putString("imgSrcSourceType", typeName(i));
        }
        if (this.path != null) {
            bundle.putString("imgSrcPath", this.path);
        }
        return bundle;
    }
}
