/*
 * TaskRunner.executeAsync(BaseTask) calls the three steps in order; both hooks do nothing unless
 * overridden, and setDataAfterLoading gets null when call() throws.
 */
package digitalclock.wallplive.dispaod.Classes;

import java.util.concurrent.Callable;

/**
 * Work for TaskRunner with its UI steps: setUiForLoading runs on the main thread before call(),
 * which runs in the background; setDataAfterLoading gets the result on the main thread.
 */
public abstract class BaseTask<R> implements Callable<R> {

    public void setUiForLoading() {
    }

    public void setDataAfterLoading(R result) {
    }
}
