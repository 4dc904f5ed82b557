package com.welverio.dlplayer;

/**
 * The default error handler implementation which doesn't attempt to lift any errors and always
 * returns an InternalException.
 */
public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {

    /**
     * This is the only instance, because the constructor is private.
     */
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    @Override
    public InternalException lift(RustBuffer.ByValue error_buf) {
        // The error buffer is freed here because its contents are thrown away. Callers must not
        // read error_buf after lift returns.
        RustBuffer.Companion.free$welverio_release(error_buf);
        return new InternalException("Unexpected CALL_ERROR");
    }

    private UniffiNullRustCallStatusErrorHandler() {
    }
}
