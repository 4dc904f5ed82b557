/*
 * Integer helpers in which a zero first argument throws NullPointerException.
 */
package app.preferences;

public abstract class IntOps {

    public static final int[] DEFAULT_IDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static boolean isEqual(int c, int other) {
        if (c == 0) {
            throw null;
        }
        return c == other;
    }

    /**
     * Throws ClassCastException whatever the argument.
     */
    public static void throwCast(Object chain) {
        throw new ClassCastException();
    }

    public static int decrement(int c) {
        if (c == 0) {
            throw null;
        }

        return c - 1;
    }

    /**
     * Copies the first length ids, so copyPrefix(3) gives {1, 2, 3}; a length above 10 makes
     * arraycopy throw, and a negative one fails at allocation.
     */
    public static int[] copyPrefix(int length) {
        int[] copy = new int[length];
        System.arraycopy(DEFAULT_IDS, 0, copy, 0, length);
        return copy;
    }
}
