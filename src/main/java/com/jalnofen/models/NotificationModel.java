/*
 * Holds one notification read by Gson from Title, Body and Creation_Date. The date stays the
 * server's string, unparsed, and any missing key leaves its field null.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the signed-in user.
 */
public class NotificationModel {

    @Expose
    @SerializedName("Title")
    private String Title;

    @Expose
    @SerializedName("Body")
    private String Body;

    @Expose
    @SerializedName("Creation_Date")
    private String CreationDate;

    public String getTitle() {
        return Title;
    }

    public String getBody() {
        return Body;
    }

    public String getCreationDate() {
        return CreationDate;
    }
}
