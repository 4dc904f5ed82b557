/*
 * Every instance posts to one shared single-thread executor, so tasks from all runners run one at
 * a time in submission order, and each result is posted to the main looper.
 */
package digitalclock.wallplive.dispaod.Classes;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work in the background, in order, and hands each result to the main thread. */
public class TaskRunner {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback<R> {
        void onComplete(R result);
    }

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        executor.execute(() -> {
            try {
                R result = callable.call();
                handler.post(() -> callback.onComplete(result));
            } catch (Exception e) {
                Log.e("TaskRunner", "Background task failed", e);
                handler.post(() -> callback.onComplete(null));
            }
        });
    }

    public <R> void executeAsync(BaseTask<R> task) {
        // setUiForLoading runs synchronously on the calling thread before the task is queued.
        task.setUiForLoading();
        executeAsync(task, task::setDataAfterLoading);
    }
}
