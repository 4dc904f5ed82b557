/*
 * Completes its task with a null result on any callback, ignoring the result code and bundle;
 * trySetResult leaves an already completed task unchanged.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultReceiver extends ResultReceiver {
    public final TaskCompletionSource source;

    public TaskResultReceiver(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    public final void onReceiveResult(int i, Bundle bundle) {
        this.source.trySetResult(null);
    }
}
