/*
 * Parcelable base whose writer always writes the fields of ReviewInfoData.
 */
package app.review;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ReviewInfoBase implements Parcelable {
    public static final Parcelable.Creator<ReviewInfoBase> CREATOR = new android.support.v4.media.a_2(27);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The cast fails for any other subclass; the intent is written first, then isNoOp as 1 or
        // 0.
        ReviewInfoData info = (ReviewInfoData) this;
        parcel.writeParcelable(info.pendingIntent, 0);
        parcel.writeInt(info.isNoOp ? 1 : 0);
    }
}
