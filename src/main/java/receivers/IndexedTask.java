package receivers;

import digitalclock.wallplive.dispaod.searchclass.activities.SearchMainActivity;

/**
 * Retry task with an owner and a flag. Kind 6: the no-internet dialog of SearchMainActivity retries
 * its request with the same flag (owner is the activity, flag is refreshTemplates' argument).
 * The editor half also posts this class (kinds 9 and 10 from SaveCallback, flag = saved); its
 * branches belong to that half.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public IndexedTask(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((SearchMainActivity) owner).refreshTemplates(flag);
                return;
            default:
                return;
        }
    }
}
