/*
 * Takes intents handed to the service through a same-process bind and rejects callers from any
 * other UID. Each accepted intent runs on the messaging service's executor, and a completion
 * listener built with the incoming task is attached to a fresh TaskCompletionSource.
 */
package app.media.callbacks;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import executors.TaskFunction;

public final class IntentBinder extends Binder {
    public static final int FLAG_NONE = 0;
    public final MultiCallback service;

    public IntentBinder(MultiCallback service) {
        this.service = service;
    }

    public final void bindIntent(IntentTask task) {
        // Only binders running under this app's own UID get through, so intents from other apps
        // never reach the service.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "service received new intent via bind strategy");
            }
            Intent intent = task.intent;
            MessagingService messagingService = (MessagingService) this.service.target;
            // Throws NullPointerException here if the callback has no target, before any work is
            // queued.
            messagingService.getClass();
            // This source is completed by the executor job built on the next line, and that
            // completion fires the listener added after it.
            TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
            messagingService.executor.execute(new androidx.emoji2.text.n_2(messagingService,intent,taskCompletionSource,2));
            taskCompletionSource.getTask().addOnCompleteListener(new TaskFunction(19), new TaskListener(task,1));
            return;
        }
        throw new SecurityException("Binding only allowed within app");
    }
}
