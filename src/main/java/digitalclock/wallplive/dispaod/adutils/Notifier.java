package digitalclock.wallplive.dispaod.adutils;

/**
 * Single no-argument callback, usable as a lambda or a method reference such as ad::destroy.
 */
public interface Notifier {
    void invoke();
}
