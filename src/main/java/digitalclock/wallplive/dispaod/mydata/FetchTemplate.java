/*
 * Wraps one page of category results parsed by Gson: the total page count and the page's
 * AlldataItem list, each item carrying its own templates. Parcelling writes the count and then the
 * list, and the Parcel constructor reads them back in that order.
 */
package digitalclock.wallplive.dispaod.mydata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.parcel.FetchTemplateCreator;

/**
 * Answer of FetchTemplateCategories.php: one page of categories and the total page count.
 */
@Keep
public class FetchTemplate implements Parcelable {

    public static final Parcelable.Creator<FetchTemplate> CREATOR = new FetchTemplateCreator();

    @SerializedName("totalpage")
    private Integer totalpage;

    @SerializedName("alldata")
    private List<AlldataItem> alldata;

    public FetchTemplate() {
    }

    public FetchTemplate(Parcel in) {
        totalpage = in.readInt();
        alldata = in.createTypedArrayList(AlldataItem.CREATOR);
    }

    public Integer getTotalpage() {
        return totalpage;
    }

    public List<AlldataItem> getAlldata() {
        return alldata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null count becomes 0 and a null list an empty one after a round trip, because readInt
        // cannot yield null.
        dest.writeInt(totalpage == null ? 0 : totalpage);
        dest.writeTypedList(alldata == null ? new ArrayList<AlldataItem>() : alldata);
    }
}
