/*
 * Finds Throwable's public addSuppressed method that takes exactly one Throwable and keeps it in a
 * static field when the class loads. The field holds null if no such method is found.
 */
package app.suppress;

import app.support.NullChecks;

import java.lang.reflect.Method;

/**
 * Reflective lookup of {@code Throwable.addSuppressed(Throwable)}.
 */
public abstract class SuppressedExceptions {

    /**
     * Null when no matching method is present, so callers must check before invoking it.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method selected = null;
        NullChecks.checkNotNullValue(methods, "throwableMethods");
        for (Method m : methods) {
            if (NullChecks.areEqual(m.getName(), "addSuppressed")) {
                Class<?>[] types = m.getParameterTypes();
                NullChecks.checkNotNullValue(types, "it.parameterTypes");
                // Overloads with zero or several parameters compare null against Throwable.class
                // and are skipped; the first match ends the search.
                if (NullChecks.areEqual(types.length == 1 ? types[0] : null, Throwable.class)) {
                    selected = m;
                    break;
                }
            }
        }
        addSuppressedMethod = selected;
        for (Method m : methods) {
            if (NullChecks.areEqual(m.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
