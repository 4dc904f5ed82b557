/*
 * Provides one WallpaperEngine per onCreateEngine call, and each engine reaches the service for
 * its context and the design path. The path is read from the preferences only once, in onCreate,
 * so the engine sees whatever value was stored when the service started.
 */
package wallpaper;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;

/**
 * The app's live wallpaper: draws the design applied from the preview (wallpaperPath, read from
 * UtilSharedPreference) over its blurred background, and reloads both when the app sends the
 * "digitalclock.wallplive.dispaod.WALLPAPER_EVENT" broadcast.
 */
public class LiveWallpaperService extends WallpaperService {
    public Context context;
    public String wallpaperPath;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        wallpaperPath = UtilSharedPreference.getInstance(this).getKeyWallpaperPath();
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }
}
