/*
 * Lets a click listener be attached to a native ad after it loads; clicks made before that are
 * dropped.
 */
package digitalclock.wallplive.dispaod.adutils;

public class ClickWrapper implements Notifier {
    private Notifier notifier;

    public void setOnClickListener(Notifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public void invoke() {
        if (notifier != null)
            notifier.invoke();
    }
}
