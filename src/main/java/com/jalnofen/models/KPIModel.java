/*
 * Holds KPI counts and call rates that Gson reads from JSON by their SerializedName keys; only the
 * average, daily and actual KPI values can be read through getters here.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KPIModel  {
    @SerializedName("Expected_KPI")
    @Expose
    private Integer expectedKPI;
    @SerializedName("Daily_KPI")
    @Expose
    private Integer dailyKPI;
    @SerializedName("AVG_KPI")
    @Expose
    private Float avgKpi;
    @SerializedName("Actual_KPI")
    @Expose
    private Integer actualKPI;

    /**
     * A primitive int, so a missing key leaves it at 0, where the boxed fields would stay null.
     */
    @SerializedName("TotalExpectedCallRate")
    @Expose
    private int totalExpectedCallRate;

    @SerializedName("ActualCallRate")
    @Expose
    private String actualCallRate;

    public Float getAvgKpi() {
        return avgKpi;
    }

    public Integer getDailyKPI() {
        return dailyKPI;
    }

    public Integer getActualKPI() {
        return actualKPI;
    }
}
