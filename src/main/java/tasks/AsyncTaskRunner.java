/*
 * Static helper: a shared cached thread pool for background steps and a main-looper handler for UI
 * steps.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs steps on a background thread (execute) and posts steps to the UI thread (post,
 * runOnUiThread).
 */
public final class AsyncTaskRunner {
    /**
     * A cached pool starts threads as needed, so steps never queue behind each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AsyncTaskRunner() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs at once, before this returns; post always queues it,
        // even from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
