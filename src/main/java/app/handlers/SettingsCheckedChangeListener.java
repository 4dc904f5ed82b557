/*
 * Switch listener for AODSettingActivity whose index picks the setting saved through
 * getUtilSharedPre: 0 vibration, 1 battery on AOD, 2 music on AOD, 3 notifications on AOD, and any
 * other value custom brightness. The music and notification switches are saved as on only when
 * isNotificationListenerEnabled returns true. Otherwise they are saved off and
 * showNotificationDialog is opened. Turning custom brightness on requires
 * Settings.System.canWrite; without it, the MANAGE_WRITE_SETTINGS screen is launched through
 * activityLauncher.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import digitalclock.wallplive.dispaod.activities.AODSettingActivity;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int index;
   public final AODSettingActivity activity;

   public SettingsCheckedChangeListener(AODSettingActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int index = this.index;
      AODSettingActivity activity = this.activity;
      switch (index) {
         case 0:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               activity.getUtilSharedPre().setKeyVibration(checked);
               break;
            }
         case 1:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               activity.getUtilSharedPre().setKeyBatteryShowAOD(checked);
               break;
            }
         case 2:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               boolean listenerEnabled = AODSettingActivity.isNotificationListenerEnabled(activity);
               if (checked) {
                  if (!listenerEnabled) {
                     // Saves false instead of the requested true; this code does not uncheck the
                     // switch itself.
                     activity.getUtilSharedPre().setKeyMusicShowAOD(false);
                     // The false here and the true below tell showNotificationDialog whether the
                     // music or the notification switch asked.
                     activity.showNotificationDialog(false);
                  } else {
                     activity.getUtilSharedPre().setKeyMusicShowAOD(checked);
                  }
               } else {
                  // Turning the switch off never needs listener access and is saved as it is.
                  activity.getUtilSharedPre().setKeyMusicShowAOD(checked);
               }
               break;
            }
         case 3:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               boolean listenerEnabled = AODSettingActivity.isNotificationListenerEnabled(activity);
               if (checked) {
                  if (!listenerEnabled) {
                     activity.getUtilSharedPre().setKeyNotificationShowAOD(false);
                     activity.showNotificationDialog(true);
                  } else {
                     activity.getUtilSharedPre().setKeyNotificationShowAOD(checked);
                  }
               } else {
                  activity.getUtilSharedPre().setKeyNotificationShowAOD(checked);
               }
               break;
            }
         default:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               if (checked) {
                  // custom brightness needs the write-settings permission first
                  if (!Settings.System.canWrite(activity)) {
                     Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                     // The package: URI opens the write-settings page for this app in particular.
                     intent.setData(Uri.parse("package:" + activity.getPackageName()));
                     ActivityResultLauncher launcher = activity.activityLauncher;
                     if (launcher != null) {
                        // Nothing is saved or shown on this path, so the brightness preference
                        // stays unchanged here.
                        launcher.launch(intent);
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                        throw null;
                     }
                  } else {
                     // 0 is View.VISIBLE, which reveals the brightness controls; the 8 below is
                     // View.GONE.
                     activity.getBinding().llBrightness.setVisibility(0);
                     activity.getUtilSharedPre().setKeyCustomBrightness(true);
                  }
               } else {
                  activity.getBinding().llBrightness.setVisibility(8);
                  activity.getUtilSharedPre().setKeyCustomBrightness(false);
               }
            }
      }

   }
}
