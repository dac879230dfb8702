package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the create, update and delete calls. Data carries a value such as a new id; Gson
 * reads a JSON number there as a Double.
 */
public class ResultMessage {

    @Expose
    @SerializedName("IsSuccess")
    private boolean IsSuccess;

    @Expose
    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    @Expose
    @SerializedName("Data")
    private Object Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public Object getData() {
        return Data;
    }
}
