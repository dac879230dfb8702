/*
 * Holds one user's ranking row read by Gson: the username, the count of actual visits and a
 * percentage. Both numbers are boxed, so a missing key gives null, and unboxing that null throws
 * NullPointerException.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user's row of the monthly visits ranking.
 */
public class VisitsRankingModel {

    @Expose
    @SerializedName("Username")
    private String Username;

    @Expose
    @SerializedName("TotalActualVisits")
    private Integer TotalActualVisits;

    @Expose
    @SerializedName("Percentage")
    private Double Percentage;

    public String getUsername() {
        return Username;
    }

    public Integer getTotalActualVisits() {
        return TotalActualVisits;
    }

    public Double getPercentage() {
        return Percentage;
    }
}
