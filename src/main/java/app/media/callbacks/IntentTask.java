/*
 * Pairs an intent with its own TaskCompletionSource, created per instance, for reporting when that
 * intent finishes.
 */
package app.media.callbacks;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTask {
    public final Intent intent;
    public final TaskCompletionSource completionSource = new TaskCompletionSource();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
