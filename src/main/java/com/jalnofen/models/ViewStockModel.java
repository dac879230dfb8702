/*
 * Holds the stock counts for one item, filled by Gson from the JSON keys named in @SerializedName
 * and passed between Android components as a Parcelable. All counts are primitive int, so a
 * missing key leaves them at 0 rather than null. @Expose only takes effect if the Gson instance is
 * built to exclude fields without it.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewStockModel implements Parcelable {

    /**
     * Item name.
     */
    @Expose
    @SerializedName("Item_Name")
    private String ItemName;

    /**
     * In count.
     */
    @Expose
    @SerializedName("In_Count")
    private int InCount;

    /**
     * Current count.
     */
    @Expose
    @SerializedName("Current_Count")
    private int CurrentCount;

    /**
     * Item id.
     */
    @Expose
    @SerializedName("Item_Id")
    private int ItemId;

    /**
     * The Returned count.
     */
    @Expose
    @SerializedName("Returned_Count")
    private int ReturnedCount;

    /**
     * The Consumed count.
     */
    @Expose
    @SerializedName("Consumed_Count")
    private int ConsumedCount;


    public ViewStockModel() {

    }

    /**
     * The argument order (inCount, currentCount, itemName, itemId, returnedCount, consumedCount)
     * differs from the field declaration order, so callers must match it by position.
     */
    public ViewStockModel(int inCount, int currentCount, String itemName, int itemId, int returnedCount, int consumedCount) {
        InCount = inCount;
        CurrentCount = currentCount;
        ItemName = itemName;
        ItemId = itemId;
        ReturnedCount = returnedCount;
        ConsumedCount = consumedCount;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, which follows the
     * constructor's order rather than the declaration order; both methods must change together.
     */
    private ViewStockModel(Parcel in) {
        InCount = in.readInt();
        CurrentCount = in.readInt();
        ItemName = in.readString();
        ItemId = in.readInt();
        ReturnedCount = in.readInt();
        ConsumedCount = in.readInt();
    }

    /**
     * The platform finds this public static field to rebuild instances from a Parcel, and newArray
     * gives typed arrays of the requested size.
     */
    public static final Creator<ViewStockModel> CREATOR = new Creator<ViewStockModel>() {
        @Override
        public ViewStockModel createFromParcel(Parcel in) {
            return new ViewStockModel(in);
        }

        @Override
        public ViewStockModel[] newArray(int size) {
            return new ViewStockModel[size];
        }
    };

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getInCount() {
        return InCount;
    }

    public void setInCount(int inCount) {
        InCount = inCount;
    }

    public int getCurrentCount() {
        return CurrentCount;
    }

    public void setCurrentCount(int currentCount) {
        CurrentCount = currentCount;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public int getReturnedCount() {
        return ReturnedCount;
    }

    public void setReturnedCount(int returnedCount) {
        this.ReturnedCount = returnedCount;
    }

    public int getConsumedCount() {
        return ConsumedCount;
    }

    public void setConsumedCount(int consumedCount) {
        this.ConsumedCount = consumedCount;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * readInt cannot hold null, so every count round-trips as a plain number; ItemName may be
     * null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(InCount);
        parcel.writeInt(CurrentCount);
        parcel.writeString(ItemName);
        parcel.writeInt(ItemId);
        parcel.writeInt(ReturnedCount);
        parcel.writeInt(ConsumedCount);
    }
}
