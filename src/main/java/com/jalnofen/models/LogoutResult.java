/*
 * Holds the sign-out answer. IsSuccess is a primitive boolean, so a body without that key reads as
 * false.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of api/Account/Logout.
 */
public class LogoutResult {

    @Expose
    @SerializedName("IsSuccess")
    private boolean IsSuccess;

    public boolean isIsSuccess() {
        return IsSuccess;
    }
}
