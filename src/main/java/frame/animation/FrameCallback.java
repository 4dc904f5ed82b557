package frame.animation;

import org.limlee.hiframeanimationlib.FrameAnimationView;

// Posted to the UI thread when the animation finishes (mode 0) or first starts (mode 1).
public final class FrameCallback implements Runnable {
    public final int mode;
    public final FrameAnimationView view;

    /**
     * Mode 0 is posted from renderFrame once a timed pass ends; mode 1 is posted the first time
     * playback reaches frame zero.
     */
    public FrameCallback(FrameAnimationView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = FrameAnimationView.q;
                AnimationListener sequence = this.view.p;
                return;
            default:
                AnimationListener pro = this.view.p;
        }
    }
}
