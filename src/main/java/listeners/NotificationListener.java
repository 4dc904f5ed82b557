/*
 * Carries only a kind and a position, both set at construction, and has no methods.
 */
package listeners;

/**
 * Listener with nothing to do: given to the full notification list on the AOD screen (whose rows
 * ignore taps) and to the connection dialog of the see-all tap, which needs no follow-up.
 */
public final class NotificationListener {
    public final int kind;
    public final int position;

    public NotificationListener(int kind, int position) {
        this.kind = kind;
        this.position = position;
    }
}
