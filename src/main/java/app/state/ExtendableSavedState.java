/*
 * Saved view state that carries, besides the parent's state, a set of Bundles keyed by string. The
 * Parcel constructor and writeToParcel use one layout: the count, then all keys, then all Bundles
 * in the same order.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import animation.e3_2;

import s.m_2;

import x1.b_2;

public final class ExtendableSavedState extends b_2 {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new e3_2(13);
   public final m_2 states;

   public ExtendableSavedState(Parcelable parcelable) {
      super(parcelable);
      this.states = new m_2(0);
   }

   /**
    * Reads the count first so both arrays can be sized before filling; the order must match
    * writeToParcel exactly, or keys and Bundles pair up wrongly.
    */
   public ExtendableSavedState(Parcel in, ClassLoader classLoader) {
      super(in, classLoader);
      int size = in.readInt();
      String[] keys = new String[size];
      in.readStringArray(keys);
      Bundle[] states = new Bundle[size];
      in.readTypedArray(states, Bundle.CREATOR);
      this.states = new m_2(size);

      // Pairs keys and Bundles by position.
      for(int index = 0; index < size; ++index) {
         this.states.put(keys[index], states[index]);
      }

   }

   @Override
   public final String toString() {
      return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // The count goes first because the reading constructor needs it to size its arrays.
      int size = this.states.c;
      out.writeInt(size);
      String[] keys = new String[size];
      Bundle[] states = new Bundle[size];

      for(int index = 0; index < size; ++index) {
         keys[index] = (String)this.states.f(index);
         states[index] = (Bundle)this.states.j(index);
      }

      out.writeStringArray(keys);
      out.writeTypedArray(states, 0);
   }
}
