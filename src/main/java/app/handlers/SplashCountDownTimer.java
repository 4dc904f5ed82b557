/*
 * Countdown timer ticking once a second, whose mode decides what happens at the end. In mode 0 the
 * target is an AODActivity, and onFinish swaps cardPixel out for layoutLock. Any other mode treats
 * the target as a SplashActivity. On finish it either opens the main activity directly or asks
 * ServiceHelper to show an ad with a BillingCallback. onTick does nothing in mode 0 and in the
 * other mode only works out the whole seconds left.
 */
package app.handlers;

import android.app.Application;
import android.os.CountDownTimer;

import com.google.nativetemplates.utils.BaseApplication;
import com.google.nativetemplates.utils.ServiceHelper;

import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.activities.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashCountDownTimer extends CountDownTimer {
   public static final int DEFAULT_FLAG = 0;
   public final int mode;
   public final AppCompatActivity target;

   public SplashCountDownTimer(AppCompatActivity target, long millisInFuture, int mode) {
      // A 1000 ms interval makes onTick run about once a second until millisInFuture has passed.
      super(millisInFuture, 1000L);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onFinish() {
      int mode = this.mode;
      AppCompatActivity target = this.target;
      switch (mode) {
         case 0:
            {
               AODActivity activity = (AODActivity) target;
               // 8 hides the clock card, and 0 shows the black lock layer.
               activity.getBinding().cardPixel.setVisibility(8);
               activity.getBinding().layoutLock.setVisibility(0);
               return;
            }
         default:
            {
               SplashActivity activity = (SplashActivity) target;
               int value = SplashActivity.DEFAULT_VALUE;
               activity.getClass();
               // The ad is skipped when the global adsDisabled flag is set or the application is
               // not a BaseApplication; both cases open the main activity at once.
               if (BaseApplication.adsDisabled) {
                  activity.openMainActivity();
               } else {
                  Application application = activity.getApplication();
                  if (!(application instanceof BaseApplication)) {
                     activity.openMainActivity();
                  } else {
                     BaseApplication baseApplication = (BaseApplication) application;
                     BillingCallback callback = new BillingCallback(activity);
                     baseApplication.getClass();
                     // On this branch the main activity is not opened directly; what follows the
                     // ad is left to the callback.
                     if (!BaseApplication.adsDisabled) {
                        ServiceHelper.showAd(activity, BaseApplication.adConfig, callback);
                     }
                  }
               }
               return;
            }
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
      switch (mode) {
         case 0:
            break;
         default:
            {
               SplashActivity activity = (SplashActivity) this.target;
               // Integer division truncates, e.g. 2500 ms left gives 2 seconds.
               long seconds = millisUntilFinished / 1000;
               int value = SplashActivity.DEFAULT_VALUE;
               activity.getClass();
               break;
            }
      }
   }
}
