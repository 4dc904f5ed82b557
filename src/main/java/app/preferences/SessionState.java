/*
 * Abstract session node holding index, count and an active flag, with a callback setter, update
 * and its ChildNode.
 */
package app.preferences;

import i0.g_2;
import app.preferences.b_2;
import app.functions.c_2;

public abstract class SessionState extends g_2 implements b_2 {
    public int index;
    public int count;
    public boolean active;

    public abstract void setCallback(c_2 callback);

    public abstract void update();

    public abstract ChildNode getNode();
}
