/*
 * Holds one doctor as Gson reads it from keys such as Doc_Id and Doc_Name. The boxed Integer ids
 * stay null when a key is absent, and toString gives the name for spinner rows.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A doctor offered when a visit is recorded. The doctors spinner shows the name.
 */
public class DoctorModel {

    /**
     * The Java names differ from the JSON keys, so a rename must keep the SerializedName values.
     */
    @Expose
    @SerializedName("Doc_Id")
    private Integer Id;

    @Expose
    @SerializedName("Doc_Name")
    private String Name;

    @Expose
    @SerializedName("Account_Id")
    private Integer AccountID;

    @Expose
    @SerializedName("Specialty")
    private String Speciality;

    @Expose
    @SerializedName("Doc_Class")
    private String PropertyClass;

    public Integer getId() {
        return Id;
    }

    public Integer getAccountID() {
        return AccountID;
    }

    public String getSpeciality() {
        return Speciality;
    }

    public String getPropertyClass() {
        return PropertyClass;
    }

    @Override
    public String toString() {
        return Name;
    }
}
