/*
 * Self-rescheduling runnable: each run reads the active media controller, updates the music row of
 * the AOD binding, then posts itself again one second later. The loop ends only when a run finds
 * the activity finishing or destroyed.
 */
package receivers;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.AODActivity;

/**
 * Media polling of the AOD screen (kind 21): once a second it shows the playing title and the
 * play/pause icon of the active media session, and hides the music row while nothing plays.
 * Listing sessions needs the notification-listener access; without it the row stays hidden.
 */
public final class o0_2 implements Runnable {
    public final AODActivity activity;
    public final int kind;
    /**
     * Own handler on the main looper, so every repeat runs on the UI thread, where the binding's
     * views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public o0_2(AODActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaController controller = null;
        try {
            controller = activity.getActiveMediaController();
        } catch (SecurityException e) {
            // no notification-listener access
        }
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
        // music starts or stops.
        if (controller == null || controller.getMetadata() == null) {
            activity.binding.llMusic.setVisibility(View.INVISIBLE);
        } else {
            activity.binding.llMusic.setVisibility(View.VISIBLE);
            String title = controller.getMetadata().getString(MediaMetadata.METADATA_KEY_TITLE);
            // Set only when the title changed, sparing a relayout every second; a null title keeps
            // the old name.
            if (title != null && !title.contentEquals(activity.binding.songName.getText())) {
                activity.binding.songName.setText(title);
            }
            PlaybackState state = controller.getPlaybackState();
            // Any other state, a null one included, shows the play icon.
            boolean playing = state != null && state.getState() == PlaybackState.STATE_PLAYING;
            activity.binding.playPasueImg.setImageResource(playing ? R.drawable.pause_imag : R.drawable.play_img);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            handler.postDelayed(this, 1000L);
        }
    }
}
