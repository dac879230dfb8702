/*
 * Carries one expense record as Gson reads it from JSON and as Android components pass it in a
 * Parcel. The record holds ids, type, date, city, title, amounts, currency and attachment
 * references. No field is derived from another: amount, currencyRate and initialAmount are stored
 * as given, and nothing here converts between them. The chained setters and plain setters write
 * fields directly. writeToParcel and the private Parcel constructor share one fixed field order.
 * equals, hashCode and toString cover all fourteen fields.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * SubExpenseModel
 */

public class SubExpenseModel implements Parcelable {

  /**
   * Boxed types throughout, so an absent JSON key leaves the field null instead of 0 or 0.0.
   */
  @SerializedName("Sub_Exp_Id")
  private Integer subExpId = null;

  @SerializedName("Main_Expense_Request_Id")
  private Integer mainExpenseRequestId = null;

  @SerializedName("Expense_Type")
  private String expenseType = null;

  @SerializedName("Expense_Type_Id")
  private Integer expenseTypeId = null;

  /**
   * Kept as the raw JSON text; no date parsing happens in this class.
   */
  @SerializedName("Expense_Date")
  private String expenseDate = null;

  @SerializedName("City_Id")
  private Integer cityId = null;

  @SerializedName("CityName")
  private String cityName = null;

  @SerializedName("Exp_Title")
  private String expTitle = null;

  /**
   * Stored as sent; the class never rounds it or applies currencyRate to it.
   */
  @SerializedName("Amount")
  private Double amount = null;

  @SerializedName("Currency_Id")
  private Integer currencyId = null;

  @SerializedName("Currency_Rate")
  private Double currencyRate = null;

  /**
   * Independent of amount and currencyRate here; setting any one of the three never updates the
   * others.
   */
  @SerializedName("Initial_Amount")
  private Double initialAmount = null;

  /**
   * An id string and, below, a URL string are kept side by side; neither is checked or resolved by
   * this class.
   */
  @SerializedName("AttachedFileId")
  private String attachedFileId = null;

  @SerializedName("Attachment_URL")
  private String attachmentURL = null;

  /**
   * No-argument constructor for direct creation; Gson can also use it before filling fields by
   * key.
   */
  public SubExpenseModel() {

  }

  /**
   * Must read in writeToParcel's exact order. The three Double fields come back from readValue as
   * a boxed Double or null. A mismatch in order would cast a value to the wrong type or shift
   * later fields.
   */
  private SubExpenseModel(Parcel in) {
      subExpId = (Integer) in.readValue(Integer.class.getClassLoader());
      mainExpenseRequestId = (Integer) in.readValue(Integer.class.getClassLoader());
      expenseType = in.readString();
      expenseTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
      expenseDate = in.readString();
      cityId = (Integer) in.readValue(Integer.class.getClassLoader());
      cityName = in.readString();
      expTitle = in.readString();
      amount = (Double) in.readValue(Double.class.getClassLoader());
      currencyId = (Integer) in.readValue(Integer.class.getClassLoader());
      currencyRate = (Double) in.readValue(Double.class.getClassLoader());
      initialAmount = (Double) in.readValue(Double.class.getClassLoader());
      attachedFileId = in.readString();
      attachmentURL = in.readString();
  }

  /**
   * Android finds this CREATOR by name to rebuild instances. newArray gives a typed array of nulls
   * for parcelled arrays.
   */
  public static final Creator<SubExpenseModel> CREATOR = new Creator<SubExpenseModel>() {
      @Override
      public SubExpenseModel createFromParcel(Parcel in) {
          return new SubExpenseModel(in);
      }

      @Override
      public SubExpenseModel[] newArray(int size) {
          return new SubExpenseModel[size];
      }
  };

  /**
   * Fluent setter returning this; for example, new SubExpenseModel().amount(12.5).currencyId(2)
   * chains two assignments.
   */
  public SubExpenseModel subExpId(Integer subExpId) {
    this.subExpId = subExpId;
    return this;
  }

   /**
   * Get subExpId
   * @return subExpId
  **/
  
  public Integer getSubExpId() {
    return subExpId;
  }

  public void setSubExpId(Integer subExpId) {
    this.subExpId = subExpId;
  }

  public SubExpenseModel mainExpenseRequestId(Integer mainExpenseRequestId) {
    this.mainExpenseRequestId = mainExpenseRequestId;
    return this;
  }

   /**
   * Get mainExpenseRequestId
   * @return mainExpenseRequestId
  **/
  
  public Integer getMainExpenseRequestId() {
    return mainExpenseRequestId;
  }

  public void setMainExpenseRequestId(Integer mainExpenseRequestId) {
    this.mainExpenseRequestId = mainExpenseRequestId;
  }

  public SubExpenseModel expenseType(String expenseType) {
    this.expenseType = expenseType;
    return this;
  }

   /**
   * Get expenseType
   * @return expenseType
  **/
  
  public String getExpenseType() {
    return expenseType;
  }

  public void setExpenseType(String expenseType) {
    this.expenseType = expenseType;
  }

  public SubExpenseModel expenseTypeId(Integer expenseTypeId) {
    this.expenseTypeId = expenseTypeId;
    return this;
  }

   /**
   * Get expenseTypeId
   * @return expenseTypeId
  **/
  
  public Integer getExpenseTypeId() {
    return expenseTypeId;
  }

  public void setExpenseTypeId(Integer expenseTypeId) {
    this.expenseTypeId = expenseTypeId;
  }

  public SubExpenseModel expenseDate(String expenseDate) {
    this.expenseDate = expenseDate;
    return this;
  }

   /**
   * Get expenseDate
   * @return expenseDate
  **/
  
  public String getExpenseDate() {
    return expenseDate;
  }

  public void setExpenseDate(String expenseDate) {
    this.expenseDate = expenseDate;
  }

  public SubExpenseModel cityId(Integer cityId) {
    this.cityId = cityId;
    return this;
  }

   /**
   * Get cityId
   * @return cityId
  **/
  
  public Integer getCityId() {
    return cityId;
  }

  public void setCityId(Integer cityId) {
    this.cityId = cityId;
  }

  public SubExpenseModel cityName(String cityName) {
    this.cityName = cityName;
    return this;
  }

   /**
   * Get cityName
   * @return cityName
  **/
  
  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public SubExpenseModel expTitle(String expTitle) {
    this.expTitle = expTitle;
    return this;
  }

   /**
   * Get expTitle
   * @return expTitle
  **/
  
  public String getExpTitle() {
    return expTitle;
  }

  public void setExpTitle(String expTitle) {
    this.expTitle = expTitle;
  }

  public SubExpenseModel amount(Double amount) {
    this.amount = amount;
    return this;
  }

   /**
   * Get amount
   * @return amount
  **/
  
  public Double getAmount() {
    return amount;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public SubExpenseModel currencyId(Integer currencyId) {
    this.currencyId = currencyId;
    return this;
  }

   /**
   * Get currencyId
   * @return currencyId
  **/
  
  public Integer getCurrencyId() {
    return currencyId;
  }

  public void setCurrencyId(Integer currencyId) {
    this.currencyId = currencyId;
  }

  public SubExpenseModel currencyRate(Double currencyRate) {
    this.currencyRate = currencyRate;
    return this;
  }

   /**
   * Get currencyRate
   * @return currencyRate
  **/
  
  public Double getCurrencyRate() {
    return currencyRate;
  }

  public void setCurrencyRate(Double currencyRate) {
    this.currencyRate = currencyRate;
  }

  public SubExpenseModel initialAmount(Double initialAmount) {
    this.initialAmount = initialAmount;
    return this;
  }

   /**
   * Get initialAmount
   * @return initialAmount
  **/
  
  public Double getInitialAmount() {
    return initialAmount;
  }

  public void setInitialAmount(Double initialAmount) {
    this.initialAmount = initialAmount;
  }

  public SubExpenseModel attachedFileId(String attachedFileId) {
    this.attachedFileId = attachedFileId;
    return this;
  }

   /**
   * Get attachedFileId
   * @return attachedFileId
  **/
  
  public String getAttachedFileId() {
    return attachedFileId;
  }

  public void setAttachedFileId(String attachedFileId) {
    this.attachedFileId = attachedFileId;
  }

  public SubExpenseModel attachmentURL(String attachmentURL) {
    this.attachmentURL = attachmentURL;
    return this;
  }

   /**
   * Get attachmentURL
   * @return attachmentURL
  **/
  
  public String getAttachmentURL() {
    return attachmentURL;
  }

  public void setAttachmentURL(String attachmentURL) {
    this.attachmentURL = attachmentURL;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means a subclass instance is never equal to a SubExpenseModel.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubExpenseModel subExpenseModel = (SubExpenseModel) o;
    // Double fields compare with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN, unlike
    // ==. Every other field uses the null-safe Objects.equals.
    return Objects.equals(this.subExpId, subExpenseModel.subExpId) &&
        Objects.equals(this.mainExpenseRequestId, subExpenseModel.mainExpenseRequestId) &&
        Objects.equals(this.expenseType, subExpenseModel.expenseType) &&
        Objects.equals(this.expenseTypeId, subExpenseModel.expenseTypeId) &&
        Objects.equals(this.expenseDate, subExpenseModel.expenseDate) &&
        Objects.equals(this.cityId, subExpenseModel.cityId) &&
        Objects.equals(this.cityName, subExpenseModel.cityName) &&
        Objects.equals(this.expTitle, subExpenseModel.expTitle) &&
        Objects.equals(this.amount, subExpenseModel.amount) &&
        Objects.equals(this.currencyId, subExpenseModel.currencyId) &&
        Objects.equals(this.currencyRate, subExpenseModel.currencyRate) &&
        Objects.equals(this.initialAmount, subExpenseModel.initialAmount) &&
        Objects.equals(this.attachedFileId, subExpenseModel.attachedFileId) &&
        Objects.equals(this.attachmentURL, subExpenseModel.attachmentURL);
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields equals compares, so equal records give equal hashes.
    return Objects.hash(subExpId, mainExpenseRequestId, expenseType, expenseTypeId, expenseDate, cityId, cityName, expTitle, amount, currencyId, currencyRate, initialAmount, attachedFileId, attachmentURL);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubExpenseModel {\n");
    
    sb.append("    subExpId: ").append(toIndentedString(subExpId)).append("\n");
    sb.append("    mainExpenseRequestId: ").append(toIndentedString(mainExpenseRequestId)).append("\n");
    sb.append("    expenseType: ").append(toIndentedString(expenseType)).append("\n");
    sb.append("    expenseTypeId: ").append(toIndentedString(expenseTypeId)).append("\n");
    sb.append("    expenseDate: ").append(toIndentedString(expenseDate)).append("\n");
    sb.append("    cityId: ").append(toIndentedString(cityId)).append("\n");
    sb.append("    cityName: ").append(toIndentedString(cityName)).append("\n");
    sb.append("    expTitle: ").append(toIndentedString(expTitle)).append("\n");
    // Doubles print through Double.toString: 12.5 prints as 12.5, but ten million prints as 1.0E7.
    sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
    sb.append("    currencyId: ").append(toIndentedString(currencyId)).append("\n");
    sb.append("    currencyRate: ").append(toIndentedString(currencyRate)).append("\n");
    sb.append("    initialAmount: ").append(toIndentedString(initialAmount)).append("\n");
    sb.append("    attachedFileId: ").append(toIndentedString(attachedFileId)).append("\n");
    sb.append("    attachmentURL: ").append(toIndentedString(attachmentURL)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Any newline inside a field value, such as an expense title, is followed by four spaces so
    // the value stays indented in the output.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      // Returns 0 because no field is a file descriptor.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Write order must mirror the Parcel constructor. writeValue tags each Integer and Double so
      // null round-trips, and writeString also carries null.
      dest.writeValue(subExpId);
      dest.writeValue(mainExpenseRequestId);
      dest.writeString(expenseType);
      dest.writeValue(expenseTypeId);
      dest.writeString(expenseDate);
      dest.writeValue(cityId);
      dest.writeString(cityName);
      dest.writeString(expTitle);
      dest.writeValue(amount);
      dest.writeValue(currencyId);
      dest.writeValue(currencyRate);
      dest.writeValue(initialAmount);
      dest.writeString(attachedFileId);
      dest.writeString(attachmentURL);
  }
}
