/*
 * Single-method interface; an implementer receives each new int value with its origin flag.
 */
package callbacks;

/**
 * Told when an integer value changes, and whether the user made the change (a slider drag or a
 * step button) or code did.
 */
public interface IntBoolCallback {
    void onValueChanged(int value, boolean fromUser);
}
