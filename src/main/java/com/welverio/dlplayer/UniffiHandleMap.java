/*
 * Thread-safe registry that stores objects under long handles drawn from an atomic counter. get
 * looks an object up and leaves it stored. remove takes it out, so a handle resolves only until it
 * is removed. Unknown handles raise InternalException from both lookups.
 */
package com.welverio.dlplayer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Map handles to objects */
public final class UniffiHandleMap<T> {
    private final ConcurrentHashMap<Long, T> map = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong(0L);

    public final int getSize() {
        return this.map.size();
    }

    public final long insert(T obj) {
        // getAndAdd returns the value before the increment, so handles run 0, 1, 2, ... and a
        // removed handle is never issued again.
        var handle = this.counter.getAndAdd(1);
        this.map.put(handle, obj);
        return handle;
    }

    public final T get(long handle) {
        var obj = this.map.get(handle);
        if(obj != null) {
            return obj;
        }
        // sneakyThrow's RuntimeException return type only lets this line compile as a throw.
        throw sneakyThrow(new InternalException("UniffiHandleMap.get: Invalid handle"));
    }

    public final T remove(long handle) throws InternalException {
        var obj = this.map.remove(handle);
        if (obj != null) {
            return obj;
        } else {
            throw new InternalException("UniffiHandleMap: Invalid handle");
        }
    }

    // Throws a checked exception without a throws clause.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
