/*
 * Its default run calls execute, so a lambda for execute works wherever a Runnable is taken.
 */
package tasks;

/**
 * A step run off the UI thread by AsyncTaskRunner.execute. It is also a Runnable, so the runner
 * takes plain Runnables and these steps alike.
 */
public interface ActionCallback extends Runnable {
    void execute();

    @Override
    default void run() {
        execute();
    }
}
