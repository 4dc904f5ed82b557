/*
 * Describes one sticker as Gson reads it from the listing JSON, keeping sizes, flags and dates as
 * the text the server sends. writeToParcel and the Parcel constructor share one sequence of
 * fifteen strings, and CREATOR builds instances through that constructor, which lets AlldataItem
 * and the page model parcel whole lists of stickers.
 */
package cydetec.waeditor.wamaker.newadd.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CatDataItem implements Parcelable {

    @SerializedName("sticker_id")
    private String stickerId;

    @SerializedName("sticker_thumbnail_url")
    private String stickerThumbnailUrl;

    @SerializedName("sticker_name")
    private String stickerName;

    /**
     * Width and height stay strings; a caller wanting numbers parses them, so "512" through
     * Integer.parseInt gives 512, while a blank or decimal value such as "512.0" throws
     * NumberFormatException.
     */
    @SerializedName("sticker_width")
    private String stickerWidth;

    @SerializedName("sticker_height")
    private String stickerHeight;

    /**
     * Declared as Object so the cost may arrive in any JSON form; under Gson's defaults a number
     * such as 10 becomes the Double 10.0, a quoted value a String, and null stays null.
     */
    @SerializedName("sticker_cost")
    private Object stickerCost;

    @SerializedName("sticker_keyword")
    private String stickerKeyword;

    @SerializedName("sticker_tag")
    private String stickerTag;

    /**
     * Kept as a String; if the JSON sends a number or boolean, Gson stores its text, so 0 becomes
     * "0" and false becomes "false", and callers compare text.
     */
    @SerializedName("sticker_premium")
    private String stickerPremium;

    @SerializedName("sticker_category")
    private String stickerCategory;

    @SerializedName("sticker_active")
    private String stickerActive;

    @SerializedName("sticker_created")
    private String stickerCreated;

    @SerializedName("sticker_size")
    private String stickerSize;

    @SerializedName("sticker_updated")
    private String stickerUpdated;

    @SerializedName("id")
    private String id;

    @SerializedName("sticker_url")
    private String stickerUrl;

    /**
     * Field order must mirror writeToParcel exactly, since Parcel data carries no names; a
     * mismatch leaves each later field holding its neighbour's value.
     */
    public CatDataItem(android.os.Parcel in) {
        stickerId = in.readString();
        stickerThumbnailUrl = in.readString();
        stickerName = in.readString();
        stickerWidth = in.readString();
        stickerHeight = in.readString();
        stickerKeyword = in.readString();
        stickerTag = in.readString();
        stickerPremium = in.readString();
        stickerCategory = in.readString();
        stickerActive = in.readString();
        stickerCreated = in.readString();
        stickerSize = in.readString();
        stickerUpdated = in.readString();
        id = in.readString();
        stickerUrl = in.readString();
    }


    public String getStickerId() {
        return stickerId;
    }

    public String getStickerThumbnailUrl() {
        return stickerThumbnailUrl;
    }

    public String getStickerName() {
        return stickerName;
    }

    public String getStickerWidth() {
        return stickerWidth;
    }

    public String getStickerHeight() {
        return stickerHeight;
    }

    /**
     * Hands back whatever object Gson created, so its runtime type decides how a caller may read
     * it.
     */
    public Object getStickerCost() {
        return stickerCost;
    }

    public String getStickerKeyword() {
        return stickerKeyword;
    }

    public String getStickerTag() {
        return stickerTag;
    }

    public String getStickerPremium() {
        return stickerPremium;
    }

    public String getStickerCategory() {
        return stickerCategory;
    }

    public String getStickerActive() {
        return stickerActive;
    }

    public String getStickerCreated() {
        return stickerCreated;
    }

    public String getStickerSize() {
        return stickerSize;
    }

    public String getStickerUpdated() {
        return stickerUpdated;
    }

    public String getId() {
        return id;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }


    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public void setStickerThumbnailUrl(String stickerThumbnailUrl) {
        this.stickerThumbnailUrl = stickerThumbnailUrl;
    }

    public void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public void setStickerWidth(String stickerWidth) {
        this.stickerWidth = stickerWidth;
    }

    public void setStickerHeight(String stickerHeight) {
        this.stickerHeight = stickerHeight;
    }

    public void setStickerCost(Object stickerCost) {
        this.stickerCost = stickerCost;
    }

    public void setStickerKeyword(String stickerKeyword) {
        this.stickerKeyword = stickerKeyword;
    }

    public void setStickerTag(String stickerTag) {
        this.stickerTag = stickerTag;
    }

    public void setStickerPremium(String stickerPremium) {
        this.stickerPremium = stickerPremium;
    }

    public void setStickerCategory(String stickerCategory) {
        this.stickerCategory = stickerCategory;
    }

    public void setStickerActive(String stickerActive) {
        this.stickerActive = stickerActive;
    }

    public void setStickerCreated(String stickerCreated) {
        this.stickerCreated = stickerCreated;
    }

    public void setStickerSize(String stickerSize) {
        this.stickerSize = stickerSize;
    }

    public void setStickerUpdated(String stickerUpdated) {
        this.stickerUpdated = stickerUpdated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
    }

    /**
     * Prints every field under its JSON key; concatenation turns null into the text null, and the
     * cost prints through its own toString.
     */
    @Override
 	public String toString(){
		return 
			"CatDataItem{" + 
			"sticker_id = '" + stickerId + '\'' + 
			",sticker_thumbnail_url = '" + stickerThumbnailUrl + '\'' + 
			",sticker_name = '" + stickerName + '\'' +
            ",sticker_width = '" + stickerWidth + '\'' +
            ",sticker_height = '" + stickerHeight + '\'' +
            ",sticker_cost = '" + stickerCost + '\'' +
            ",sticker_keyword = '" + stickerKeyword + '\'' +
            ",sticker_tag = '" + stickerTag + '\'' +
            ",sticker_premium = '" + stickerPremium + '\'' +
            ",sticker_category = '" + stickerCategory + '\'' +
            ",sticker_active = '" + stickerActive + '\'' +
            ",sticker_created = '" + stickerCreated + '\'' +
            ",sticker_size = '" + stickerSize + '\'' +
            ",sticker_updated = '" + stickerUpdated + '\'' +
            ",id = '" + id + '\'' +
            ",sticker_url = '" + stickerUrl + '\'' +
			"}";
		}

    /**
     * Returns 0 because the written data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifteen strings in the one order the Parcel constructor expects; writeString
     * accepts null and readString later returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stickerId);
        dest.writeString(stickerThumbnailUrl);
        dest.writeString(stickerName);
        dest.writeString(stickerWidth);
        dest.writeString(stickerHeight);
        dest.writeString(stickerKeyword);
        dest.writeString(stickerTag);
        dest.writeString(stickerPremium);
        dest.writeString(stickerCategory);
        dest.writeString(stickerActive);
        dest.writeString(stickerCreated);
        dest.writeString(stickerSize);
        dest.writeString(stickerUpdated);
        dest.writeString(id);
        dest.writeString(stickerUrl);
    }

    /**
     * Parcel locates this creator by its exact name when reading a CatDataItem, including for each
     * element of a typed list.
     */
    public static final Creator<CatDataItem> CREATOR = new Creator<CatDataItem>() {
		@Override
		public CatDataItem createFromParcel(Parcel in) {
			return new CatDataItem(in);
		}

		// Allocates an array of the requested length whose slots all start as null.
		@Override
		public CatDataItem[] newArray(int size) {
			return new CatDataItem[size];
		}
	};


}
