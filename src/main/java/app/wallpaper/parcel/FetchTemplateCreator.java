/*
 * Lets Android rebuild FetchTemplate objects from a Parcel through FetchTemplate's Parcel
 * constructor, and makes typed FetchTemplate arrays of the requested length when unparceling
 * arrays.
 */
package app.wallpaper.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import digitalclock.wallplive.dispaod.mydata.FetchTemplate;

public final class FetchTemplateCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        return new FetchTemplate(parcel);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new FetchTemplate[i];
    }
}
