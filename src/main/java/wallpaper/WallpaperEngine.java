package wallpaper;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import java.io.File;

import cydetec.waeditor.wamaker.myUtils.UtilSharedPreference;
import receivers.AppBroadcastReceiver;

/**
 * Engine of LiveWallpaperService. While visible it redraws the design once a second
 * (WallpaperRenderTask) over blurBitmap, the blurred picture of the design. It listens for
 * WALLPAPER_EVENT (AppBroadcastReceiver's wallpaper branch), which reloads both after the user
 * applies another design.
 */
public final class WallpaperEngine extends WallpaperService.Engine {
    /**
     * Service that created this engine; supplies the context and the design path.
     */
    public final LiveWallpaperService wallpaperService;
    public final WallpaperRenderTask wallpaperRenderTask;
    public Bitmap blurBitmap;
    private final AppBroadcastReceiver wallpaperReceiver;

    public WallpaperEngine(LiveWallpaperService service) {
        // Engine is an inner class of WallpaperService, so it must be built on the enclosing
        // service instance.
        service.super();
        this.wallpaperService = service;
        this.wallpaperRenderTask = new WallpaperRenderTask(this);
        this.wallpaperReceiver = new AppBroadcastReceiver(this, 7);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        String blurPath = UtilSharedPreference.getInstance(wallpaperService.context).getBlurPath();
        // The blur file is optional; without it the render task draws the design on plain black.
        if (new File(blurPath).exists()) {
            blurBitmap = BitmapFactory.decodeFile(blurPath);
        }
        // At this point the surface size is still unknown, so load only records the path;
        // setSurfaceSize loads the design once the size arrives.
        wallpaperRenderTask.load(wallpaperService.wallpaperPath, false);
        IntentFilter filter = new IntentFilter("digitalclock.wallplive.dispaod.WALLPAPER_EVENT");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside the app.
        ContextCompat.registerReceiver(wallpaperService, wallpaperReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            wallpaperRenderTask.start();
        } else {
            wallpaperRenderTask.stop();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // A new size reloads the design at that height, and the frame is drawn at once whether or
        // not the wallpaper is visible.
        wallpaperRenderTask.setSurfaceSize(width, height);
        wallpaperRenderTask.draw();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // The ticks are stopped before the surface goes away, so that no queued draw locks a
        // destroyed surface.
        wallpaperRenderTask.stop();
        super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onDestroy() {
        wallpaperRenderTask.stop();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // which is swallowed here.
        try {
            wallpaperService.unregisterReceiver(wallpaperReceiver);
        } catch (IllegalArgumentException ignored) {
            // never registered
        }
        super.onDestroy();
    }
}
