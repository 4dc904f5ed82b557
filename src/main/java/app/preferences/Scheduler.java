/*
 * Abstract observer with level and size hooks plus shared default options.
 */
package app.preferences;

import a7.e_2;

public abstract class Scheduler extends ObserverBase {

    public static final e_2 DEFAULT_OPTIONS = new e_2(0, 0);

    public abstract void setLevel(int value);

    public abstract long adjust(long size);
}
