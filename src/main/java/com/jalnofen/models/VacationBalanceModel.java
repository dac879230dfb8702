package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The balance of one leave type for a user this year: the yearly days, the days taken and the rest.
 */
public class VacationBalanceModel {

    @Expose
    @SerializedName("Total")
    private int Total;

    @Expose
    @SerializedName("Consumed")
    private int Consumed;

    @Expose
    @SerializedName("Remaining")
    private int Remaining;

    public int getTotal() {
        return Total;
    }

    public int getConsumed() {
        return Consumed;
    }

    public int getRemaining() {
        return Remaining;
    }
}
