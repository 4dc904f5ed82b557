/*
 * JNA Structure holding a result byte and an error buffer, in that order, that describes the
 * outcome of a native call. Code 0 means success, 1 error and 2 panic. The three is-methods
 * compare against these, so any other value makes all three return false. Companion.create builds
 * a ByValue instance from a given code and buffer.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import markers.DefaultArgsMarker;

/**
 * Status of a call into the Rust code: a result code and an error buffer.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {

    /**
     * Values of {@code code}.
     */
    private static final byte UNIFFI_CALL_SUCCESS = 0;
    private static final byte UNIFFI_CALL_ERROR = 1;
    private static final byte UNIFFI_CALL_PANIC = 2;


    public static final Companion Companion = new Companion(null);

    public byte code;

    public RustBuffer.ByValue error_buf;

    public UniffiRustCallStatus() {
        super();
        // Starts with an empty buffer, so error_buf is not null on a new instance.
        this.error_buf = new RustBuffer.ByValue();
    }

    public final boolean isSuccess() {
        return this.code == UNIFFI_CALL_SUCCESS;
    }

    public final boolean isError() {
        return this.code == UNIFFI_CALL_ERROR;
    }

    public final boolean isPanic() {
        return this.code == UNIFFI_CALL_PANIC;
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
        public static final int $stable = 0;
    }

    public static final class Companion {
        public Companion(DefaultArgsMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets both fields directly on a new ByValue, so the buffer passed in is stored as given.
         */
        public final ByValue create(byte code, RustBuffer.ByValue errorBuf) {
            ByValue value = new ByValue();
            value.code = code;
            value.error_buf = errorBuf;
            return value;
        }

        private Companion() {
        }
    }
}
