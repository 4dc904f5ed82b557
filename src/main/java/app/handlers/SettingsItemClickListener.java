/*
 * Item-click handler for the ListPopupWindow menus of AODSettingActivity; the index given at
 * construction picks which setting the clicked position updates. Each branch follows the same
 * three steps. It stores the position in an activity index field and persists it through
 * getUtilSharedPre. Then it copies the matching option label into a text view and dismisses the
 * popup. Index 0 drives the aodDelayExit list, 1 the battery indicator, 2 the battery rules and
 * any other value the exit gestures.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import databinding.AODSettingBinding;

import digitalclock.wallplive.dispaod.activities.AODSettingActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
   public final int index;
   public final AODSettingActivity activity;
   /**
    * The popup whose selection is handled here; it is dismissed after each successful update.
    */
   public final ListPopupWindow popup;

   public SettingsItemClickListener(AODSettingActivity activity, ListPopupWindow popup, int index) {
      this.index = index;
      this.activity = activity;
      this.popup = popup;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      int index = this.index;
      ListPopupWindow popup = this.popup;
      AODSettingActivity activity = this.activity;
      List options;
      switch (index) {
         case 0:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Intrinsics.checkNotNullParameter(popup, "$listPopupWindow");
               // The position is saved as an index rather than the label, so reading it back
               // depends on the option list keeping the same order.
               activity.delayExitIndex = position;
               activity.getUtilSharedPre().setDelayAOD(position);
               AODSettingBinding binding = activity.getBinding();
               options = activity.aodDelayExit;
               if (options != null) {
                  // position comes from the popup's adapter and must index this same list; an
                  // out-of-range value throws IndexOutOfBoundsException.
                  CharSequence text = (CharSequence) options.get(position);
                  binding.txtDelay.setText(text);
                  // Dismissed only after the label is set, so an exception above leaves the popup
                  // open.
                  popup.dismiss();
                  break;
               } else {
                  // An unset option list throws after the position has already been stored and
                  // persisted, but before the label changes.
                  Intrinsics.throwUninitializedPropertyAccessException("aodDelayExit");
                  throw null;
               }
            }
         case 1:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Intrinsics.checkNotNullParameter(popup, "$listPopupWindow");
               activity.batteryIndicatorIndex = position;
               activity.getUtilSharedPre().setBatteryindicatorAOD(position);
               AODSettingBinding binding = activity.getBinding();
               options = activity.aodBatteryIndicator;
               if (options != null) {
                  CharSequence text = (CharSequence) options.get(position);
                  binding.txtBindicateRules.setText(text);
                  popup.dismiss();
                  break;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("aodBatteryIndicator");
                  throw null;
               }
            }
         case 2:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Intrinsics.checkNotNullParameter(popup, "$listPopupWindow");
               activity.batteryRulesIndex = position;
               activity.getUtilSharedPre().setBatteryRules(position);
               AODSettingBinding binding = activity.getBinding();
               options = activity.listBatteryRules;
               if (options != null) {
                  CharSequence text = (CharSequence) options.get(position);
                  binding.txtBatteryRules.setText(text);
                  popup.dismiss();
                  break;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("listBatteryRules");
                  throw null;
               }
            }
         default:
            {
               int defaultIndex = AODSettingActivity.DEFAULT_INDEX;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Intrinsics.checkNotNullParameter(popup, "$listPopupWindow");
               // e.g. clicking position 2 stores 2 in exitGestureIndex and in preferences, then
               // shows aodExitGestures.get(2).
               activity.exitGestureIndex = position;
               activity.getUtilSharedPre().setExitGestures(position);
               AODSettingBinding binding = activity.getBinding();
               options = activity.aodExitGestures;
               if (options != null) {
                  CharSequence text = (CharSequence) options.get(position);
                  binding.txtExitAodGestures.setText(text);
                  popup.dismiss();
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("aodExitGestures");
                  throw null;
               }
            }
      }

   }
}
