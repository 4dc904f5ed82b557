/*
 * Abstract base exposing only the constant NONE, whose value is zero.
 */
package app.preferences;

public abstract class NodeBase {
    public static final int NONE = 0;
}
