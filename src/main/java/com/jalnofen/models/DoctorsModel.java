/*
 * Read-only doctor record that Gson fills from JSON keys such as "Doc_Id" and "Doc_Name". It has
 * getters for some fields and no setters, and toString returns the doctor's name so the object can
 * label itself in list widgets.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DoctorsModel {

    @Expose
    @SerializedName("Doc_Id")
    private Integer docId;

    @Expose
    @SerializedName("Doc_Name")
    private String docName;

    /**
     * Boxed, so the result is null when the JSON had no "Doc_Id".
     */
    public Integer getDocId() {
        return docId;
    }

    @Override
    public String toString() {
        // Returns null if "Doc_Name" was missing from the JSON.
        return docName;
    }

    /**
     * Gson maps fields by reflection regardless of where they are declared, so these fields after
     * toString are filled the same way as those before it.
     */
    @Expose
    @SerializedName("Specialty")
    private String specialty;

    @Expose
    @SerializedName("Mobile")
    private String mobile;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("Gender")
    private String gender;

    @Expose
    @SerializedName("Nationality")
    private String nationality;

    @Expose
    @SerializedName("Account_Name")
    private String accountName;

    @Expose
    @SerializedName("Doc_Class")
    private String docClass;

    @Expose
    @SerializedName("Photo")
    private String photo;

    @Expose
    @SerializedName("Photo_Url")
    private String photoUrl;

    @Expose
    @SerializedName("City")
    private String city;

    @Expose
    @SerializedName("Doctor_Loyalty")
    private String doctorLoyalty;

    public String getDocName() {
        return docName;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDocClass() {
        return docClass;
    }

    public String getAccountName() {
        return accountName;
    }
}
