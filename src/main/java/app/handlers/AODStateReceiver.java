/*
 * Broadcast receiver that updates an AODActivity, with the action value chosen at construction
 * selecting which broadcast it handles. Action 0 reads the level and scale extras and shows the
 * percentage. Action 1 calls scheduleDelayedAction when the intent action contains "exit". Any
 * other value rebuilds the activity's notification lists from NotificationListenerExampleService's
 * shared notificationCache and pushes them to its two adapters.
 */
package app.handlers;

import app.adapter.MultiViewAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.collections.CollectionsKt;

import digitalclock.wallplive.dispaod.activities.AODActivity;
import digitalclock.wallplive.dispaod.services.NotificationListenerExampleService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AODStateReceiver extends BroadcastReceiver {
   public final int action;
   public final AODActivity activity;

   public AODStateReceiver(AODActivity activity, int action) {
      super();
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      int action = this.action;
      AODActivity activity = this.activity;
      int level;
      int scale;
      switch (action) {
         case 0:
            // battery level as a percentage
            if (intent != null) {
               level = intent.getIntExtra("level", -1);
               scale = intent.getIntExtra("scale", -1);
               // e.g. level 45 with scale 50 gives 45 * 100 / 50 = 90; integer division truncates
               // any fraction.
               level = level * 100 / scale;
               activity.getBinding().txtBattery.setText(String.valueOf(level));
            }
            break;
         case 1:
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Case-sensitive substring match, so any action string containing "exit" counts.
            if (StringsKt.contains(intent.getAction(), "exit", false)) {
               activity.scheduleDelayedAction();
            }
            break;
         default:
            Intrinsics.checkNotNull(intent);
            String intentAction = intent.getAction();
            // Reacts only to the notification-posted action carrying is_check true; all other
            // broadcasts are ignored.
            if (Intrinsics.areEqual(intentAction, "digitalclock.wallplive.dispaod.NOTIFICATION_POSTED") && intent.getBooleanExtra("is_check", false)) {
               Collection cached = NotificationListenerExampleService.notificationCache.values();
               Intrinsics.checkNotNullExpressionValue(cached, "<get-values>(...)");
               // Copies the cache values into a separate list, so later cache changes do not alter
               // what the adapters were given.
               List snapshot = CollectionsKt.toList((Iterable) cached);
               activity.notificationList.clear();
               ArrayList items = activity.notificationList;
               items.addAll((Collection) snapshot);
               MultiViewAdapter adapter = activity.myAppIconAdapter;
               if (adapter != null) {
                  adapter.setData(items);
                  ArrayList latest = activity.latestNotifications;
                  latest.clear();
                  latest.addAll((Collection) snapshot);
                  // With more than four items the first three are dropped, e.g. 6 notifications
                  // leave 3; with four or fewer, allNotificationListAdapter is not updated and
                  // keeps its earlier data.
                  if (latest.size() > 4) {
                     latest.remove(0);
                     latest.remove(0);
                     latest.remove(0);
                     adapter = activity.allNotificationListAdapter;
                     if (adapter != null) {
                        adapter.setData(latest);
                     } else {
                        Intrinsics.throwUninitializedPropertyAccessException("allNotificationListAdapter");
                        throw null;
                     }
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("myAppIconAdapter");
                  throw null;
               }
            }
      }

   }
}
