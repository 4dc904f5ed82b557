/*
 * Runs the render loop on its own thread: each pass calls owner.renderFrame, then sleeps for
 * whatever remains of owner.state milliseconds. Example: with state 40, a 15 ms frame is followed
 * by a 25 ms sleep, and a frame of 40 ms or more by no sleep.
 */
package frame.animation;

import android.os.SystemClock;

public final class RenderThread extends Thread {

    /**
     * Volatile so that a write from another thread is seen by the loop.
     */
    public volatile boolean finished;

    public final FrameSurfaceView owner;

    public RenderThread(FrameSurfaceView owner) {
        super("Animator Update Thread");
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            while (!this.finished && !Thread.currentThread().isInterrupted()) {
                long sleepTime = this.owner.state - this.owner.renderFrame();
                // Checked again after rendering, so a stop requested during the render returns
                // without sleeping.
                if (this.finished) {
                    return;
                }

                if (sleepTime > 0) {
                    SystemClock.sleep(sleepTime);
                }
            }

            return;

        } catch (Exception e) {
            // Any exception ends the thread after it is logged.
            e.printStackTrace();
        }
    }
}
