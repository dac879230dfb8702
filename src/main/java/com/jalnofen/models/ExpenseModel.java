/*
 * Describes one expense request as a flat record: its id, reference, title, pre-sales person,
 * currency, status, cost and attached file id. Gson fills it from the JSON keys in the
 * @SerializedName annotations. Each field has a getter, a void setter and a fluent method of the
 * same name that returns this, so values can be set in a chain. The record can cross Android
 * component boundaries as a Parcelable. writeToParcel writes the eleven fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. equals,
 * hashCode and toString all cover every field.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ExpenseModel implements Parcelable {
    /**
     * Numbers are boxed Integer and Double rather than int and double, so a key absent from the
     * JSON leaves null, which stays distinct from zero.
     */
    @SerializedName("Expense_Request_Id")
    private Integer expenseRequestId = null;

    @SerializedName("Expense_Ref")
    private String expenseRef = null;

    @SerializedName("Pre_Sales_Name")
    private String preSalesName = null;

    @SerializedName("Pre_Sales_User_Id")
    private Integer preSalesUserId = null;

    @SerializedName("Exp_Title")
    private String expTitle = null;

    @SerializedName("Currency_Id")
    private Integer currencyId = null;

    @SerializedName("Expense_Status_Id")
    private Integer expenseStatusId = null;

    @SerializedName("Expense_Status_Name")
    private String expenseStatusName = null;

    @SerializedName("Currency_Name")
    private String currencyName = null;

    /**
     * Being a Double, the cost carries binary floating-point rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("Cost")
    private Double cost = null;

    /**
     * Held as a String rather than a number and passed through unchanged.
     */
    @SerializedName("AttachedFileId")
    private String attachedFileId = null;

    /**
     * Leaves all eleven fields null for Gson or chained fluent calls to fill.
     */
    public ExpenseModel() {
    }

    /**
     * Package-private; from outside this package an instance is rebuilt from a parcel through
     * CREATOR.
     */
    ExpenseModel(Parcel in) {
        // readValue returns the boxed value, or null, exactly as writeValue stored it, so a null
        // id survives the round trip. The cast must match the type writeValue saw, here Integer.
        expenseRequestId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readString pairs with writeString and likewise keeps a null string as null.
        expenseRef = in.readString();
        preSalesName = in.readString();
        preSalesUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        expTitle = in.readString();
        currencyId = (Integer) in.readValue(Integer.class.getClassLoader());
        expenseStatusId = (Integer) in.readValue(Integer.class.getClassLoader());
        expenseStatusName = in.readString();
        currencyName = in.readString();
        // Cast to Double because writeValue stored a Double; changing the field type means
        // changing both the read and the write.
        cost = (Double) in.readValue(Double.class.getClassLoader());
        attachedFileId = in.readString();
    }

    /**
     * Android finds this field by name when unparceling; newArray returns an array of null slots
     * of the given size.
     */
    public static final Creator<ExpenseModel> CREATOR = new Creator<ExpenseModel>() {
        @Override
        public ExpenseModel createFromParcel(Parcel in) {
            return new ExpenseModel(in);
        }

        @Override
        public ExpenseModel[] newArray(int size) {
            return new ExpenseModel[size];
        }
    };

    /**
     * Sets the id and returns this, e.g. new ExpenseModel().expenseRequestId(7).cost(12.5) yields
     * one object with both values set.
     */
    public ExpenseModel expenseRequestId(Integer expenseRequestId) {

        this.expenseRequestId = expenseRequestId;
        return this;
    }

    /**
     * expense id field
     *
     * @return expenseRequestId
     **/
    public Integer getExpenseRequestId() {
        return expenseRequestId;
    }

    public void setExpenseRequestId(Integer expenseRequestId) {
        this.expenseRequestId = expenseRequestId;
    }

    public ExpenseModel expenseRef(String expenseRef) {

        this.expenseRef = expenseRef;
        return this;
    }

    /**
     * expense reference field
     *
     * @return expenseRef
     **/
    public String getExpenseRef() {
        return expenseRef;
    }

    public void setExpenseRef(String expenseRef) {
        this.expenseRef = expenseRef;
    }

    public ExpenseModel preSalesName(String preSalesName) {

        this.preSalesName = preSalesName;
        return this;
    }

    /**
     * Presales name field
     *
     * @return preSalesName
     **/
    public String getPreSalesName() {
        return preSalesName;
    }

    public void setPreSalesName(String preSalesName) {
        this.preSalesName = preSalesName;
    }

    public ExpenseModel preSalesUserId(Integer preSalesUserId) {

        this.preSalesUserId = preSalesUserId;
        return this;
    }

    /**
     * Presales id field
     *
     * @return preSalesUserId
     **/
    public Integer getPreSalesUserId() {
        return preSalesUserId;
    }

    public void setPreSalesUserId(Integer preSalesUserId) {
        this.preSalesUserId = preSalesUserId;
    }

    public ExpenseModel expTitle(String expTitle) {

        this.expTitle = expTitle;
        return this;
    }

    /**
     * expense title field
     *
     * @return expTitle
     **/
    public String getExpTitle() {
        return expTitle;
    }

    public void setExpTitle(String expTitle) {
        this.expTitle = expTitle;
    }

    public ExpenseModel currencyId(Integer currencyId) {

        this.currencyId = currencyId;
        return this;
    }

    /**
     * currency id field
     *
     * @return currencyId
     **/
    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public ExpenseModel expenseStatusId(Integer expenseStatusId) {

        this.expenseStatusId = expenseStatusId;
        return this;
    }

    /**
     * expense status id field
     *
     * @return expenseStatusId
     **/
    public Integer getExpenseStatusId() {
        return expenseStatusId;
    }

    public void setExpenseStatusId(Integer expenseStatusId) {
        this.expenseStatusId = expenseStatusId;
    }

    public ExpenseModel expenseStatusName(String expenseStatusName) {

        this.expenseStatusName = expenseStatusName;
        return this;
    }

    /**
     * expense status name field
     *
     * @return expenseStatusName
     **/
    public String getExpenseStatusName() {
        return expenseStatusName;
    }

    public void setExpenseStatusName(String expenseStatusName) {
        this.expenseStatusName = expenseStatusName;
    }

    public ExpenseModel currencyName(String currencyName) {

        this.currencyName = currencyName;
        return this;
    }

    /**
     * currency name field
     *
     * @return currencyName
     **/
    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Accepts null, which clears the cost; toString then prints "cost: null".
     */
    public ExpenseModel cost(Double cost) {

        this.cost = cost;
        return this;
    }

    /**
     * expense cost field
     *
     * @return cost
     **/
    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public ExpenseModel attachedFileId(String attachedFileId) {

        this.attachedFileId = attachedFileId;
        return this;
    }

    /**
     * Get attachedFileId
     *
     * @return attachedFileId
     **/
    public String getAttachedFileId() {
        return attachedFileId;
    }

    public void setAttachedFileId(String attachedFileId) {
        this.attachedFileId = attachedFileId;
    }

    /**
     * Equal only for exactly the same class with all eleven fields equal by Objects.equals. Costs
     * compare through Double.equals, so 0.0 and -0.0 differ while two NaN costs match.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExpenseModel expense = (ExpenseModel) o;
        return Objects.equals(this.expenseRequestId, expense.expenseRequestId) &&
                Objects.equals(this.expenseRef, expense.expenseRef) &&
                Objects.equals(this.preSalesName, expense.preSalesName) &&
                Objects.equals(this.preSalesUserId, expense.preSalesUserId) &&
                Objects.equals(this.expTitle, expense.expTitle) &&
                Objects.equals(this.currencyId, expense.currencyId) &&
                Objects.equals(this.expenseStatusId, expense.expenseStatusId) &&
                Objects.equals(this.expenseStatusName, expense.expenseStatusName) &&
                Objects.equals(this.currencyName, expense.currencyName) &&
                Objects.equals(this.cost, expense.cost) &&
                Objects.equals(this.attachedFileId, expense.attachedFileId);
    }

    /**
     * Built from the same eleven fields as equals, so equal records hash alike. Changing any field
     * of an object already used as a hash key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(expenseRequestId, expenseRef, preSalesName, preSalesUserId, expTitle, currencyId, expenseStatusId, expenseStatusName, currencyName, cost, attachedFileId);
    }


    /**
     * Each value passes through toIndentedString, so nulls print as the word null and a multi-line
     * string stays indented under its label.
     */
    @Override
    public String toString() {
        return "class ExpenseModel {\n" +
                "    expenseRequestId: " + toIndentedString(expenseRequestId) + "\n" +
                "    expenseRef: " + toIndentedString(expenseRef) + "\n" +
                "    preSalesName: " + toIndentedString(preSalesName) + "\n" +
                "    preSalesUserId: " + toIndentedString(preSalesUserId) + "\n" +
                "    expTitle: " + toIndentedString(expTitle) + "\n" +
                "    currencyId: " + toIndentedString(currencyId) + "\n" +
                "    expenseStatusId: " + toIndentedString(expenseStatusId) + "\n" +
                "    expenseStatusName: " + toIndentedString(expenseStatusName) + "\n" +
                "    currencyName: " + toIndentedString(currencyName) + "\n" +
                "    cost: " + toIndentedString(cost) + "\n" +
                "    attachedFileId: " + toIndentedString(attachedFileId) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // For example, a title "A\nB" prints as "A\n    B", keeping the following lines inside the
        // class block.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * This order is the wire format and must match the Parcel constructor line for line. For
     * example, inserting a field after expenseRef here but not there would make preSalesName read
     * the new value. Boxed numbers use writeValue because it records a type tag and carries null,
     * which writeInt and writeDouble cannot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(expenseRequestId);
        dest.writeString(expenseRef);
        dest.writeString(preSalesName);
        dest.writeValue(preSalesUserId);
        dest.writeString(expTitle);
        dest.writeValue(currencyId);
        dest.writeValue(expenseStatusId);
        dest.writeString(expenseStatusName);
        dest.writeString(currencyName);
        dest.writeValue(cost);
        dest.writeString(attachedFileId);
    }

    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
