/*
 * Click listener for an AODActivity's media controls, acting on whatever MediaController
 * getActiveMediaController returns. Action 0 skips to the next track and action 1 to the previous
 * one. Any other value toggles between play and pause while updating the play/pause image. With no
 * active controller, a click does nothing.
 */
package app.handlers;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;

import digitalclock.wallplive.dispaod.R;
import digitalclock.wallplive.dispaod.activities.AODActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MediaControlClickListener implements android.view.View.OnClickListener {
   public final int action;
   public final AODActivity activity;

   public MediaControlClickListener(AODActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      AODActivity activity = this.activity;
      MediaController controller;
      switch (action) {
         case 0:
            {
               int state = AODActivity.INITIAL_STATE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // A null controller or null transport controls skips the command silently.
               controller = activity.getActiveMediaController();
               if (controller != null) {
                  MediaController.TransportControls controls = controller.getTransportControls();
                  if (controls != null) {
                     controls.skipToNext();
                  }
               }
               break;
            }
         case 1:
            {
               int state = AODActivity.INITIAL_STATE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               controller = activity.getActiveMediaController();
               if (controller != null) {
                  MediaController.TransportControls controls = controller.getTransportControls();
                  if (controls != null) {
                     controls.skipToPrevious();
                  }
               }
               break;
            }
         default:
            {
               int state = AODActivity.INITIAL_STATE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               controller = activity.getActiveMediaController();
               if (controller != null) {
                  PlaybackState playbackState = controller.getPlaybackState();
                  if (playbackState != null) {
                     int playback = playbackState.getState();
                     // 2 is PlaybackState.STATE_PAUSED; the other states split into playing, which
                     // is paused, and everything else, which is played.
                     if (playback != 2) {
                        if (playback == PlaybackState.STATE_PLAYING) {
                           // Shows the play icon before pausing, so the button offers the next
                           // action.
                           activity.getBinding().playPasueImg.setImageResource(R.drawable.play_img);
                           controller.getTransportControls().pause();
                        } else {
                           // Stopped, buffering and other states are sent play without the icon
                           // changing.
                           controller.getTransportControls().play();
                        }
                     } else {
                        // paused: show the pause icon and resume
                        activity.getBinding().playPasueImg.setImageResource(R.drawable.pause_imag);
                        controller.getTransportControls().play();
                     }
                  } else {
                     // With no playback state reported, the click defaults to play.
                     controller.getTransportControls().play();
                  }
               }
            }
      }

   }
}
