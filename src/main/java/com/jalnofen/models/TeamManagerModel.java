/*
 * Holds one user profile, made of names, contact details, a photo URL and a numeric user id. Gson
 * fills it from JSON, and it passes between Android components as a Parcel. The Parcel constructor
 * and writeToParcel share the order email, username, full name, mobile number, photo URL, user id.
 * That order matches the six-argument constructor and differs from the field declaration order.
 * With no equals or hashCode override, instances compare by identity, so a copy restored from a
 * Parcel is not equal to the instance that was written.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamManagerModel implements Parcelable {
    /**
     * Android locates this CREATOR by name when unparcelling; it delegates to the private Parcel
     * constructor.
     */
    public static final Creator<TeamManagerModel> CREATOR = new Creator<TeamManagerModel>() {
        @Override
        public TeamManagerModel createFromParcel(Parcel in) {
            return new TeamManagerModel(in);
        }

        @Override
        public TeamManagerModel[] newArray(int size) {
            return new TeamManagerModel[size];
        }
    };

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
    @SerializedName("Mobile_Number")
    private String MobileNumber;

    @Expose
    @SerializedName("PhotoUrl")
    private String PhotoUrl;

    /**
     * Primitive int, readable directly or through getUserId; it stays 0 when the JSON has no
     * User_Id because an int cannot hold null.
     */
    @Expose
    @SerializedName("User_Id")
    public int UserId;

    public TeamManagerModel() {
    }

    /**
     * Argument order starts with email, not the full name, so positional calls must follow this
     * order exactly.
     */
    public TeamManagerModel(String email, String username, String fullName, String mobileNumber, String photoUrl, int userId) {
        Email = email;
        Username = username;
        FullName = fullName;
        MobileNumber = mobileNumber;
        PhotoUrl = photoUrl;
        UserId = userId;
    }

    /**
     * Reads in writeToParcel's order. UserId uses readInt to pair with writeInt, which needs no
     * null marker for a primitive.
     */
    private TeamManagerModel(Parcel in) {
        Email = in.readString();
        Username = in.readString();
        FullName = in.readString();
        MobileNumber = in.readString();
        PhotoUrl = in.readString();
        UserId = in.readInt();
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the Parcel constructor; swapping two string writes
        // would silently swap those values on the receiving side.
        dest.writeString(Email);
        dest.writeString(Username);
        dest.writeString(FullName);
        dest.writeString(MobileNumber);
        dest.writeString(PhotoUrl);
        dest.writeInt(UserId);
    }
}
