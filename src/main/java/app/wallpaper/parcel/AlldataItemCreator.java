/*
 * Lets Android rebuild AlldataItem objects from a Parcel through AlldataItem's Parcel constructor,
 * and makes typed AlldataItem arrays of the requested length when unparceling arrays.
 */
package app.wallpaper.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import digitalclock.wallplive.dispaod.mydata.AlldataItem;

public final class AlldataItemCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        return new AlldataItem(parcel);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new AlldataItem[i];
    }
}
