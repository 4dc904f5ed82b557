/*
 * Works in two roles set by its constructor, using fields whose types differ per role. As a
 * Continuation it sends a service start again through BindingDispatcher when the first result is
 * 402 on Android O or later. As a SuccessContinuation it stores a completed download result on its
 * manager and returns it. Each then casts the fields to its own role's types, so it must be built
 * with the matching constructor.
 */
package app.media.callbacks;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

import executors.TaskFunction;

public final class ServiceContinuation implements Continuation, SuccessContinuation {
    public final Object target;
    public final Object payload;
    public final boolean useForeground;

    public ServiceContinuation(Context target, Intent payload, boolean useForeground) {
        this.target = target;
        this.payload = payload;
        this.useForeground = useForeground;
    }

    public ServiceContinuation(downloads.DownloadManager downloadManager, downloads.DownloadResult downloadResult) {
        this.target = downloadManager;
        // This constructor always sets the flag, so the caching branch in the second then always
        // runs for it.
        this.useForeground = true;
        this.payload = downloadResult;
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.payload;
        // On Android O and later a result of 402 is dispatched again through the binding dispatcher
        if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
            // Returns the original task, not its result, so the caller chains on it unchanged.
            return task;
        }
        return BindingDispatcher.dispatch(context, intent, this.useForeground).continueWith(new TaskFunction(15), new errors.ErrorHandler(3));
    }

    @Override
    public final Task then(Object downloadResult) {
        downloads.DownloadManager downloadManager = (downloads.DownloadManager) this.target;
        boolean isDownloadInProgress = this.useForeground;
        downloads.DownloadResult result = (downloads.DownloadResult) this.payload;
        Void ignored = (Void) downloadResult;

        HashMap instances = downloads.DownloadManager.instances;
        if (isDownloadInProgress) {
            synchronized (downloadManager) {
                // The cached task is replaced under the manager's lock so other threads see a
                // whole task.
                downloadManager.cachedTask = Tasks.forResult(result);
            }
        } else {
            downloadManager.getClass();
        }
        // The input value is ignored; a new completed task with the same result is always
        // returned.
        return Tasks.forResult(result);
    }
}
