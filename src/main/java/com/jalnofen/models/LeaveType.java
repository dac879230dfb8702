/*
 * Holds a leave type read by Gson from Id, Name and Days, and carries it through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order. toString gives the name
 * for spinner rows.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A kind of leave with its yearly days. Parcelable because VacationModel parcels a list of it;
 * the leave-type spinner shows the name.
 */
public class LeaveType implements Parcelable {
    /**
     * Android looks this public static final field up by name to rebuild instances from a Parcel.
     */
    public static final Creator<LeaveType> CREATOR = new Creator<LeaveType>() {
        @Override
        public LeaveType createFromParcel(Parcel in) {
            return new LeaveType(in);
        }

        @Override
        public LeaveType[] newArray(int size) {
            return new LeaveType[size];
        }
    };

    @Expose
    @SerializedName("Id")
    private int Id;

    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * Primitive, so a missing Days key reads as 0.
     */
    @Expose
    @SerializedName("Days")
    private int Days;

    public LeaveType() {
    }

    /**
     * Reads int, string, int in the order writeToParcel writes them; changing one side alone would
     * shift Name and Days.
     */
    protected LeaveType(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Days = in.readInt();
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    @Override
    public String toString() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(Id);
        parcel.writeString(Name);
        parcel.writeInt(Days);
    }
}
