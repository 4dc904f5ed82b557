/*
 * Wraps one page of template results parsed by Gson: the total page count and the page's
 * CatDataItem list, each read through a getter. It is Parcelable, writing the count and then the
 * list, and the Parcel constructor reads them back in that order.
 */
package digitalclock.wallplive.dispaod.mydata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.parcel.FetchDataCreator;

/**
 * Answer of FetchTemplates.php and FetchTemplatesByCategory.php: one page of templates and the
 * total page count.
 */
@Keep
public class FetchData implements Parcelable {

    public static final Parcelable.Creator<FetchData> CREATOR = new FetchDataCreator();

    @SerializedName("totalpage")
    private Integer totalpage;

    @SerializedName("alldata")
    private List<CatDataItem> alldata;

    public FetchData() {
    }

    public FetchData(Parcel in) {
        totalpage = in.readInt();
        alldata = in.createTypedArrayList(CatDataItem.CREATOR);
    }

    public Integer getTotalpage() {
        return totalpage;
    }

    public List<CatDataItem> getAlldata() {
        return alldata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null count is written as 0 and a null list as an empty one, so nulls do not survive a
        // round trip.
        dest.writeInt(totalpage == null ? 0 : totalpage);
        dest.writeTypedList(alldata == null ? new ArrayList<CatDataItem>() : alldata);
    }
}
