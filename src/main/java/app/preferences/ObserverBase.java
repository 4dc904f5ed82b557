/*
 * Abstract class joining base g_2 with interface s0.b_2, adding nothing.
 */
package app.preferences;

import i0.g_2;
import s0.b_2;

public abstract class ObserverBase extends g_2 implements b_2 {
}
