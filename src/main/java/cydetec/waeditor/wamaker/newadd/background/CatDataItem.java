/*
 * Describes one background image as Gson reads it from the server JSON, with nearly every value,
 * sizes, flags and dates included, kept as the text the JSON supplies. The Parcel constructor and
 * writeToParcel share one sequence of fifteen strings, and CREATOR builds instances through that
 * constructor, so an item sent between components is rebuilt field by field from that sequence.
 */
package cydetec.waeditor.wamaker.newadd.background;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CatDataItem implements Parcelable {

    @SerializedName("bg_id")
    private String bgId;

    /**
     * Held as text; code needing a number must parse it, for example Integer.parseInt("720") gives
     * 720 while an empty string throws NumberFormatException.
     */
    @SerializedName("bg_width")
    private String bgWidth;

    @SerializedName("bg_keyword")
    private String bgKeyword;

    @SerializedName("bg_url")
    private String bgUrl;

    /**
     * Gson's String adapter also accepts a JSON number or boolean here and stores its text, so 1
     * becomes "1" and true becomes "true".
     */
    @SerializedName("bg_premium")
    private String bgPremium;

    /**
     * Typed Object so any JSON form is accepted; with Gson's default settings a number becomes a
     * Double (5 reads as 5.0), text becomes a String and null stays null.
     */
    @SerializedName("bg_cost")
    private Object bgCost;

    @SerializedName("bg_created")
    private String bgCreated;

    @SerializedName("bg_active")
    private String bgActive;

    @SerializedName("bg_size")
    private String bgSize;

    @SerializedName("bg_name")
    private String bgName;

    @SerializedName("bg_tag")
    private String bgTag;

    @SerializedName("bg_height")
    private String bgHeight;

    @SerializedName("bg_category")
    private String bgCategory;

    @SerializedName("id")
    private String id;

    @SerializedName("bg_updated")
    private String bgUpdated;

    @SerializedName("bg_thumbnail_url")
    private String bgThumbnailUrl;

    /**
     * Reads back in writeToParcel's order; adding a field to one side and not the other shifts
     * every later value by one slot.
     */
    public CatDataItem(android.os.Parcel in) {
        bgId = in.readString();
        bgWidth = in.readString();
        bgKeyword = in.readString();
        bgUrl = in.readString();
        bgPremium = in.readString();
        bgCreated = in.readString();
        bgActive = in.readString();
        bgSize = in.readString();
        bgName = in.readString();
        bgTag = in.readString();
        bgHeight = in.readString();
        bgCategory = in.readString();
        id = in.readString();
        bgUpdated = in.readString();
        bgThumbnailUrl = in.readString();
    }

    public String getBgId() {
        return bgId;
    }

    public String getBgWidth() {
        return bgWidth;
    }

    public String getBgKeyword() {
        return bgKeyword;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getBgPremium() {
        return bgPremium;
    }

    /**
     * Returns the raw value Gson produced, so callers should check its runtime type before
     * casting.
     */
    public Object getBgCost() {
        return bgCost;
    }

    public String getBgCreated() {
        return bgCreated;
    }

    public String getBgActive() {
        return bgActive;
    }

    public String getBgSize() {
        return bgSize;
    }

    public String getBgName() {
        return bgName;
    }

    public String getBgTag() {
        return bgTag;
    }

    public String getBgHeight() {
        return bgHeight;
    }

    public String getBgCategory() {
        return bgCategory;
    }

    public String getId() {
        return id;
    }

    public String getBgUpdated() {
        return bgUpdated;
    }

    public String getBgThumbnailUrl() {
        return bgThumbnailUrl;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public void setBgWidth(String bgWidth) {
        this.bgWidth = bgWidth;
    }

    public void setBgKeyword(String bgKeyword) {
        this.bgKeyword = bgKeyword;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setBgPremium(String bgPremium) {
        this.bgPremium = bgPremium;
    }

    public void setBgCost(Object bgCost) {
        this.bgCost = bgCost;
    }

    public void setBgCreated(String bgCreated) {
        this.bgCreated = bgCreated;
    }

    public void setBgActive(String bgActive) {
        this.bgActive = bgActive;
    }

    public void setBgSize(String bgSize) {
        this.bgSize = bgSize;
    }

    public void setBgName(String bgName) {
        this.bgName = bgName;
    }

    public void setBgTag(String bgTag) {
        this.bgTag = bgTag;
    }

    public void setBgHeight(String bgHeight) {
        this.bgHeight = bgHeight;
    }

    public void setBgCategory(String bgCategory) {
        this.bgCategory = bgCategory;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBgUpdated(String bgUpdated) {
        this.bgUpdated = bgUpdated;
    }

    public void setBgThumbnailUrl(String bgThumbnailUrl) {
        this.bgThumbnailUrl = bgThumbnailUrl;
    }

    /**
     * Labels each value with its JSON key; string concatenation prints a null field as null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return
                "CatDataItem{" +
                        "bg_id = '" + bgId + '\'' +
                        ",bg_width = '" + bgWidth + '\'' +
                        ",bg_keyword = '" + bgKeyword + '\'' +
                        ",bg_url = '" + bgUrl + '\'' +
                        ",bg_premium = '" + bgPremium + '\'' +
                        ",bg_cost = '" + bgCost + '\'' +
                        ",bg_created = '" + bgCreated + '\'' +
                        ",bg_active = '" + bgActive + '\'' +
                        ",bg_size = '" + bgSize + '\'' +
                        ",bg_name = '" + bgName + '\'' +
                        ",bg_tag = '" + bgTag + '\'' +
                        ",bg_height = '" + bgHeight + '\'' +
                        ",bg_category = '" + bgCategory + '\'' +
                        ",id = '" + id + '\'' +
                        ",bg_updated = '" + bgUpdated + '\'' +
                        ",bg_thumbnail_url = '" + bgThumbnailUrl + '\'' +
                        "}";
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null string is written as a length marker and readString returns it as null, so absent
     * JSON values come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bgId);
        dest.writeString(bgWidth);
        dest.writeString(bgKeyword);
        dest.writeString(bgUrl);
        dest.writeString(bgPremium);
        dest.writeString(bgCreated);
        dest.writeString(bgActive);
        dest.writeString(bgSize);
        dest.writeString(bgName);
        dest.writeString(bgTag);
        dest.writeString(bgHeight);
        dest.writeString(bgCategory);
        dest.writeString(id);
        dest.writeString(bgUpdated);
        dest.writeString(bgThumbnailUrl);
    }

    /**
     * The framework finds this field by name when unparceling, so it has to stay public, static
     * and called CREATOR.
     */
    public static final Creator<CatDataItem> CREATOR = new Creator<CatDataItem>() {
		@Override
		public CatDataItem createFromParcel(Parcel in) {
			return new CatDataItem(in);
		}

		// Only allocates; for size 3 it returns an array of three null slots.
		@Override
		public CatDataItem[] newArray(int size) {
			return new CatDataItem[size];
		}
	};
}
