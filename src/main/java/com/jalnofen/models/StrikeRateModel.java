/*
 * Holds one strike-rate entry that Gson reads from JSON into seven fields by their @SerializedName
 * keys; @Expose matters only when Gson is built to skip unannotated fields.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StrikeRateModel {

    @Expose
    @SerializedName("NameCart")
    private String nameCart;

    @Expose
    @SerializedName("Count")
    private Integer count;

    @Expose
    @SerializedName("MinCount")
    private Integer minCount;

    @Expose
    @SerializedName("MaxCount")
    private Integer maxCount;

    @Expose
    @SerializedName("StrikeRate")
    private Float strikeRate;

    @Expose
    @SerializedName("ColorCover")
    private String colorCover;

    @Expose
    @SerializedName("ColorView")
    private String colorView;

    /**
     * Unboxes the Float to float, so it throws NullPointerException when StrikeRate was absent or
     * null in the JSON.
     */
    public float getStrikeRate() {
        return strikeRate;
    }
}
