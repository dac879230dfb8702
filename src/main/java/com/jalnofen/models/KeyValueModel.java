package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An id with its name (account types, currencies, cities, expense types, companions). Parcelable
 * because the models that hold lists of it are parcelled; spinners show the name.
 */
public class KeyValueModel implements Parcelable {
    public static final Creator<KeyValueModel> CREATOR = new Creator<KeyValueModel>() {
        @Override
        public KeyValueModel createFromParcel(Parcel in) {
            return new KeyValueModel(in);
        }

        @Override
        public KeyValueModel[] newArray(int size) {
            return new KeyValueModel[size];
        }
    };

    @Expose
    @SerializedName("Id")
    private Integer Id;

    @Expose
    @SerializedName("Name")
    private String Name;

    public KeyValueModel() {
    }

    protected KeyValueModel(Parcel in) {
        Id = (Integer) in.readValue(Integer.class.getClassLoader());
        Name = in.readString();
    }

    public Integer getId() {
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
        parcel.writeValue(Id);
        parcel.writeString(Name);
    }
}
