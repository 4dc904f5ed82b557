/*
 * Deferred write, run as a Callable, that saves its timestamp and path to owner.storage.db unless
 * the owner's session is present and active when call runs.
 */
package app.wallpaper.callbacks;

import java.util.concurrent.Callable;

public final class DelayedWriteTask
        implements Callable {
    public final Owner owner;
    public final long timestamp;
    public final String path;

    public DelayedWriteTask(Owner owner, long j, String str) {
        this.owner = owner;
        this.timestamp = j;
        this.path = str;
    }

    @Override
    public final Object call() {
        Owner owner = this.owner;
        Session session = owner.session;
        // A null session counts as inactive, so the save still happens; the active flag is read at
        // call time, not when the task was built.
        if (session == null || !session.active.get()) {
            owner.storage.db.save(this.timestamp, this.path);
        }
        return null;
    }
}
