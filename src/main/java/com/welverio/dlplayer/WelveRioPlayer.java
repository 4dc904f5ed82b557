/*
 * Exposes a native player object to Java by forwarding each operation to a UniffiLib function,
 * lowering arguments and lifting results with the FfiConverter singletons. The native handle sits
 * in pointer, but every operation passes a fresh copy made by uniffiClonePointer instead of the
 * stored value. callCounter and wasDestroyed decide when the handle is freed: the counter starts
 * at 1, each guarded call raises it for its own duration, and destroy or close removes that first
 * 1 once. Whichever step brings the counter to 0 runs cleanable, whose UniffiCleanAction frees the
 * handle, and later calls throw IllegalStateException instead of reaching native code.
 */
package com.welverio.dlplayer;

import app.functions.OneArgFunction;

import app.internal.DefaultConstructorMarker;

import app.support.NullChecks;

import app.util.ListUtils;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implements both Disposable and AutoCloseable, so the player can sit in a try-with-resources
 * block; close and destroy end in the same release logic and may both be called without harm.
 */
public class WelveRioPlayer implements Disposable, AutoCloseable, WelveRioPlayerInterface {
    /**
     * The shared Companion holds no state, since its class declares only constructors; it is built
     * once through the public constructor with a null marker.
     */
    public static final WelveRioPlayer.Companion Companion = new WelveRioPlayer.Companion((DefaultConstructorMarker)null);
    /**
     * Native handle owned by this object and freed only by the UniffiCleanAction registered in the
     * constructor. Operations never pass it to native code directly; they pass a clone. It is null
     * only when the object was built with the NoPointer constructor.
     */
    private final Pointer pointer;
    /**
     * Returned by the cleaner registration in the constructor. This class calls clean only from
     * the point where callCounter drops to 0, and the counter reaches 0 at most once, so that code
     * path runs it at most once.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Makes destroy idempotent: only the first caller to flip it from false to true may subtract
     * the counter's initial 1. Without it, a second destroy could take the count below the number
     * of calls still running and free the handle under them.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1, the object's own reference. While the object is live, the value is 1 plus the
     * number of guarded calls in progress; after destroy it is just the number of calls still
     * running. Once it reaches 0 no call can raise it again.
     */
    private final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * Example: with no call running the counter is 1, so the first destroy takes it to 0 and
     * cleans at once. If one call is running the counter is 2, destroy takes it to 1, and that
     * call's finally block does the clean.
     */
    @Override
    public void destroy() {
        // The && short-circuits, so a repeated destroy, which loses the compareAndSet, never
        // decrements and can never push the counter below zero.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
            this.cleanable.clean();
        }

    }

    /**
     * Synchronized only on this method. destroy's own guard comes from the atomics, so a
     * concurrent destroy call from elsewhere is still handled correctly.
     */
    @Override
    public synchronized void close() {
        this.destroy();
    }

    /**
     * Runs block with a cloned handle while holding a counter reference, for callers that need the
     * raw pointer under the same lifetime rule as the built-in operations. The unchecked cast
     * trusts the caller's R to match what block returns; a mismatch surfaces at the caller's use
     * site, not here.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithPointer$welverio_release(OneArgFunction block) {
        long currentVal;
        // A compare-and-set loop rather than incrementAndGet, because the value must be checked
        // for 0 and Long.MAX_VALUE before it is raised. If another thread changes the counter
        // between get and compareAndSet, the loop rereads and checks again.
        do {
            currentVal = this.callCounter.get();
            // Zero means destroy has run and no call is left, so cleanup has happened or is
            // happening and the handle must not be cloned.
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            // Refusing at the maximum keeps the counter from wrapping to Long.MIN_VALUE. A wrapped
            // value would never come back to exactly 0 by decrements, so the handle would never be
            // cleaned.
            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        try {
            // The clone is made inside the try, so a failed clone still passes through finally and
            // gives back the reference taken above.
            return (R) block.invoke(this.uniffiClonePointer());
        } finally {
            // Runs even when block throws. If destroy ran while block was executing, this
            // decrement is the one that reaches 0 and frees the handle: for example 2 after entry,
            // 1 after destroy, then 0 here.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }
    }

    /**
     * Returns the stored handle without touching callCounter, so using it bypasses the
     * destroyed-object check that the other operations make.
     */
    public final Pointer getPointer() {
        return this.pointer;
    }

    /**
     * Exposes the registered cleanable; calling clean on it directly skips the counter, and the
     * operations here do not see that.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Takes a handle made elsewhere; from here on the registered clean action is responsible for
     * freeing it, so no other code should free the same handle.
     */
    public WelveRioPlayer(Pointer pointer) {
        this.pointer = pointer;
        // UniffiCleanAction is a static nested class that captures only the pointer value, not
        // this player, so the registered action holds no reference back to the object it cleans up
        // after.
        this.cleanable = UniffiLib.Companion.getCLEANER$welverio_release().register(this, new WelveRioPlayer.UniffiCleanAction(this.pointer));
    }

    /**
     * Builds an object with no native handle. Registration still happens, but the clean action
     * skips the free when the pointer is null, and any operation reaches NullChecks.checkNotNull
     * with null when it tries to clone.
     */
    public WelveRioPlayer(NoPointer noPointer) {
        this.pointer = null;
        this.cleanable = UniffiLib.Companion.getCLEANER$welverio_release().register(this, new WelveRioPlayer.UniffiCleanAction(this.pointer));
    }

    // Creates the native player for the given configuration.
    private static Pointer newPointer(Config config) {
        // Same handler and status pair that every native call here uses: the native function fills
        // status, and uniffiCheckCallStatus inspects it right after. If that check throws, no
        // player object is made and nothing is registered with the cleaner.
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The Config is lowered to the form the native constructor expects before the call; the
        // returned pointer is the handle the new object will own.
        Pointer created = UniffiLib.Companion.getINSTANCE$welverio_release()
                .uniffi_welverio_player_fn_constructor_dotlottieplayer_new(FfiConverterTypeConfig.INSTANCE.lower(config), status);
        Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        return created;
    }

    /**
     * Calls the static newPointer in the argument, because Java requires this(...) to be the first
     * statement and an instance method cannot run before it.
     */
    public WelveRioPlayer(Config config) {
        this(newPointer(config));
    }

    /**
     * Reads the current configuration back from native code. The pattern here is shared by every
     * operation below: reserve a counter reference, call native code with a cloned handle, check
     * the status, release the reference in finally, then lift the result.
     */
    @Override
    public Config config() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        // Everything that can fail after the reference is taken, the clone, the native call and
        // the status check, sits inside try, so the reference is always given back.
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // A fresh status per call; each native call writes its outcome into its own status,
            // and the check that follows reads that same object.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_config(this.uniffiClonePointer(), status);
            // The check comes before finally runs, so an error reported by native code is raised
            // while the reference is still held and is then released on the way out.
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            // Where destroy ran during this call, this decrement reaches 0 and performs the free;
            // otherwise it just drops this call's reference.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        // Lifting runs after the reference is released; it receives only the returned buffer and
        // not the handle, so it does not need the object to be live.
        return FfiConverterTypeConfig.INSTANCE.lift(value);
    }

    /**
     * Same guarded pattern as config. The buffer is lifted through
     * FfiConverterOptionalTypeManifest and cast to Manifest; a null from the converter passes
     * through the cast unchanged, so callers should handle a null result.
     */
    @Override
    public Manifest manifest() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_manifest(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        // The cast is checked at runtime against Manifest; a lifted object of another type would
        // throw ClassCastException here, after the counter has already been released.
        return (Manifest) FfiConverterOptionalTypeManifest.INSTANCE.lift(value);
    }

    /**
     * Returns the manifest as text lifted with FfiConverterString, separate from manifest, which
     * lifts a structured Manifest from its own native function.
     */
    @Override
    public String manifestString() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_manifest_string(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterString.INSTANCE.lift(value);
    }

    /**
     * Has no result; the status check is the only way a native failure reaches the caller.
     * Java-side state, including the counter, is left as before once the call returns.
     */
    @Override
    public void clear() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The cloned handle is the only argument; this native function returns nothing to
            // lift.
            UniffiLib.Companion.getINSTANCE$welverio_release().uniffi_welverio_player_fn_method_dotlottieplayer_clear(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

    }

    /**
     * Loads an animation chosen by animationId at the given size. width and height go through
     * FfiConverterUInt, unlike setViewport, which uses FfiConverterInt; the byte result is turned
     * into a boolean.
     */
    @Override
    public boolean loadAnimation_BltQuoY(String animationId, int width, int height) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Java evaluates the arguments left to right, so the handle is cloned before
            // animationId, width and height are lowered.
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_animation(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(animationId), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(width), FfiConverterUInt.INSTANCE
                    .lower_WZ4Q5Ns(height), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        // FfiConverterBoolean turns the single returned byte into the Java boolean that reports
        // the native outcome.
        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same shape as loadAnimation_BltQuoY, but the string handed over is animationData itself
     * instead of an identifier; size conversion and boolean result are identical.
     */
    @Override
    public boolean loadAnimationData_BltQuoY(String animationData, int width, int height) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_data(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(animationData), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(width), FfiConverterUInt.INSTANCE
                    .lower_WZ4Q5Ns(height), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same shape again, with animationPath passed as a string to the native function; no file is
     * opened on the Java side.
     */
    @Override
    public boolean loadAnimationPath_BltQuoY(String animationPath, int width, int height) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_path(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(animationPath), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(width), FfiConverterUInt.INSTANCE
                    .lower_WZ4Q5Ns(height), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * The one loader that takes raw bytes: fileData is lowered with FfiConverterByteArray, while
     * width and height use FfiConverterUInt as in the string loaders.
     */
    @Override
    public boolean loadWelverioData_BltQuoY(byte[] fileData, int width, int height) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_welverio_data(this.uniffiClonePointer(), FfiConverterByteArray.INSTANCE
                    .lower(fileData), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(width), FfiConverterUInt.INSTANCE
                    .lower_WZ4Q5Ns(height), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Passes str, lowered with FfiConverterString, to the native state-machine loader and reports
     * its boolean result.
     */
    @Override
    public boolean loadStateMachine(String str) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_state_machine(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(str), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Like loadStateMachine but hands over stateMachine as the content string; the conversion and
     * result handling are the same.
     */
    @Override
    public boolean loadStateMachineData(String stateMachine) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_state_machine_data(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(stateMachine), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Selects a theme by themeId; the native answer comes back as a byte and is turned into a
     * boolean.
     */
    @Override
    public boolean loadTheme(String themeId) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_theme(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(themeId), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Passes theme content in themeData instead of an identifier; otherwise the same as loadTheme.
     */
    @Override
    public boolean loadThemeData(String themeData) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_load_theme_data(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(themeData), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Returns a String lifted from the native buffer with FfiConverterString; the buffer is
     * converted only after the reference is released.
     */
    @Override
    public String activeThemeId() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_active_theme_id(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterString.INSTANCE.lift(value);
    }

    /**
     * Lifts a sequence of floats and casts it to a raw List. This code does not check how many
     * elements the list holds, so callers indexing into it depend on the native side.
     */
    @Override
    public List<Float> animationSize() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_animation_size(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        // The raw List cast is unchecked: the element type Float comes from
        // FfiConverterSequenceFloat and is not verified here.
        return (List)FfiConverterSequenceFloat.INSTANCE.lift(value);
    }

    /**
     * A plain float comes back directly from the native call, so no buffer is involved;
     * FfiConverterFloat.lift still runs on it, as every result in this class goes through a
     * converter.
     */
    @Override
    public float currentFrame() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        float result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_current_frame(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterFloat.INSTANCE.lift(result);
    }

    /**
     * Same float path as currentFrame, reading the duration value from its own native function.
     */
    @Override
    public float duration() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        float result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_duration(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterFloat.INSTANCE.lift(result);
    }

    /**
     * Sends layerName and lifts the answer as a float list; as with animationSize, the list's
     * length is not checked here.
     */
    @Override
    public List<Float> getLayerBounds(String layerName) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_get_layer_bounds(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(layerName), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return (List)FfiConverterSequenceFloat.INSTANCE.lift(value);
    }

    /**
     * Boolean state query; the byte from native code is turned into a boolean, and the object's
     * state is not cached on the Java side.
     */
    @Override
    public boolean isComplete() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_is_complete(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Each call asks native code afresh, so two calls can differ if another thread loads or clears
     * in between.
     */
    @Override
    public boolean isLoaded() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_is_loaded(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same boolean query shape; pause, play and stop change what this returns only through native
     * state.
     */
    @Override
    public boolean isPaused() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_is_paused(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Reads the playing flag from native code; nothing in this class keeps its own copy.
     */
    @Override
    public boolean isPlaying() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_is_playing(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Last of the boolean state queries; same guard, call, check and lift steps as isComplete.
     */
    @Override
    public boolean isStopped() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_is_stopped(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * The native int result is lifted with FfiConverterUInt.lift_OGnWXxg rather than
     * FfiConverterInt, so it goes through the unsigned converter before being returned as a Java
     * int.
     */
    @Override
    public int loopCount_pVg5ArA() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_loop_count(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
    }

    /**
     * Lifts the buffer as a sequence of Marker values with FfiConverterSequenceTypeMarker and
     * returns it as a raw List cast to List<Marker>.
     */
    @Override
    public List<Marker> markers() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_markers(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return (List)FfiConverterSequenceTypeMarker.INSTANCE.lift(value);
    }

    /**
     * Same String path as activeThemeId, reading the active animation's identifier instead.
     */
    @Override
    public String activeAnimationId() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_active_animation_id(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterString.INSTANCE.lift(value);
    }

    /**
     * The native long is lifted with FfiConverterULong.lift_I7RO_PI and returned as a Java long.
     */
    @Override
    public long bufferLen_s_VKNKU() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        long result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_buffer_len(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterULong.INSTANCE.lift_I7RO_PI(result);
    }

    /**
     * Returns the native value as a plain long through the same unsigned long converter as
     * bufferLen_s_VKNKU; this class never dereferences the number itself.
     */
    @Override
    public long bufferPtr_s_VKNKU() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        long result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_buffer_ptr(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterULong.INSTANCE.lift_I7RO_PI(result);
    }

    /**
     * Lifts a sequence of strings with FfiConverterSequenceString; the element type is not checked
     * beyond the raw List cast.
     */
    @Override
    public List<String> stateMachineFrameworkSetup() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        RustBuffer.ByValue value;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_setup(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return (List)FfiConverterSequenceString.INSTANCE.lift(value);
    }

    /**
     * Asks native code to pause and returns its boolean reply; the reply is the only result, and
     * no Java field changes.
     */
    @Override
    public boolean pause() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_pause(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same shape as pause, calling the native play function.
     */
    @Override
    public boolean play() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_play(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * value is lowered with FfiConverterBoolean and the native int answer is lifted with
     * FfiConverterInt; this code passes the int through without interpreting it.
     */
    @Override
    public int postBoolEvent(boolean value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_bool_event(this.uniffiClonePointer(), FfiConverterBoolean.INSTANCE
                    .lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * event is lowered with FfiConverterTypeEvent; like the other post methods, it returns the
     * native int unchanged apart from lifting.
     */
    @Override
    public int postEvent(Event event) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_event(this.uniffiClonePointer(), FfiConverterTypeEvent.INSTANCE
                    .lower(event), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Sends one float, lowered with FfiConverterFloat, and returns the lifted int result.
     */
    @Override
    public int postNumericEvent(float value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_numeric_event(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE
                    .lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * x and y are lowered separately with FfiConverterFloat and passed in that order; swapping
     * them at a call site would not be caught here.
     */
    @Override
    public int postPointerDownEvent(float x, float y) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_pointer_down_event(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE
                    .lower(x), FfiConverterFloat.INSTANCE.lower(y), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Same two-float shape as postPointerDownEvent, using the pointer-enter native function.
     */
    @Override
    public int postPointerEnterEvent(float x, float y) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_pointer_enter_event(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE
                    .lower(x), FfiConverterFloat.INSTANCE.lower(y), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Same two-float shape, using the pointer-exit native function.
     */
    @Override
    public int postPointerExitEvent(float x, float y) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_pointer_exit_event(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE
                    .lower(x), FfiConverterFloat.INSTANCE.lower(y), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Same two-float shape, using the pointer-move native function; calls made in quick succession
     * each take and release their own counter reference.
     */
    @Override
    public int postPointerMoveEvent(float x, float y) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_pointer_move_event(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE
                    .lower(x), FfiConverterFloat.INSTANCE.lower(y), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Same two-float shape, using the pointer-up native function.
     */
    @Override
    public int postPointerUpEvent(float x, float y) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_pointer_up_event(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE
                    .lower(x), FfiConverterFloat.INSTANCE.lower(y), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Sends a key string and a float value together and returns the native int; compare
     * setStateMachineNumericContext, which takes the same arguments but returns a boolean.
     */
    @Override
    public int postSetNumericContext(String key, float value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_set_numeric_context(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(key), FfiConverterFloat.INSTANCE.lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Sends value as a string event and returns the lifted int, like the other post methods.
     */
    @Override
    public int postStringEvent(String value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        int result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_post_string_event(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterInt.INSTANCE.lift(result);
    }

    /**
     * Triggers native rendering and returns its boolean reply; whatever it writes is read through
     * bufferPtr_s_VKNKU and bufferLen_s_VKNKU, which this method does not call.
     */
    @Override
    public boolean render() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_render(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Returns a float straight from the native function through FfiConverterFloat; this class does
     * not feed it back into setFrame or any other call.
     */
    @Override
    public float requestFrame() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        float result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_request_frame(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterFloat.INSTANCE.lift(result);
    }

    /**
     * width and height go through FfiConverterUInt as in the loaders, then the native boolean
     * reply is returned.
     */
    @Override
    public boolean resize_feOb9K0(int width, int height) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_resize(this.uniffiClonePointer(), FfiConverterUInt.INSTANCE
                    .lower_WZ4Q5Ns(width), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(height), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * The float no is lowered with FfiConverterFloat; the same argument shape as setFrame, but a
     * separate native function.
     */
    @Override
    public boolean seek(float no) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_seek(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE.lower(no), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same float-return path as duration and currentFrame.
     */
    @Override
    public float segmentDuration() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        float result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_segment_duration(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterFloat.INSTANCE.lift(result);
    }

    /**
     * Lowers config with FfiConverterTypeConfig and returns nothing; a later config call reads
     * back what the native side holds, not the Config object passed here.
     */
    @Override
    public void setConfig(Config config) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$welverio_release().uniffi_welverio_player_fn_method_dotlottieplayer_set_config(this.uniffiClonePointer(), FfiConverterTypeConfig.INSTANCE
                    .lower(config), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

    }

    /**
     * Passes no as a float to the native set-frame function and returns its boolean reply.
     */
    @Override
    public boolean setFrame(float no) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_set_frame(this.uniffiClonePointer(), FfiConverterFloat.INSTANCE.lower(no), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * key is lowered as a string and value with FfiConverterBoolean; the boolean reply says
     * whether native code accepted the pair.
     */
    @Override
    public boolean setStateMachineBooleanContext(String key, boolean value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_set_state_machine_boolean_context(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(key), FfiConverterBoolean.INSTANCE.lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same shape with a float value; unlike postSetNumericContext, this returns a boolean rather
     * than an int.
     */
    @Override
    public boolean setStateMachineNumericContext(String key, float value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_set_state_machine_numeric_context(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(key), FfiConverterFloat.INSTANCE.lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Both key and value are lowered with FfiConverterString before the native call.
     */
    @Override
    public boolean setStateMachineStringContext(String key, String value) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_set_state_machine_string_context(this.uniffiClonePointer(), FfiConverterString.INSTANCE
                    .lower(key), FfiConverterString.INSTANCE.lower(value), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * All four arguments use FfiConverterInt, the signed converter, while resize_feOb9K0 sends its
     * sizes through FfiConverterUInt.
     */
    @Override
    public boolean setViewport(int x, int y, int w, int h) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_set_viewport(this.uniffiClonePointer(), FfiConverterInt.INSTANCE
                    .lower(x), FfiConverterInt.INSTANCE.lower(y), FfiConverterInt.INSTANCE.lower(w), FfiConverterInt.INSTANCE
                    .lower(h), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Starts the native state machine and returns its boolean reply; it takes no arguments besides
     * the cloned handle.
     */
    @Override
    public boolean startStateMachine() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_start_state_machine(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * observer is lowered with FfiConverterTypeStateMachineObserver so native code can hold it;
     * the boolean reply is returned as is.
     */
    @Override
    public boolean stateMachineSubscribe(StateMachineObserver observer) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_subscribe(this.uniffiClonePointer(), FfiConverterTypeStateMachineObserver.INSTANCE
                    .lower(observer), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Lowers observer with the same converter as stateMachineSubscribe and returns the native
     * boolean reply.
     */
    @Override
    public boolean stateMachineUnsubscribe(StateMachineObserver observer) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_unsubscribe(this.uniffiClonePointer(), FfiConverterTypeStateMachineObserver.INSTANCE
                    .lower(observer), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Same shape as play and pause, calling the native stop function.
     */
    @Override
    public boolean stop() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_stop(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * Counterpart to startStateMachine, with the same no-argument, boolean-result shape.
     */
    @Override
    public boolean stopStateMachine() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        byte result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_stop_state_machine(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterBoolean.INSTANCE.lift(result);
    }

    /**
     * observer is lowered with FfiConverterTypeObserver; there is no result, so a native failure
     * shows only through the status check.
     */
    @Override
    public void subscribe(Observer observer) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$welverio_release().uniffi_welverio_player_fn_method_dotlottieplayer_subscribe(this.uniffiClonePointer(), FfiConverterTypeObserver.INSTANCE
                    .lower(observer), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

    }

    /**
     * Float result lifted with FfiConverterFloat, as in the other frame and duration getters.
     */
    @Override
    public float totalFrames() {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        float result;
        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            result = UniffiLib.Companion
                    .getINSTANCE$welverio_release()
                    .uniffi_welverio_player_fn_method_dotlottieplayer_total_frames(this.uniffiClonePointer(), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

        return FfiConverterFloat.INSTANCE.lift(result);
    }

    /**
     * Does no counter work itself, so it must only be called while the caller holds a reference,
     * as every guarded method and callWithPointer do. Each call makes a new handle through the
     * native clone function and checks its status before returning it.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.Companion.getINSTANCE$welverio_release();
        Pointer pointer = this.pointer;
        // Objects built with the NoPointer constructor reach this line with null, so every one of
        // their operations stops here before any native call.
        NullChecks.checkNotNull(pointer);
        // The stored pointer is only read here, never replaced; each operation gets its own cloned
        // handle.
        Pointer cloned = lib.uniffi_welverio_player_fn_clone_dotlottieplayer(pointer, status);
        Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        return cloned;
    }

    @Override
    public void unsubscribe(Observer observer) {
        long currentVal;
        do {
            currentVal = this.callCounter.get();
            if (currentVal == 0L) {
                throw new IllegalStateException(ListUtils.concat(this, " object has already been destroyed"));
            }

            if (currentVal == Long.MAX_VALUE) {
                throw new IllegalStateException(ListUtils.concat(this, " call counter would overflow"));
            }
        } while (!this.callCounter.compareAndSet(currentVal, currentVal + 1L));

        try {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$welverio_release().uniffi_welverio_player_fn_method_dotlottieplayer_unsubscribe(this.uniffiClonePointer(), FfiConverterTypeObserver.INSTANCE
                    .lower(observer), status);
            Welverio_playerKt.uniffiCheckCallStatus(handler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean();
            }

        }

    }

    /**
     * The Runnable registered with the cleaner for each player. Being a static nested class it
     * keeps only the pointer value, with no hidden reference to the player.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            // Skips the free entirely for objects built with NoPointer, whose pointer is null.
            if (pointer != null) {
                UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // Frees the native handle; the status is checked just after, so a native error
                // during cleanup is raised from run.
                UniffiLib.Companion.getINSTANCE$welverio_release().uniffi_welverio_player_fn_free_dotlottieplayer(pointer, status);
                Welverio_playerKt.uniffiCheckCallStatus(handler, status);
            }

        }
    }

    /**
     * Declares no fields or methods besides its two constructors; the public one only takes the
     * marker argument and delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
