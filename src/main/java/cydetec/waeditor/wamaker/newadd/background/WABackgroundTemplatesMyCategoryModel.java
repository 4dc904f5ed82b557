/*
 * Holds one page of backgrounds within a category as Gson reads it from JSON, with each list
 * element parsed into a typed CatDataItem. It does not implement Parcelable, so unlike the other
 * page models it cannot be placed in a Bundle or Intent as a Parcelable.
 */
package cydetec.waeditor.wamaker.newadd.background;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class WABackgroundTemplatesMyCategoryModel {
    /**
     * A primitive keeps its default when the JSON key is missing, so an absent totalpage reads as
     * 0 and an absent error as false, the same as explicit values.
     */
    @SerializedName("totalpage")
    private int totalpage;

    @SerializedName("alldata")
    private List<CatDataItem> alldata;

    @SerializedName("currentpage")
    private int currentpage;

    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public int getTotalpage() {
        return totalpage;
    }

    public List<CatDataItem> getAlldata() {
        return alldata;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public boolean isError() {
        return error;
    }

    public void setAlldata(List<CatDataItem> alldata) {
        this.alldata = alldata;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return
                "WABackgroundTemplatesMyCategoryModel{" +
                        "totalpage = '" + totalpage + '\'' +
                        ",alldata = '" + alldata + '\'' +
                        ",currentpage = '" + currentpage + '\'' +
                        ",error = '" + error + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }
}
