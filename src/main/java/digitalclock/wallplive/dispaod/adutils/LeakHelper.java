/*
 * Lifecycle helpers that let ad code act when an owner is destroyed and skip delivery to owners
 * already gone.
 */
package digitalclock.wallplive.dispaod.adutils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class LeakHelper {
    public static void getDestroyEvent(LifecycleOwner activity, Notifier onDestroy) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // The observer removes itself first, so the callback runs once and the lifecycle
                // keeps no reference to it.
                owner.getLifecycle().removeObserver(this);
                onDestroy.invoke();
            }
        });
    }

    public static boolean isDestroyed(LifecycleOwner owner) {
        // A null owner counts as destroyed, so callers with no owner are treated like finished
        // screens.
        return owner == null || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }
}
