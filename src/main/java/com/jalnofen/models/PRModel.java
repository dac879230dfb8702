/*
 * Models a PR record as Gson reads it from JSON. It covers the product, quantity and account, the
 * people involved, the status, the comments, and the creation, update, submission, approval and
 * accept-or-reject dates, all dates held as Strings and not parsed here. Each of the twenty-one
 * fields starts null and has a fluent setter returning this, plus a plain getter and setter.
 * equals and hashCode cover every field, while toString shows only the product name. As a
 * Parcelable, the model is written and rebuilt field by field in one fixed order that
 * writeToParcel and the private Parcel constructor share.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PRModel implements Parcelable {
  /**
   * The field keeps the PR_ID spelling of its JSON key, while its accessors are getPRID and
   * setPRID and its fluent setter is PR_ID(...).
   */
  @SerializedName("PR_ID")
  private Integer PR_ID = null;

  @SerializedName("PR_Ref")
  private String prRef = null;

  @SerializedName("UserName")
  private String userName = null;

  /**
   * statusID and statusName arrive side by side, and nothing here checks that they agree, so
   * setting one leaves the other unchanged.
   */
  @SerializedName("Status_ID")
  private Integer statusID = null;

  @SerializedName("Status_Name")
  private String statusName = null;

  /**
   * Quantity is a String, so any numeric use needs the caller to parse it, and that parse fails on
   * null or non-numeric text.
   */
  @SerializedName("Quantity")
  private String quantity = null;

  @SerializedName("PR_Item_ID")
  private Integer prItemID = null;

  @SerializedName("Product_Name")
  private String productName = null;

  /**
   * accountID and accountName are filled separately and are not cross-checked in this class.
   */
  @SerializedName("Account_ID")
  private Integer accountID = null;

  @SerializedName("Account_Name")
  private String accountName = null;

  /**
   * Unlike the other ID fields, creatorID is a String, so Gson reads either a JSON number or JSON
   * text into it as text.
   */
  @SerializedName("Creator_ID")
  private String creatorID = null;

  @SerializedName("Manager_Name")
  private String managerName = null;

  /**
   * The dates are kept as raw Strings, so comparing or sorting them by time requires parsing them
   * first.
   */
  @SerializedName("Creation_Date")
  private String creationDate = null;

  @SerializedName("Updated_Date")
  private String updatedDate = null;

  @SerializedName("Submition_Date")
  private String submitionDate = null;

  @SerializedName("Approval_Date")
  private String approvalDate = null;

  @SerializedName("Accept_Reject_Date")
  private String acceptRejectDate = null;

  /**
   * acceptRejectName, acceptRejectDate and rejectComment are independent Strings, so a model can
   * carry a comment with no date, or a date with no comment.
   */
  @SerializedName("AcceptRejectName")
  private String acceptRejectName = null;

  @SerializedName("Reject_Comment")
  private String rejectComment = null;

  @SerializedName("PR_Comment")
  private String prComment = null;

  /**
   * approvalManager is a numeric ID, while managerName above is a display name; the two are stored
   * independently.
   */
  @SerializedName("ApprovalManager")
  private Integer approvalManager = null;

  /**
   * Fluent setter; for example, new PRModel().PR_ID(12).statusID(2) gives a model with those two
   * values and every other field null.
   */
  public PRModel PR_ID(Integer PR_ID) {
    this.PR_ID = PR_ID;
    return this;
  }

   /**
   * Get PRID
   * @return PRID
  **/
  public Integer getPRID() {
    return PR_ID;
  }

  /**
   * setPRID and PR_ID(...) assign the same field; only the fluent form returns this.
   */
  public void setPRID(Integer PR_ID) {
    this.PR_ID = PR_ID;
  }

  public PRModel prRef(String prRef) {
    this.prRef = prRef;
    return this;
  }

   /**
   * Get prRef
   * @return prRef
  **/
  public String getPrRef() {
    return prRef;
  }

  public void setPrRef(String prRef) {
    this.prRef = prRef;
  }

  public PRModel userName(String userName) {
    this.userName = userName;
    return this;
  }

   /**
   * Get userName
   * @return userName
  **/
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public PRModel statusID(Integer statusID) {
    this.statusID = statusID;
    return this;
  }

   /**
   * Get statusID
   * @return statusID
  **/
  public Integer getStatusID() {
    return statusID;
  }

  public void setStatusID(Integer statusID) {
    this.statusID = statusID;
  }

  public PRModel statusName(String statusName) {
    this.statusName = statusName;
    return this;
  }

   /**
   * Get statusName
   * @return statusName
  **/
  public String getStatusName() {
    return statusName;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
  }

  public PRModel quantity(String quantity) {
    this.quantity = quantity;
    return this;
  }

   /**
   * Get quantity
   * @return quantity
  **/
  public String getQuantity() {
    return quantity;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public PRModel prItemID(Integer prItemID) {
    this.prItemID = prItemID;
    return this;
  }

   /**
   * Get prItemID
   * @return prItemID
  **/
  public Integer getPrItemID() {
    return prItemID;
  }

  public void setPrItemID(Integer prItemID) {
    this.prItemID = prItemID;
  }

  public PRModel productName(String productName) {
    this.productName = productName;
    return this;
  }

   /**
   * Get productName
   * @return productName
  **/
  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public PRModel accountID(Integer accountID) {
    this.accountID = accountID;
    return this;
  }

   /**
   * Get accountID
   * @return accountID
  **/
  public Integer getAccountID() {
    return accountID;
  }

  public void setAccountID(Integer accountID) {
    this.accountID = accountID;
  }

  public PRModel accountName(String accountName) {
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

  public PRModel creatorID(String creatorID) {
    this.creatorID = creatorID;
    return this;
  }

   /**
   * Get creatorID
   * @return creatorID
  **/
  public String getCreatorID() {
    return creatorID;
  }

  public void setCreatorID(String creatorID) {
    this.creatorID = creatorID;
  }

  public PRModel managerName(String managerName) {
    this.managerName = managerName;
    return this;
  }

   /**
   * Get managerName
   * @return managerName
  **/
  public String getManagerName() {
    return managerName;
  }

  public void setManagerName(String managerName) {
    this.managerName = managerName;
  }

  public PRModel creationDate(String creationDate) {
    this.creationDate = creationDate;
    return this;
  }

   /**
   * Get creationDate
   * @return creationDate
  **/
  public String getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public PRModel updatedDate(String updatedDate) {
    this.updatedDate = updatedDate;
    return this;
  }

   /**
   * Get updatedDate
   * @return updatedDate
  **/
  public String getUpdatedDate() {
    return updatedDate;
  }

  public void setUpdatedDate(String updatedDate) {
    this.updatedDate = updatedDate;
  }

  public PRModel submitionDate(String submitionDate) {
    this.submitionDate = submitionDate;
    return this;
  }

   /**
   * Get submitionDate
   * @return submitionDate
  **/
  public String getSubmitionDate() {
    return submitionDate;
  }

  public void setSubmitionDate(String submitionDate) {
    this.submitionDate = submitionDate;
  }

  public PRModel approvalDate(String approvalDate) {
    this.approvalDate = approvalDate;
    return this;
  }

   /**
   * Get approvalDate
   * @return approvalDate
  **/
  public String getApprovalDate() {
    return approvalDate;
  }

  public void setApprovalDate(String approvalDate) {
    this.approvalDate = approvalDate;
  }

  public PRModel acceptRejectDate(String acceptRejectDate) {
    this.acceptRejectDate = acceptRejectDate;
    return this;
  }

   /**
   * Get acceptRejectDate
   * @return acceptRejectDate
  **/
  public String getAcceptRejectDate() {
    return acceptRejectDate;
  }

  public void setAcceptRejectDate(String acceptRejectDate) {
    this.acceptRejectDate = acceptRejectDate;
  }

  public PRModel acceptRejectName(String acceptRejectName) {
    this.acceptRejectName = acceptRejectName;
    return this;
  }

   /**
   * Get acceptRejectName
   * @return acceptRejectName
  **/
  public String getAcceptRejectName() {
    return acceptRejectName;
  }

  public void setAcceptRejectName(String acceptRejectName) {
    this.acceptRejectName = acceptRejectName;
  }

  public PRModel rejectComment(String rejectComment) {
    this.rejectComment = rejectComment;
    return this;
  }

   /**
   * Get rejectComment
   * @return rejectComment
  **/
  public String getRejectComment() {
    return rejectComment;
  }

  public void setRejectComment(String rejectComment) {
    this.rejectComment = rejectComment;
  }

  public PRModel prComment(String prComment) {
    this.prComment = prComment;
    return this;
  }

   /**
   * Get prComment
   * @return prComment
  **/
  public String getPrComment() {
    return prComment;
  }

  public void setPrComment(String prComment) {
    this.prComment = prComment;
  }

  public PRModel approvalManager(Integer approvalManager) {
    this.approvalManager = approvalManager;
    return this;
  }

   /**
   * Get approvalManager
   * @return approvalManager
  **/
  public Integer getApprovalManager() {
    return approvalManager;
  }

  public void setApprovalManager(Integer approvalManager) {
    this.approvalManager = approvalManager;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses a getClass check, so a subclass instance never compares equal to a PRModel.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PRModel prModel = (PRModel) o;
    // All twenty-one fields must match, with two nulls counting as equal, so two models with the
    // same PR_ID that differ only in status or in one date are not equal.
    return Objects.equals(this.PR_ID, prModel.PR_ID) &&
        Objects.equals(this.prRef, prModel.prRef) &&
        Objects.equals(this.userName, prModel.userName) &&
        Objects.equals(this.statusID, prModel.statusID) &&
        Objects.equals(this.statusName, prModel.statusName) &&
        Objects.equals(this.quantity, prModel.quantity) &&
        Objects.equals(this.prItemID, prModel.prItemID) &&
        Objects.equals(this.productName, prModel.productName) &&
        Objects.equals(this.accountID, prModel.accountID) &&
        Objects.equals(this.accountName, prModel.accountName) &&
        Objects.equals(this.creatorID, prModel.creatorID) &&
        Objects.equals(this.managerName, prModel.managerName) &&
        Objects.equals(this.creationDate, prModel.creationDate) &&
        Objects.equals(this.updatedDate, prModel.updatedDate) &&
        Objects.equals(this.submitionDate, prModel.submitionDate) &&
        Objects.equals(this.approvalDate, prModel.approvalDate) &&
        Objects.equals(this.acceptRejectDate, prModel.acceptRejectDate) &&
        Objects.equals(this.acceptRejectName, prModel.acceptRejectName) &&
        Objects.equals(this.rejectComment, prModel.rejectComment) &&
        Objects.equals(this.prComment, prModel.prComment) &&
        Objects.equals(this.approvalManager, prModel.approvalManager);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty-one fields that equals compares; a field added to one method must go
    // into the other so that equal models keep equal hashes.
    return Objects.hash(PR_ID, prRef, userName, statusID, statusName, quantity, prItemID, productName, accountID, accountName, creatorID, managerName, creationDate, updatedDate, submitionDate, approvalDate, acceptRejectDate, acceptRejectName, rejectComment, prComment, approvalManager);
  }


  @Override
  public String toString() {
    // Returns the product name alone, or null when it is unset, so any display that relies on
    // toString shows only the product name and none of the other fields.
    return  productName;
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Reads the twenty-one values back in the order writeToParcel wrote them. Integer fields use
   * readValue so a null ID stays null, and Strings use readString. Reordering a line in one method
   * but not the other mixes values between fields.
   */
  private PRModel(Parcel in) {
    PR_ID = (Integer) in.readValue(Integer.class.getClassLoader());
    prRef = in.readString();
    userName = in.readString();
    statusID = (Integer) in.readValue(Integer.class.getClassLoader());
    statusName = in.readString();
    quantity = in.readString();
    prItemID = (Integer) in.readValue(Integer.class.getClassLoader());
    productName = in.readString();
    accountID = (Integer) in.readValue(Integer.class.getClassLoader());
    accountName = in.readString();
    creatorID = in.readString();
    managerName = in.readString();
    creationDate = in.readString();
    updatedDate = in.readString();
    submitionDate = in.readString();
    approvalDate = in.readString();
    acceptRejectDate = in.readString();
    acceptRejectName = in.readString();
    rejectComment = in.readString();
    prComment = in.readString();
    approvalManager = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * Empty constructor for Gson or for callers that use the fluent setters; every field starts
   * null.
   */
  public PRModel() {
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds only boxed numbers and Strings, with no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // writeValue tags each Integer with its type so that null survives the round trip; keep this
    // sequence identical to the reads in the Parcel constructor.
    dest.writeValue(PR_ID);
    dest.writeString(prRef);
    dest.writeString(userName);
    dest.writeValue(statusID);
    dest.writeString(statusName);
    dest.writeString(quantity);
    dest.writeValue(prItemID);
    dest.writeString(productName);
    dest.writeValue(accountID);
    dest.writeString(accountName);
    dest.writeString(creatorID);
    dest.writeString(managerName);
    dest.writeString(creationDate);
    dest.writeString(updatedDate);
    dest.writeString(submitionDate);
    dest.writeString(approvalDate);
    dest.writeString(acceptRejectDate);
    dest.writeString(acceptRejectName);
    dest.writeString(rejectComment);
    dest.writeString(prComment);
    dest.writeValue(approvalManager);
  }

  /**
   * Static CREATOR that Android uses to rebuild PRModel instances and arrays from a Parcel.
   */
  public static final Creator<PRModel> CREATOR = new Creator<PRModel>() {
    @Override
    public PRModel createFromParcel(Parcel in) {
      // Delegates to the private constructor, which holds the single copy of the read order.
      return new PRModel(in);
    }

    @Override
    public PRModel[] newArray(int size) {
      // Returns a new array of the requested size with every entry null.
      return new PRModel[size];
    }
  };
}
