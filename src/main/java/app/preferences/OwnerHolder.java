/*
 * Abstract implementer of s0.b_2 that declares no members of its own.
 */
package app.preferences;

import s0.b_2;

public abstract class OwnerHolder implements b_2 {

}
