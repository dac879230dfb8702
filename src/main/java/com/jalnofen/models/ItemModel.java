/*
 * Holds one product read by Gson from Item_Id and Item_Name. The boxed id is null when its key is
 * missing, and toString returns the name for spinner rows.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product. Spinners show its name.
 */
public class ItemModel {

    @Expose
    @SerializedName("Item_Id")
    private Integer ItemId;

    @Expose
    @SerializedName("Item_Name")
    private String ItemName;

    public Integer getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    @Override
    public String toString() {
        return ItemName;
    }
}
