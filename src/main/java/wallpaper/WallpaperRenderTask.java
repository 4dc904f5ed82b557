/*
 * Renders the wallpaper on the main thread. load records the path and builds an off-screen
 * PixelView once the surface size is known. setSurfaceSize replays load whenever the size changes.
 * start and stop control a self-reposting one-second tick that calls draw. draw locks the surface,
 * paints the black fill, the stretched blur and then the centred design, and always posts the
 * canvas it locked.
 */
package wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;

import myviews.wallaodd.editor.PixelView;

/**
 * Draws the wallpaper: the blurred background stretched over the screen and, centred on it, the
 * design in a PixelView kept off screen at the 1080:2340 ratio of the editor. It runs once a
 * second while the wallpaper is visible, so the clock texts follow the time.
 */
public final class WallpaperRenderTask implements Runnable {
    public final WallpaperEngine engine;
    public PixelView pixelView;
    /**
     * The ticks and the PixelView work all run on the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean running;
    private String path;
    private boolean fromAssets;

    public WallpaperRenderTask(WallpaperEngine engine) {
        this.engine = engine;
    }

    /**
     * Loads the design at path ("null" or a missing folder keeps the screen to the background).
     */
    public void load(String path, boolean fromAssets) {
        this.path = path;
        this.fromAssets = fromAssets;
        // With no size yet, only the path is kept; setSurfaceSize calls load again with it.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }
        // The string "null" is treated the same as a missing path; a folder path without data.qc
        // is also treated as no design when not loading from assets.
        if (path == null || path.equals("null") || (!fromAssets && !new File(path, "data.qc").exists())) {
            pixelView = null;
            draw();
            return;
        }
        int height = surfaceHeight;
        // Multiplying first keeps the precision: a height of 1920 gives 1920 × 1080 / 2340 = 886.
        int width = height * 1080 / 2340;
        PixelView view = new PixelView(engine.wallpaperService, null);
        view.setFrom("mobile");
        // The static preview size is set before loadProject so the project loads at this size.
        PixelView.setPreviewSize(width, height);
        view.loadProject(path, fromAssets);
        // The view is never attached to a window, so it is measured and laid out by hand; without
        // this getWidth would be 0 and the centring would be wrong.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        pixelView = view;
        draw();
    }

    public void setSurfaceSize(int width, int height) {
        boolean changed = width != surfaceWidth || height != surfaceHeight;
        surfaceWidth = width;
        surfaceHeight = height;
        // A null path means load has never been called, so there is nothing to reload.
        if (changed && path != null) {
            load(path, fromAssets);
        }
    }

    public void start() {
        // The running flag stops a second start from posting a second, parallel tick loop.
        if (!running) {
            running = true;
            handler.post(this);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        draw();
        // The task reschedules itself only while running, so stop ends the loop after the current
        // frame.
        if (running) {
            handler.postDelayed(this, 1000L);
        }
    }

    public void draw() {
        SurfaceHolder holder = engine.getSurfaceHolder();
        // surfaceWidth of 0 means no size has arrived yet.
        if (holder == null || surfaceWidth == 0) {
            return;
        }
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.BLACK);
            if (engine.blurBitmap != null) {
                canvas.drawBitmap(engine.blurBitmap, null, new Rect(0, 0, surfaceWidth, surfaceHeight), null);
            }
            PixelView view = pixelView;
            if (view != null) {
                canvas.save();
                // Example: a 1080×2400 surface gives a view width of 1107, so the x offset is
                // (1080 − 1107) / 2 = −13.5 and the design is cropped slightly at both sides.
                canvas.translate((surfaceWidth - view.getWidth()) / 2f, (surfaceHeight - view.getHeight()) / 2f);
                view.invalidate();
                view.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
