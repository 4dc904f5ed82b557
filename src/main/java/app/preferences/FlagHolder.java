/*
 * Abstract holder of one public mutable boolean flag, false until set.
 */
package app.preferences;

public abstract class FlagHolder {

    public boolean enabled;
}
