/*
 * JNA Structure with four callback slots: three state-machine observer callbacks and a uniffiFree
 * callback, laid out in FieldOrder order. A table is filled through the full constructor, has
 * slots nulled through a bitmask, or copies another table's slots with uniffiSetValue. The
 * UniffiByValue subclass keeps this layout and is passed by value.
 */
package com.welverio.dlplayer;

import com.sun.jna.Structure;

import markers.DefaultArgsMarker;

/**
 * The VTable type that describes all the methods an implementation must have to satisfy the interface
 */
@Structure.FieldOrder({"onStateEntered", "onStateExit", "onTransition", "uniffiFree"})
public class UniffiVTableCallbackInterfaceStateMachineObserver extends Structure {
    // A new slot must also be listed in FieldOrder at its native position.
    public UniffiCallbackInterfaceStateMachineObserverMethod0 onStateEntered;
    public UniffiCallbackInterfaceStateMachineObserverMethod1 onStateExit;
    public UniffiCallbackInterfaceStateMachineObserverMethod2 onTransition;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each set bit in i replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceStateMachineObserver(UniffiCallbackInterfaceStateMachineObserverMethod0 onStateEntered, UniffiCallbackInterfaceStateMachineObserverMethod1 onStateExit, UniffiCallbackInterfaceStateMachineObserverMethod2 onTransition, UniffiCallbackInterfaceFree uniffiFree, int i, DefaultArgsMarker defaultConstructorMarker) {
        // Bit values run from 1 for onStateEntered up to 8 for uniffiFree. For example i = 9 (1 +
        // 8) nulls onStateEntered and uniffiFree and keeps onStateExit and onTransition.
        this((i & 1) != 0 ? null : onStateEntered,
                (i & 2) != 0 ? null : onStateExit,
                (i & 4) != 0 ? null : onTransition,
                (i & 8) != 0 ? null : uniffiFree);
    }

    public UniffiVTableCallbackInterfaceStateMachineObserver() {
        // 15 is 2^4 - 1, all four bits, so every slot starts null.
        this(null, null, null, null, 15, null);
    }


    public UniffiVTableCallbackInterfaceStateMachineObserver(UniffiCallbackInterfaceStateMachineObserverMethod0 onStateEntered, UniffiCallbackInterfaceStateMachineObserverMethod1 onStateExit, UniffiCallbackInterfaceStateMachineObserverMethod2 onTransition, UniffiCallbackInterfaceFree uniffiFree) {
        super();
        this.onStateEntered = onStateEntered;
        this.onStateExit = onStateExit;
        this.onTransition = onTransition;
        this.uniffiFree = uniffiFree;
    }

    // Copies references only, so both tables share the same callback objects; write() is not
    // called here.
    public final void uniffiSetValue$welverio_release(UniffiVTableCallbackInterfaceStateMachineObserver other) {
        this.onStateEntered = other.onStateEntered;
        this.onStateExit = other.onStateExit;
        this.onTransition = other.onTransition;
        this.uniffiFree = other.uniffiFree;
    }

    // Adds no fields, so its layout matches the parent's.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceStateMachineObserver implements Structure.ByValue {
        public UniffiByValue(UniffiCallbackInterfaceStateMachineObserverMethod0 uniffiCallbackInterfaceStateMachineObserverMethod0, UniffiCallbackInterfaceStateMachineObserverMethod1 uniffiCallbackInterfaceStateMachineObserverMethod1, UniffiCallbackInterfaceStateMachineObserverMethod2 uniffiCallbackInterfaceStateMachineObserverMethod2, UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, int i, DefaultArgsMarker defaultConstructorMarker) {
            // Passes the mask through, so the bits mean the same as in the parent's mask
            // constructor.
            super(uniffiCallbackInterfaceStateMachineObserverMethod0, uniffiCallbackInterfaceStateMachineObserverMethod1, uniffiCallbackInterfaceStateMachineObserverMethod2, uniffiCallbackInterfaceFree, i,  defaultConstructorMarker);
        }

        public UniffiByValue(UniffiCallbackInterfaceStateMachineObserverMethod0 onStateEntered, UniffiCallbackInterfaceStateMachineObserverMethod1 onStateExit, UniffiCallbackInterfaceStateMachineObserverMethod2 onTransition, UniffiCallbackInterfaceFree uniffiFree) {
            super(onStateEntered, onStateExit, onTransition, uniffiFree);
        }

        public UniffiByValue() {
            // Delegates to the parent's no-argument constructor, leaving all four slots null.
            super();
        }
    }
}
