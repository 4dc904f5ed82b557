/*
 * One-argument function whose kind picks the action: kinds 0 to 2 pass the argument to apply,
 * which casts it to SessionState, null-checks it and throws NullPointerException, so those kinds
 * never return normally. Kind 3 and every other kind cast the argument to Scheduler, null-check it
 * and return the unit value m_2.a. INSTANCE is the kind 0 instance.
 */
package app.preferences;

import ga.m_2;
import app.preferences.b_2;
import app.functions.c_2;
import sa.i_2;

public final class NoOpAction extends i_2 implements c_2 {

    public static final NoOpAction INSTANCE = new NoOpAction(0);
    public NoOpAction(int kind) {
        // Passes 1 to the i_2 base, matching the one-argument invoke; the no-argument functions in
        // this package pass 0.
        super(1);
        this.kind = kind;
    }

    public final int kind;

    /**
     * Every branch throws, and a node that is not a SessionState fails earlier with
     * ClassCastException.
     */
    public final void apply(b_2 node) {
        switch (this.kind) {
            case 0: {
                SessionState state = (SessionState) node;
                state.getClass();
                throw null;
            }
            case 1: {
                SessionState state = (SessionState) node;
                state.getClass();
                throw null;
            }
            default: {
                SessionState state = (SessionState) node;
                state.getClass();
                throw null;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        m_2 unit = m_2.a;
        switch (this.kind) {
            case 0:
                this.apply((b_2) object);
                return unit;
            case 1:
                this.apply((b_2) object);
                return unit;
            case 2:
                this.apply((b_2) object);
                return unit;
            case 3: {
                Scheduler scheduler = (Scheduler) object;
                switch (this.kind) {
                    case 3:
                        scheduler.getClass();
                        break;
                    default:
                        scheduler.getClass();
                        break;
                }
                return unit;
            }
            default: {
                Scheduler scheduler = (Scheduler) object;
                switch (this.kind) {
                    case 3:
                        scheduler.getClass();
                        break;
                    default:
                        scheduler.getClass();
                        break;
                }
                return unit;
            }
        }
    }


}
