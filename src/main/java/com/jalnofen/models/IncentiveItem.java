/*
 * Carries one incentive record for a product and user that Gson fills from JSON, matching each
 * field to its SerializedName key. Every field is a boxed type or String that starts at null, so a
 * key missing from the JSON leaves the field null rather than zero or false. Values can be set
 * through plain setters or through fluent setters that return this, so calls can be chained.
 * equals and hashCode cover all fifteen fields. The class can be passed between Android components
 * as a Parcelable, which requires writeToParcel and the private Parcel constructor to handle the
 * fields in one shared order.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class IncentiveItem implements Parcelable {
  /**
   * Gson matches the SerializedName value, not the Java field name, against the JSON key, and the
   * match is case sensitive, so a key spelled productId in the JSON would be ignored here.
   */
  @SerializedName("ProductId")
  private Integer productId = null;

  @SerializedName("ProductName")
  private String productName = null;

  @SerializedName("UserId")
  private Integer userId = null;

  @SerializedName("UserFullName")
  private String userFullName = null;

  /**
   * actual and target are whole-number Longs, while the incentive thresholds and commissions below
   * are kept as Strings, so this class does no arithmetic between them.
   */
  @SerializedName("Actual")
  private Long actual = null;

  @SerializedName("Target")
  private Long target = null;

  /**
   * Stored as received and not derived from actual and target here, so it can disagree with them
   * once either is changed through a setter.
   */
  @SerializedName("AchievedPercentage")
  private Double achievedPercentage = null;

  @SerializedName("IncentiveTarget")
  private String incentiveTarget = null;

  @SerializedName("IncentiveCommission")
  private String incentiveCommission = null;

  /**
   * Boxed Boolean with three states: true, false, or null when the JSON has no such key.
   */
  @SerializedName("IncentiveAchieved")
  private Boolean incentiveAchieved = null;

  @SerializedName("RemainingPercentageForIncentive")
  private String remainingPercentageForIncentive = null;

  @SerializedName("NextIncentiveTarget")
  private String nextIncentiveTarget = null;

  @SerializedName("NextIncentiveCommission")
  private String nextIncentiveCommission = null;

  @SerializedName("Month")
  private Integer month = null;

  @SerializedName("Year")
  private Integer year = null;

  /**
   * Fluent setter that assigns the field and returns this; for example, new
   * IncentiveItem().productId(7).month(3) yields one item with those two fields set and every
   * other field null.
   */
  public IncentiveItem productId(Integer productId) {
    this.productId = productId;
    return this;
  }

   /**
   * Get productId
   * @return productId
  **/
  public Integer getProductId() {
    return productId;
  }

  public void setProductId(Integer productId) {
    this.productId = productId;
  }

  public IncentiveItem productName(String productName) {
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

  public IncentiveItem userId(Integer userId) {
    this.userId = userId;
    return this;
  }

   /**
   * Get userId
   * @return userId
  **/
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public IncentiveItem userFullName(String userFullName) {
    this.userFullName = userFullName;
    return this;
  }

   /**
   * Get userFullName
   * @return userFullName
  **/
  public String getUserFullName() {
    return userFullName;
  }

  public void setUserFullName(String userFullName) {
    this.userFullName = userFullName;
  }

  public IncentiveItem actual(Long actual) {
    this.actual = actual;
    return this;
  }

   /**
   * Get actual
   * @return actual
  **/
  public Long getActual() {
    return actual;
  }

  public void setActual(Long actual) {
    this.actual = actual;
  }

  public IncentiveItem target(Long target) {
    this.target = target;
    return this;
  }

   /**
   * Get target
   * @return target
  **/
  public Long getTarget() {
    return target;
  }

  public void setTarget(Long target) {
    this.target = target;
  }

  public IncentiveItem achievedPercentage(Double achievedPercentage) {
    this.achievedPercentage = achievedPercentage;
    return this;
  }

   /**
   * Get achievedPercentage
   * @return achievedPercentage
  **/
  public Double getAchievedPercentage() {
    return achievedPercentage;
  }

  public void setAchievedPercentage(Double achievedPercentage) {
    this.achievedPercentage = achievedPercentage;
  }

  public IncentiveItem incentiveTarget(String incentiveTarget) {
    this.incentiveTarget = incentiveTarget;
    return this;
  }

   /**
   * Get incentiveTarget
   * @return incentiveTarget
  **/
  public String getIncentiveTarget() {
    return incentiveTarget;
  }

  public void setIncentiveTarget(String incentiveTarget) {
    this.incentiveTarget = incentiveTarget;
  }

  public IncentiveItem incentiveCommission(String incentiveCommission) {
    this.incentiveCommission = incentiveCommission;
    return this;
  }

   /**
   * Get incentiveCommission
   * @return incentiveCommission
  **/
  public String getIncentiveCommission() {
    return incentiveCommission;
  }

  public void setIncentiveCommission(String incentiveCommission) {
    this.incentiveCommission = incentiveCommission;
  }

  public IncentiveItem incentiveAchieved(Boolean incentiveAchieved) {
    this.incentiveAchieved = incentiveAchieved;
    return this;
  }

   /**
   * Get incentiveAchieved
   * @return incentiveAchieved
  **/
  public Boolean isIncentiveAchieved() {
    return incentiveAchieved;
  }

  public void setIncentiveAchieved(Boolean incentiveAchieved) {
    this.incentiveAchieved = incentiveAchieved;
  }

  public IncentiveItem remainingPercentageForIncentive(String remainingPercentageForIncentive) {
    this.remainingPercentageForIncentive = remainingPercentageForIncentive;
    return this;
  }

   /**
   * Get remainingPercentageForIncentive
   * @return remainingPercentageForIncentive
  **/
  public String getRemainingPercentageForIncentive() {
    return remainingPercentageForIncentive;
  }

  public void setRemainingPercentageForIncentive(String remainingPercentageForIncentive) {
    this.remainingPercentageForIncentive = remainingPercentageForIncentive;
  }

  public IncentiveItem nextIncentiveTarget(String nextIncentiveTarget) {
    this.nextIncentiveTarget = nextIncentiveTarget;
    return this;
  }

   /**
   * Get nextIncentiveTarget
   * @return nextIncentiveTarget
  **/
  public String getNextIncentiveTarget() {
    return nextIncentiveTarget;
  }

  public void setNextIncentiveTarget(String nextIncentiveTarget) {
    this.nextIncentiveTarget = nextIncentiveTarget;
  }

  public IncentiveItem nextIncentiveCommission(String nextIncentiveCommission) {
    this.nextIncentiveCommission = nextIncentiveCommission;
    return this;
  }

   /**
   * Get nextIncentiveCommission
   * @return nextIncentiveCommission
  **/
  public String getNextIncentiveCommission() {
    return nextIncentiveCommission;
  }

  public void setNextIncentiveCommission(String nextIncentiveCommission) {
    this.nextIncentiveCommission = nextIncentiveCommission;
  }

  public IncentiveItem month(Integer month) {
    this.month = month;
    return this;
  }

   /**
   * Get month
   * @return month
  **/
  public Integer getMonth() {
    return month;
  }

  public void setMonth(Integer month) {
    this.month = month;
  }

  public IncentiveItem year(Integer year) {
    this.year = year;
    return this;
  }

   /**
   * Get year
   * @return year
  **/
  public Integer getYear() {
    return year;
  }

  public void setYear(Integer year) {
    this.year = year;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // IncentiveItem, even when every field is identical.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IncentiveItem incentiveItem = (IncentiveItem) o;
    // Compares field by field, with Objects.equals treating two nulls as equal. achievedPercentage
    // is compared through Double.equals, so 0.0 and -0.0 differ while two NaN values match.
    return Objects.equals(this.productId, incentiveItem.productId) &&
        Objects.equals(this.productName, incentiveItem.productName) &&
        Objects.equals(this.userId, incentiveItem.userId) &&
        Objects.equals(this.userFullName, incentiveItem.userFullName) &&
        Objects.equals(this.actual, incentiveItem.actual) &&
        Objects.equals(this.target, incentiveItem.target) &&
        Objects.equals(this.achievedPercentage, incentiveItem.achievedPercentage) &&
        Objects.equals(this.incentiveTarget, incentiveItem.incentiveTarget) &&
        Objects.equals(this.incentiveCommission, incentiveItem.incentiveCommission) &&
        Objects.equals(this.incentiveAchieved, incentiveItem.incentiveAchieved) &&
        Objects.equals(this.remainingPercentageForIncentive, incentiveItem.remainingPercentageForIncentive) &&
        Objects.equals(this.nextIncentiveTarget, incentiveItem.nextIncentiveTarget) &&
        Objects.equals(this.nextIncentiveCommission, incentiveItem.nextIncentiveCommission) &&
        Objects.equals(this.month, incentiveItem.month) &&
        Objects.equals(this.year, incentiveItem.year);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal items get equal hash codes; a field
    // added to one of these two methods must be added to the other.
    return Objects.hash(productId, productName, userId, userFullName, actual, target, achievedPercentage, incentiveTarget, incentiveCommission, incentiveAchieved, remainingPercentageForIncentive, nextIncentiveTarget, nextIncentiveCommission, month, year);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line dump that starts with the class IncentiveItem { line, then has one line
    // per field such as "    productId: 7", shows unset fields as null, and ends with }.
    sb.append("class IncentiveItem {\n");
    
    sb.append("    productId: ").append(toIndentedString(productId)).append("\n");
    sb.append("    productName: ").append(toIndentedString(productName)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    userFullName: ").append(toIndentedString(userFullName)).append("\n");
    sb.append("    actual: ").append(toIndentedString(actual)).append("\n");
    sb.append("    target: ").append(toIndentedString(target)).append("\n");
    sb.append("    achievedPercentage: ").append(toIndentedString(achievedPercentage)).append("\n");
    sb.append("    incentiveTarget: ").append(toIndentedString(incentiveTarget)).append("\n");
    sb.append("    incentiveCommission: ").append(toIndentedString(incentiveCommission)).append("\n");
    sb.append("    incentiveAchieved: ").append(toIndentedString(incentiveAchieved)).append("\n");
    sb.append("    remainingPercentageForIncentive: ").append(toIndentedString(remainingPercentageForIncentive)).append("\n");
    sb.append("    nextIncentiveTarget: ").append(toIndentedString(nextIncentiveTarget)).append("\n");
    sb.append("    nextIncentiveCommission: ").append(toIndentedString(nextIncentiveCommission)).append("\n");
    sb.append("    month: ").append(toIndentedString(month)).append("\n");
    sb.append("    year: ").append(toIndentedString(year)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null value becomes the text null; every newline inside a value gets four spaces after it,
    // so nested multi-line text stays indented under its field.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Rebuilds an item from a Parcel, reading values in exactly the order writeToParcel wrote them;
   * swapping two lines in either method shifts every later field, so the casts fail or values land
   * in the wrong fields.
   */
  private IncentiveItem(Parcel in) {
    // readValue pairs with writeValue, which stores a type tag with each value, so a null Integer
    // comes back as null instead of 0.
    productId = (Integer) in.readValue(Integer.class.getClassLoader());
    // readString gives back null where writeString was given null, so String fields also keep
    // their unset state.
    productName = in.readString();
    userId = (Integer) in.readValue(Integer.class.getClassLoader());
    userFullName = in.readString();
    actual = (Long) in.readValue(Long.class.getClassLoader());
    target = (Long) in.readValue(Long.class.getClassLoader());
    achievedPercentage = (Double) in.readValue(Double.class.getClassLoader());
    incentiveTarget = in.readString();
    incentiveCommission = in.readString();
    incentiveAchieved = (Boolean) in.readValue(Boolean.class.getClassLoader());
    remainingPercentageForIncentive = in.readString();
    nextIncentiveTarget = in.readString();
    nextIncentiveCommission = in.readString();
    month = (Integer) in.readValue(Integer.class.getClassLoader());
    year = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  /**
   * No-argument constructor for Gson and for callers that build an item with the fluent setters;
   * every field starts null.
   */
  public IncentiveItem() {
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcelled data holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {

    // Boxed numbers and the Boolean go through writeValue and Strings through writeString; this
    // sequence is the layout the Parcel constructor reads back.
    dest.writeValue(productId);
    dest.writeString(productName);
    dest.writeValue(userId);
    dest.writeString(userFullName);
    dest.writeValue(actual);
    dest.writeValue(target);
    dest.writeValue(achievedPercentage);
    dest.writeString(incentiveTarget);
    dest.writeString(incentiveCommission);
    dest.writeValue(incentiveAchieved);
    dest.writeString(remainingPercentageForIncentive);
    dest.writeString(nextIncentiveTarget);
    dest.writeString(nextIncentiveCommission);
    dest.writeValue(month);
    dest.writeValue(year);
  }

  /**
   * Android looks up this static CREATOR field to rebuild IncentiveItem objects and arrays from a
   * Parcel.
   */
  public static final Creator<IncentiveItem> CREATOR = new Creator<IncentiveItem>() {
    @Override
    public IncentiveItem createFromParcel(Parcel in) {
      return new IncentiveItem(in);
    }

    @Override
    public IncentiveItem[] newArray(int size) {
      // Returns an array of the given size with every entry null, for the framework to fill.
      return new IncentiveItem[size];
    }
  };
}
