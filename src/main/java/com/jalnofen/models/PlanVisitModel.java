/*
 * Carries one planned visit as it arrives from JSON and as it is passed between Android components
 * in a Parcel. Gson fills the twelve nullable fields by their @SerializedName keys, and the
 * chained setters and plain setters change them. writeToParcel and the private Parcel constructor
 * copy the fields in one fixed order. equals and hashCode cover all twelve fields, so two
 * instances read from the same JSON, or one restored from a Parcel of the other, compare equal.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * PlanVisitModel
 */

public class PlanVisitModel implements Parcelable {

  /**
   * Every field is a boxed type or String, so a JSON key that is missing or null leaves the field
   * null rather than 0.
   */
  @SerializedName("Plan_Visit_Id")
  private Integer planVisitId = null;

  @SerializedName("Pre_Sales_User_Id")
  private Integer preSalesUserId = null;

  @SerializedName("Account_Id")
  private Integer accountId = null;

  @SerializedName("Doc_Id")
  private Integer docId = null;

  @SerializedName("Doctor_Name")
  private String doctorName = null;

  @SerializedName("Account_Type_Id")
  private Integer accountTypeId = null;

  @SerializedName("Account_Name")
  private String accountName = null;

  @SerializedName("Account_Type_Name")
  private String accountTypeName = null;

  @SerializedName("Comment")
  private String comment = null;

  /**
   * Kept as the raw JSON text; nothing in this class parses it as a date.
   */
  @SerializedName("Select_Date")
  private String selectDate = null;

  @SerializedName("Visit_Status_Id")
  private Integer visitStatusId = null;

  /**
   * Key Visit_ID, separate from Plan_Visit_Id; nothing in this class relates the two values.
   */
  @SerializedName("Visit_ID")
  private Integer visitID = null;

  /**
   * No-argument constructor; Gson can use it to create the instance before filling fields by key.
   */
  public PlanVisitModel() {

  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names, so
   * adding, removing or moving a field in one method without the other shifts every later value.
   * readValue returns the boxed Integer or null, because writeValue stored a type tag with each
   * value.
   */
  private PlanVisitModel(Parcel in) {
      planVisitId = (Integer) in.readValue(Integer.class.getClassLoader());
      preSalesUserId = (Integer) in.readValue(Integer.class.getClassLoader());
      accountId = (Integer) in.readValue(Integer.class.getClassLoader());
      docId = (Integer) in.readValue(Integer.class.getClassLoader());
      doctorName = in.readString();
      accountTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
      accountName = in.readString();
      accountTypeName = in.readString();
      comment = in.readString();
      selectDate = in.readString();
      visitStatusId = (Integer) in.readValue(Integer.class.getClassLoader());
      visitID = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Android looks up this public static CREATOR field by name when unparcelling. createFromParcel
   * delegates to the private constructor, and newArray returns an array of nulls of the requested
   * size.
   */
  public static final Creator<PlanVisitModel> CREATOR = new Creator<PlanVisitModel>() {
      @Override
      public PlanVisitModel createFromParcel(Parcel in) {
          return new PlanVisitModel(in);
      }

      @Override
      public PlanVisitModel[] newArray(int size) {
          return new PlanVisitModel[size];
      }
  };

  /**
   * Fluent setter: assigns and returns this, so new PlanVisitModel().accountId(5).docId(7) builds
   * an instance in one expression.
   */
  public PlanVisitModel planVisitId(Integer planVisitId) {
    this.planVisitId = planVisitId;
    return this;
  }

   /**
   * Get planVisitId
   * @return planVisitId
  **/
  
  public Integer getPlanVisitId() {
    return planVisitId;
  }

  public void setPlanVisitId(Integer planVisitId) {
    this.planVisitId = planVisitId;
  }

  public PlanVisitModel preSalesUserId(Integer preSalesUserId) {
    this.preSalesUserId = preSalesUserId;
    return this;
  }

   /**
   * Get preSalesUserId
   * @return preSalesUserId
  **/
  
  public Integer getPreSalesUserId() {
    return preSalesUserId;
  }

  public void setPreSalesUserId(Integer preSalesUserId) {
    this.preSalesUserId = preSalesUserId;
  }

  public PlanVisitModel accountId(Integer accountId) {
    this.accountId = accountId;
    return this;
  }

   /**
   * Get accountId
   * @return accountId
  **/
  
  public Integer getAccountId() {
    return accountId;
  }

  public void setAccountId(Integer accountId) {
    this.accountId = accountId;
  }

  public PlanVisitModel docId(Integer docId) {
    this.docId = docId;
    return this;
  }

   /**
   * Get docId
   * @return docId
  **/
  
  public Integer getDocId() {
    return docId;
  }

  public void setDocId(Integer docId) {
    this.docId = docId;
  }

  public PlanVisitModel doctorName(String doctorName) {
    this.doctorName = doctorName;
    return this;
  }

   /**
   * Get doctorName
   * @return doctorName
  **/
  
  public String getDoctorName() {
    return doctorName;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public PlanVisitModel accountTypeId(Integer accountTypeId) {
    this.accountTypeId = accountTypeId;
    return this;
  }

   /**
   * Get accountTypeId
   * @return accountTypeId
  **/
  
  public Integer getAccountTypeId() {
    return accountTypeId;
  }

  public void setAccountTypeId(Integer accountTypeId) {
    this.accountTypeId = accountTypeId;
  }

  public PlanVisitModel accountName(String accountName) {
    this.accountName = accountName;
    return this;
  }

   /**
   * Get accountName
   * @return accountName
  **/
  
  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public PlanVisitModel accountTypeName(String accountTypeName) {
    this.accountTypeName = accountTypeName;
    return this;
  }

   /**
   * Get accountTypeName
   * @return accountTypeName
  **/
  
  public String getAccountTypeName() {
    return accountTypeName;
  }

  public void setAccountTypeName(String accountTypeName) {
    this.accountTypeName = accountTypeName;
  }

  public PlanVisitModel comment(String comment) {
    this.comment = comment;
    return this;
  }

   /**
   * Get comment
   * @return comment
  **/
  
  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public PlanVisitModel selectDate(String selectDate) {
    this.selectDate = selectDate;
    return this;
  }

   /**
   * Get selectDate
   * @return selectDate
  **/
  
  public String getSelectDate() {
    return selectDate;
  }

  public void setSelectDate(String selectDate) {
    this.selectDate = selectDate;
  }

  public PlanVisitModel visitStatusId(Integer visitStatusId) {
    this.visitStatusId = visitStatusId;
    return this;
  }

   /**
   * Get visitStatusId
   * @return visitStatusId
  **/
  
  public Integer getVisitStatusId() {
    return visitStatusId;
  }

  public void setVisitStatusId(Integer visitStatusId) {
    this.visitStatusId = visitStatusId;
  }

  public PlanVisitModel visitID(Integer visitID) {
    this.visitID = visitID;
    return this;
  }

   /**
   * Get visitID
   * @return visitID
  **/
  
  public Integer getVisitID() {
    return visitID;
  }

  public void setVisitID(Integer visitID) {
    this.visitID = visitID;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps subclasses from ever equalling this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlanVisitModel planVisitModel = (PlanVisitModel) o;
    // All twelve fields must match through the null-safe Objects.equals, where two nulls count as
    // equal.
    return Objects.equals(this.planVisitId, planVisitModel.planVisitId) &&
        Objects.equals(this.preSalesUserId, planVisitModel.preSalesUserId) &&
        Objects.equals(this.accountId, planVisitModel.accountId) &&
        Objects.equals(this.docId, planVisitModel.docId) &&
        Objects.equals(this.doctorName, planVisitModel.doctorName) &&
        Objects.equals(this.accountTypeId, planVisitModel.accountTypeId) &&
        Objects.equals(this.accountName, planVisitModel.accountName) &&
        Objects.equals(this.accountTypeName, planVisitModel.accountTypeName) &&
        Objects.equals(this.comment, planVisitModel.comment) &&
        Objects.equals(this.selectDate, planVisitModel.selectDate) &&
        Objects.equals(this.visitStatusId, planVisitModel.visitStatusId) &&
        Objects.equals(this.visitID, planVisitModel.visitID);
  }

  @Override
  public int hashCode() {
    // Uses the same twelve fields as equals, so equal instances hash alike. Changing any field
    // while the instance is a HashSet member or HashMap key changes its hash, and lookups then
    // miss it.
    return Objects.hash(planVisitId, preSalesUserId, accountId, docId, doctorName, accountTypeId, accountName, accountTypeName, comment, selectDate, visitStatusId, visitID);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints one field per line; a null field prints as the word null through toIndentedString.
    sb.append("class PlanVisitModel {\n");
    
    sb.append("    planVisitId: ").append(toIndentedString(planVisitId)).append("\n");
    sb.append("    preSalesUserId: ").append(toIndentedString(preSalesUserId)).append("\n");
    sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
    sb.append("    docId: ").append(toIndentedString(docId)).append("\n");
    sb.append("    doctorName: ").append(toIndentedString(doctorName)).append("\n");
    sb.append("    accountTypeId: ").append(toIndentedString(accountTypeId)).append("\n");
    sb.append("    accountName: ").append(toIndentedString(accountName)).append("\n");
    sb.append("    accountTypeName: ").append(toIndentedString(accountTypeName)).append("\n");
    sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
    sb.append("    selectDate: ").append(toIndentedString(selectDate)).append("\n");
    sb.append("    visitStatusId: ").append(toIndentedString(visitStatusId)).append("\n");
    sb.append("    visitID: ").append(toIndentedString(visitID)).append("\n");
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
    // A comment holding "a\nb" prints as "a\n    b", keeping its continuation lines indented under
    // the field labels.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public int describeContents() {
      // Returns 0 because no field holds a file descriptor.
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Write order must mirror the Parcel constructor. Integer fields go through writeValue,
      // which records a type tag so null survives. String fields use writeString, which also
      // carries null. flags is not used.
      dest.writeValue(planVisitId);
      dest.writeValue(preSalesUserId);
      dest.writeValue(accountId);
      dest.writeValue(docId);
      dest.writeString(doctorName);
      dest.writeValue(accountTypeId);
      dest.writeString(accountName);
      dest.writeString(accountTypeName);
      dest.writeString(comment);
      dest.writeString(selectDate);
      dest.writeValue(visitStatusId);
      dest.writeValue(visitID);
  }
}
