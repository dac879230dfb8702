/*
 * Holds the sign-in answer as Gson reads it: the user's id, names, e-mail and manager flag, plus
 * IsSuccess and Message. The flags are primitive booleans, so an answer without IsSuccess reads as
 * false, and a caller that checks it treats that as a refusal.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of api/Account/Login, kept by Session as JSON. A refused sign-in comes with
 * IsSuccess false and the server's Message.
 */
public class LoginResult {

    /**
     * Primitive int, so an answer without Id yields 0.
     */
    @Expose
    @SerializedName("Id")
    private int Id;

    @Expose
    @SerializedName("FullName")
    private String FullName;

    @Expose
    @SerializedName("Username")
    private String Username;

    @Expose
    @SerializedName("Email")
    private String Email;

    @Expose
    @SerializedName("IsManager")
    private boolean IsManager;

    @Expose
    @SerializedName("IsSuccess")
    private boolean IsSuccess;

    @Expose
    @SerializedName("Message")
    private String Message;

    public int getId() {
        return Id;
    }

    public String getFullName() {
        return FullName;
    }

    public String getUsername() {
        return Username;
    }

    public String getEmail() {
        return Email;
    }

    public boolean isIsManager() {
        return IsManager;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
