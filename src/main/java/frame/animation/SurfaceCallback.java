/*
 * Relays surface lifecycle events from the SurfaceHolder to the owning view. Creation and size
 * changes set running, and a size change also stores the dimensions renderFrame needs. Destruction
 * clears running, so the render thread stops locking and posting the canvas.
 */
package frame.animation;

import android.view.SurfaceHolder;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final FrameSurfaceView owner;

    public SurfaceCallback(FrameSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.owner.running = true;
        this.owner.surfaceWidth = width;
        this.owner.surfaceHeight = height;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        this.owner.running = true;
        this.owner.drawFrame();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.owner.running = false;
    }
}
