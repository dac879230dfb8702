/*
 * Carries one account record in two forms: Gson maps its JSON keys onto the fields, and Android's
 * Parcelable support flattens it into a Parcel and rebuilds it. writeToParcel and the private
 * Parcel constructor must move the nine fields in the same order, and CREATOR is the entry point
 * Android uses to reach that constructor. toString returns only the account name, so the object
 * can be shown directly in list widgets.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountModel implements Parcelable {

    /**
     * Leaves all strings null and both ids at zero; the fields are filled afterwards by setters or
     * by Gson's field mapping.
     */
    public AccountModel() {
    }

    @Expose
    @SerializedName("ContactEmail")
    private String ContactEmail;

    @Expose
    @SerializedName("AccountTypeName")
    private String AccountTypeName;

    @Expose
    @SerializedName("MobileNumber")
    private String MobileNumber;

    @Expose
    @SerializedName("PhotoUrl")
    private String PhotoUrl;

    @Expose
    @SerializedName("AccountName")
    private String AccountName;

    @Expose
    @SerializedName("Location")
    private String Location;

    @Expose
    @SerializedName("ContactName")
    private String ContactName;


    /**
     * Primitive int, so a missing JSON key or an unset value reads as 0 rather than null.
     */
    @Expose
    @SerializedName("AccountId")
    private int AccountId;

    @Expose
    @SerializedName("AccountTypeId")
    private int AccountTypeId;

    public AccountModel(
            int accountId, String contactEmail, String accountTypeName, String mobileNumber,
            String photoUrl, String accountName, int accountTypeId, String location,
            String contactName
    ) {

        AccountId = accountId;
        ContactEmail = contactEmail;
        AccountTypeName = accountTypeName;
        MobileNumber = mobileNumber;
        PhotoUrl = photoUrl;
        AccountName = accountName;
        AccountTypeId = accountTypeId;
        Location = location;
        ContactName = contactName;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public String getAccountTypeName() {
        return AccountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        AccountTypeName = accountTypeName;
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

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    /**
     * Returns a boxed Integer built from the int field, so the result is never null.
     */
    public Integer getAccountId() {
        return AccountId;
    }

    public void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public int getAccountTypeId() {
        return AccountTypeId;
    }

    public void setAccountTypeId(int accountTypeId) {
        AccountTypeId = accountTypeId;
    }

    private AccountModel(Parcel in) {

        // Reads in exactly the order writeToParcel writes: an int, five strings, an int, then two
        // strings. Changing either method without the other shifts every later field into the
        // wrong slot.
        AccountId = in.readInt();
        ContactEmail = in.readString();
        AccountTypeName = in.readString();
        MobileNumber = in.readString();
        PhotoUrl = in.readString();
        AccountName = in.readString();
        AccountTypeId = in.readInt();
        Location = in.readString();
        ContactName = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances;
     * createFromParcel hands the Parcel to the private constructor, and newArray creates typed
     * arrays of the requested size.
     */
    public static final Creator<AccountModel> CREATOR = new Creator<AccountModel>() {
        @Override
        public AccountModel createFromParcel(Parcel in) {
            return new AccountModel(in);
        }

        @Override
        public AccountModel[] newArray(int size) {
            return new AccountModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // This write order is the Parcel layout and must mirror the read order in the Parcel
        // constructor.
        parcel.writeInt(AccountId);
        parcel.writeString(ContactEmail);
        parcel.writeString(AccountTypeName);
        parcel.writeString(MobileNumber);
        parcel.writeString(PhotoUrl);
        parcel.writeString(AccountName);
        parcel.writeInt(AccountTypeId);
        parcel.writeString(Location);
        parcel.writeString(ContactName);
    }

    /**
     * Spinners show the account name.
     */
    @Override
    public String toString() {
        // Returns null when the account name was never set.
        return AccountName;
    }
}
