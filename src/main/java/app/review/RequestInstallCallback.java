/*
 * Stores a ReviewClient and a TaskCompletionSource together with a t_2 created under the name
 * OnRequestInstallCallback, and passes 1 to the CallbackBase constructor.
 */
package app.review;

import androidx.emoji2.text.t_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import reviewcore.CallbackBase;

public final class RequestInstallCallback extends CallbackBase {

    public final t_2 logger;
    public final ReviewClient callback;
    public final TaskCompletionSource completionSource;

    public RequestInstallCallback(ReviewClient callback, TaskCompletionSource completionSource) {
        super(1);
        t_2 logger = new t_2("OnRequestInstallCallback");
        this.callback = callback;
        this.logger = logger;
        this.completionSource = completionSource;
    }
}
