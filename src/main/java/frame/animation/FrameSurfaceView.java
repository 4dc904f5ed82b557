/*
 * Plays a frame animation on a SurfaceView from a background thread, decoding one image file per
 * frame. RenderThread calls renderFrame in a loop. renderFrame picks the next frame index from
 * counters kept on the FrameAnimationView subclass, decodes that frame's file through BitmapPool,
 * scales it to the canvas, holds the locked canvas for the frame's duration and then posts it.
 * SurfaceCallback sets running and the surface size from the UI thread, so both draw methods read
 * running again before posting. Detaching from the window calls release.
 */
package frame.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceView;

import streams.BitmapDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.limlee.hiframeanimationlib.FrameAnimationView;

import buffers.BufferedInput;

/**
 * A {@link SurfaceView} base class for Animating views
 *
 */
public abstract class FrameSurfaceView extends SurfaceView {
    /**
     * Target loop period in milliseconds; RenderThread sleeps state minus the time renderFrame
     * took.
     */
    public int state;
    public RenderThread renderThread;
    public boolean started;
    /**
     * Set by SurfaceCallback.surfaceChanged; while either is 0, renderFrame draws nothing and
     * returns 0.
     */
    public volatile int surfaceWidth;
    public volatile int surfaceHeight;
    public volatile boolean running;
    /**
     * Static, so it is shared by every instance and by every render thread that draws through
     * drawFrame or renderFrame.
     */
    public final static RectF tmpRect = new RectF();
    /**
     * The CLEAR transfer mode erases the covered pixels to fully transparent, whatever the paint
     * color.
     */
    public final static Paint clearPaint = new Paint();
    static {
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setColor(Color.TRANSPARENT);
    }

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * Blanks the whole surface; it is called when the surface is created and while the view is not
     * shown.
     */
    public final void drawFrame() {
        if (running) {
            final Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                tmpRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawRect(tmpRect, clearPaint);
                // running is read again because surfaceDestroyed can clear it on the UI thread
                // while this thread holds the canvas.
                if (running) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    /**
     * Returns the milliseconds spent, including the sleep for the frame's duration. It returns 0
     * when nothing was drawn because the surface is stopped, has no size, or the view is hidden.
     */
    public final long renderFrame() {
        if (!this.running) {
            return 0;
        }

        if (surfaceWidth == 0 || surfaceHeight == 0) {
            return 0;
        }

        if (!this.isShown()) {
            this.drawFrame();
            return 0;
        }

        long startTime = SystemClock.uptimeMillis();
        if (this.running) {
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {


                //Main code for showing frames on surface view




                FrameAnimationView ai = (FrameAnimationView) this;
                ArrayList<FrameData> frms = ai.o;
                int framesCount = frms.size() ;
                int lastFrame = framesCount - 1;
                long systemTimeForFrames = SystemClock.uptimeMillis();
                // Fires the mode 0 callback once per cycle. ai.n is cleared before posting, so
                // later passes skip this block until landing on frame 0 sets ai.n again. ai.k and
                // ai.m are reset to 0.
                if (ai.k != 0L &&
                        systemTimeForFrames - ai.k >= ai.l &&
                        ai.j &&
                        ai.n.get()
                ) {
                    ai.n.set(false);
                    ai.post(new FrameCallback(ai, 0));
                    ai.k = 0L;
                    ai.m = 0;
                }

                // Pick the next frame: hold on the last one, or wrap to the first once the interval has passed.
                int maxIndex = ai.i + 1;
                if (ai.j && maxIndex > lastFrame) {
                    maxIndex = lastFrame;
                }
                // Example with 5 frames and ai.i at 4: maxIndex is 5. It becomes 0 only if ai.k is
                // set and ai.l milliseconds have passed since it; otherwise it stays at 4.
                if (!ai.j && maxIndex >= framesCount) {
                    if (ai.k != 0L && systemTimeForFrames - ai.k >= ai.l) {
                        maxIndex = 0;
                    } else {
                        maxIndex = lastFrame;
                    }
                }

                // Each landing on frame 0 stamps ai.k with the current time and counts in ai.m.
                // The mode 1 callback is posted only when the count reaches 1, which is the first
                // landing after ai.m was last reset.
                if (maxIndex == 0) {
                    ai.n.set(true);
                    ai.k = systemTimeForFrames;
                    ++ai.m;
                    if (ai.m == 1) {
                        ai.post(new FrameCallback(ai, 1));
                    }
                }

                ai.i = maxIndex;
                FrameData frameData = frms.get(ai.i);
                long delay = 0L;

                if (frameData != null) {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    tmpRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawRect(tmpRect, clearPaint);

                    Bitmap bitmap = null;
                    BufferedInput imgInputStream = null;
                    try {
                        imgInputStream = BitmapDecoder.buffer(
                                BitmapDecoder.source(new FileInputStream(new File(frameData.path)))
                        );

                        byte[] rawImgBytes = imgInputStream.readAllBytes();

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        // Bounds-only pass: it fills outWidth and outHeight without allocating,
                        // and setReusableBitmap needs these to size a reusable bitmap.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(rawImgBytes, 0, rawImgBytes.length, options);
                        options.inJustDecodeBounds = false;
                        BitmapPool.setReusableBitmap(options);

                        // Decodes into options.inBitmap when the pool supplied one; the result is
                        // then offered back to the pool.
                        bitmap = BitmapFactory.decodeByteArray(rawImgBytes, 0, rawImgBytes.length, options);

                        BitmapPool.addToPool(bitmap);

                    } catch (IOException e) {
                        // A read failure leaves bitmap null, so the frame stays cleared and its
                        // duration is still waited out.
                        e.printStackTrace();

                    } finally {
                        if (imgInputStream != null) {
                            try {
                                imgInputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (bitmap != null) {
                        // Each axis is scaled to fill the canvas, so the aspect ratio is not kept:
                        // a 540x960 bitmap on a 1080x1920 canvas gets factors 2 and 2.
                        float hScalingFactor = (float) canvas.getWidth() / bitmap.getWidth();
                        float vScalingFactor = (float) canvas.getHeight() / bitmap.getHeight();
                        Matrix matrix = frameData.matrix;
                        // frameData.matrix is reused each time this frame is drawn; setTranslate
                        // replaces its contents so the scale does not compound across draws.
                        matrix.setTranslate(0f, 0f);
                        matrix.preScale(
                                1 * hScalingFactor,
                                1 * vScalingFactor,
                                0f,
                                0f
                        );
                        Paint paint = frameData.paint;
                        paint.setAlpha((int)(1 * 255));
                        canvas.drawBitmap(bitmap, matrix, paint);
                    }

                    delay = frameData.duration;
                }

                long drawingDelay = SystemClock.uptimeMillis() - systemTimeForFrames;

                // Holds the frame for its duration, counted from the start of this pass: a 100 ms
                // frame that took 30 ms to decode and draw sleeps 70 ms before posting.
                if (delay > drawingDelay) {
                    try {
                        Thread.sleep(delay - drawingDelay);

                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }



                if (this.running) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }

        return SystemClock.uptimeMillis() - startTime;
    }

    public abstract void release();
}
