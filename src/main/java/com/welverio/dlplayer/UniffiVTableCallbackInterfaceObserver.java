/*
 * JNA Structure with ten callback slots: nine observer callbacks and a uniffiFree callback. Their
 * native layout is fixed by the FieldOrder annotation, not by declaration order. A table is filled
 * through the full constructor, has slots left null through the bitmask constructor, or copies
 * another table's slots with uniffiSetValue. The UniffiByValue subclass has the same layout and
 * constructors but implements Structure.ByValue, so it is passed by value.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import markers.DefaultArgsMarker;

/**
 * The VTable type that describes all the methods an implementation must have to satisfy the interface
 */
@Structure.FieldOrder({"onComplete", "onFrame", "onLoad", "onLoadError", "onLoop", "onPause", "onPlay", "onRender", "onStop", "uniffiFree"})
public class UniffiVTableCallbackInterfaceObserver extends Structure {
    // A slot added here must also be added to the FieldOrder annotation at the matching position,
    // or JNA will not place it in the native layout.
    public UniffiCallbackInterfaceObserverMethod0 onComplete;
    public UniffiCallbackInterfaceObserverMethod1 onFrame;
    public UniffiCallbackInterfaceObserverMethod2 onLoad;
    public UniffiCallbackInterfaceObserverMethod3 onLoadError;
    public UniffiCallbackInterfaceObserverMethod4 onLoop;
    public UniffiCallbackInterfaceObserverMethod5 onPause;
    public UniffiCallbackInterfaceObserverMethod6 onPlay;
    public UniffiCallbackInterfaceObserverMethod7 onRender;
    public UniffiCallbackInterfaceObserverMethod8 onStop;
    // Last in FieldOrder, after the nine callbacks.
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each set bit in i replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceObserver(UniffiCallbackInterfaceObserverMethod0 onComplete, UniffiCallbackInterfaceObserverMethod1 onFrame, UniffiCallbackInterfaceObserverMethod2 onLoad, UniffiCallbackInterfaceObserverMethod3 onLoadError, UniffiCallbackInterfaceObserverMethod4 onLoop, UniffiCallbackInterfaceObserverMethod5 onPause, UniffiCallbackInterfaceObserverMethod6 onPlay, UniffiCallbackInterfaceObserverMethod7 onRender, UniffiCallbackInterfaceObserverMethod8 onStop, UniffiCallbackInterfaceFree uniffiFree, int i, DefaultArgsMarker defaultConstructorMarker) {
        // Bit values run from 1 for onComplete up to 512 for uniffiFree, in argument order. For
        // example i = 6 (2 + 4) nulls onFrame and onLoad and keeps the other eight arguments; the
        // marker argument is never read.
        this((i & 1) != 0 ? null : onComplete,
                (i & 2) != 0 ? null : onFrame,
                (i & 4) != 0 ? null : onLoad,
                (i & 8) != 0 ? null : onLoadError,
                (i & 16) != 0 ? null : onLoop,
                (i & 32) != 0 ? null : onPause,
                (i & 64) != 0 ? null : onPlay,
                (i & 128) != 0 ? null : onRender,
                (i & 256) != 0 ? null : onStop,
                (i & 512) != 0 ? null : uniffiFree);
    }

    public UniffiVTableCallbackInterfaceObserver() {
        // 1023 is 2^10 - 1, all ten mask bits set, so every slot starts null whatever arguments
        // are passed here.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public UniffiVTableCallbackInterfaceObserver(UniffiCallbackInterfaceObserverMethod0 onComplete, UniffiCallbackInterfaceObserverMethod1 onFrame, UniffiCallbackInterfaceObserverMethod2 onLoad, UniffiCallbackInterfaceObserverMethod3 onLoadError, UniffiCallbackInterfaceObserverMethod4 onLoop, UniffiCallbackInterfaceObserverMethod5 onPause, UniffiCallbackInterfaceObserverMethod6 onPlay, UniffiCallbackInterfaceObserverMethod7 onRender, UniffiCallbackInterfaceObserverMethod8 onStop, UniffiCallbackInterfaceFree uniffiFree) {
        // Each argument is stored as given, null included, with no check.
        super();
        this.onComplete = onComplete;
        this.onFrame = onFrame;
        this.onLoad = onLoad;
        this.onLoadError = onLoadError;
        this.onLoop = onLoop;
        this.onPause = onPause;
        this.onPlay = onPlay;
        this.onRender = onRender;
        this.onStop = onStop;
        this.uniffiFree = uniffiFree;
    }

    // Copies the ten references, not the callback objects, so both tables then point at the same
    // callbacks. This method does not call write().
    public final void uniffiSetValue$welverio_release(UniffiVTableCallbackInterfaceObserver other) {
        this.onComplete = other.onComplete;
        this.onFrame = other.onFrame;
        this.onLoad = other.onLoad;
        this.onLoadError = other.onLoadError;
        this.onLoop = other.onLoop;
        this.onPause = other.onPause;
        this.onPlay = other.onPlay;
        this.onRender = other.onRender;
        this.onStop = other.onStop;
        this.uniffiFree = other.uniffiFree;
    }

    // Adds no fields, so its memory layout is the same as the parent's.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceObserver implements Structure.ByValue {

        public static final int $stable = 0;

        public UniffiByValue(UniffiCallbackInterfaceObserverMethod0 uniffiCallbackInterfaceObserverMethod0, UniffiCallbackInterfaceObserverMethod1 uniffiCallbackInterfaceObserverMethod1, UniffiCallbackInterfaceObserverMethod2 uniffiCallbackInterfaceObserverMethod2, UniffiCallbackInterfaceObserverMethod3 uniffiCallbackInterfaceObserverMethod3, UniffiCallbackInterfaceObserverMethod4 uniffiCallbackInterfaceObserverMethod4, UniffiCallbackInterfaceObserverMethod5 uniffiCallbackInterfaceObserverMethod5, UniffiCallbackInterfaceObserverMethod6 uniffiCallbackInterfaceObserverMethod6, UniffiCallbackInterfaceObserverMethod7 uniffiCallbackInterfaceObserverMethod7, UniffiCallbackInterfaceObserverMethod8 uniffiCallbackInterfaceObserverMethod8, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultArgsMarker defaultConstructorMarker) {
            // Forwards the mask unchanged, so the bit meanings of the parent's mask constructor
            // apply.
            super(uniffiCallbackInterfaceObserverMethod0, uniffiCallbackInterfaceObserverMethod1, uniffiCallbackInterfaceObserverMethod2, uniffiCallbackInterfaceObserverMethod3, uniffiCallbackInterfaceObserverMethod4, uniffiCallbackInterfaceObserverMethod5, uniffiCallbackInterfaceObserverMethod6, uniffiCallbackInterfaceObserverMethod7, uniffiCallbackInterfaceObserverMethod8, uniffiCallbackInterfaceFree, i,  defaultConstructorMarker);
        }

        public UniffiByValue(UniffiCallbackInterfaceObserverMethod0 onComplete, UniffiCallbackInterfaceObserverMethod1 onFrame, UniffiCallbackInterfaceObserverMethod2 onLoad, UniffiCallbackInterfaceObserverMethod3 onLoadError, UniffiCallbackInterfaceObserverMethod4 onLoop, UniffiCallbackInterfaceObserverMethod5 onPause, UniffiCallbackInterfaceObserverMethod6 onPlay, UniffiCallbackInterfaceObserverMethod7 onRender, UniffiCallbackInterfaceObserverMethod8 onStop, UniffiCallbackInterfaceFree uniffiFree) {
            super(onComplete, onFrame, onLoad, onLoadError, onLoop, onPause, onPlay, onRender, onStop, uniffiFree);
        }

        public UniffiByValue() {
            // Runs the parent's no-argument constructor, so all ten slots start null.
            super();
        }
    }
}
