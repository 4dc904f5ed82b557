/*
 * UniffiCleaner backed by JNA's Cleaner: register ties cleanUpTask to value and wraps the returned
 * handle.
 */
package com.welverio.dlplayer;

import com.sun.jna.internal.Cleaner;

final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    public UniffiJnaCleaner() {
    }

    @Override
    public Cleanable register(Object value, Runnable cleanUpTask) {
        return new UniffiJnaCleanable(this.cleaner.register(value, cleanUpTask));
    }
}
