/*
 * Holds the fields of one visit record for Gson, mapping underscored JSON keys such as
 * "Visit_Date" and "Received_Order_Count" onto camel-case fields. Every value is a boxed Integer
 * or a String that starts as null, so an unset value stays distinct from zero. Fifteen of the
 * sixteen fields have a fluent method that sets the value and returns this, plus a plain getter
 * and setter. equals, hashCode and toString each cover those same fifteen fields and leave out the
 * one mapped to "doc_comment".
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CreateVisitStockModel {

    /**
     * Stored as raw text; nothing here parses or checks a date format, so the string passes
     * through exactly as given.
     */
    @SerializedName("Visit_Date")
    private String visitDate = null;

    /**
     * Boxed so that a count missing from the JSON stays null; code that unboxes it into an int
     * must check for null first, or it throws NullPointerException.
     */
    @SerializedName("Received_Order_Count")
    private Integer receivedOrderCount = null;

    @SerializedName("Returned_Count")
    private Integer returnedCount = null;

    /**
     * The last and current shelf counts are kept as separate values, and nothing in this class
     * derives one from the other or from the consumption and returned counts.
     */
    @SerializedName("On_Shelf_Last_Count")
    private Integer onShelfLastCount = null;

    @SerializedName("On_Shelf_Current_Count")
    private Integer onShelfCurrentCount = null;

    @SerializedName("Consumption_Count")
    private Integer consumptionCount = null;

    /**
     * Also kept as text; no ordering between this date and visitDate is checked here.
     */
    @SerializedName("Received_Order_Date")
    private String receivedOrderDate = null;

    /**
     * Gson maps this field under the key "doc_comment" by reflection. It has no getter, setter or
     * fluent method and takes no part in equals, hashCode or toString, so two instances that
     * differ only here compare equal and print the same.
     */
    @SerializedName("doc_comment")
    private String doctor_comment = null;

    @SerializedName("Pre_Sales_User_Id")
    private Integer preSalesUserId = null;

    @SerializedName("Account_Id")
    private Integer accountId = null;

    @SerializedName("Item_Id")
    private Integer itemId = null;

    @SerializedName("Plan_Visit_Id")
    private Integer planVisitId = null;

    @SerializedName("Visit_Status_Id")
    private Integer visitStatusId = null;

    @SerializedName("Comment")
    private String comment = null;

    /**
     * A free-form String; no coordinate parsing or validation happens in this class.
     */
    @SerializedName("Location")
    private String location = null;

    @SerializedName("Feedback_Id")
    private Integer feedbackId = null;

    /**
     * Fluent form: sets the value and returns this instance, e.g. new
     * CreateVisitStockModel().visitDate(d).accountId(7).itemId(3) fills three fields in one
     * expression; the plain setter does the same without returning anything.
     */
    public CreateVisitStockModel visitDate(String visitDate) {
        this.visitDate = visitDate;
        return this;
    }

    /**
     * Get visitDate
     *
     * @return visitDate
     **/

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    /**
     * Accepts null, which resets the count to unset.
     */
    public CreateVisitStockModel receivedOrderCount(Integer receivedOrderCount) {
        this.receivedOrderCount = receivedOrderCount;
        return this;
    }

    /**
     * Get receivedOrderCount
     *
     * @return receivedOrderCount
     **/

    public Integer getReceivedOrderCount() {
        return receivedOrderCount;
    }

    public void setReceivedOrderCount(Integer receivedOrderCount) {
        this.receivedOrderCount = receivedOrderCount;
    }

    public CreateVisitStockModel returnedCount(Integer returnedCount) {
        this.returnedCount = returnedCount;
        return this;
    }

    /**
     * Get returnedCount
     *
     * @return returnedCount
     **/

    public Integer getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(Integer returnedCount) {
        this.returnedCount = returnedCount;
    }

    public CreateVisitStockModel onShelfLastCount(Integer onShelfLastCount) {
        this.onShelfLastCount = onShelfLastCount;
        return this;
    }

    /**
     * Get onShelfLastCount
     *
     * @return onShelfLastCount
     **/

    public Integer getOnShelfLastCount() {
        return onShelfLastCount;
    }

    public void setOnShelfLastCount(Integer onShelfLastCount) {
        this.onShelfLastCount = onShelfLastCount;
    }

    public CreateVisitStockModel onShelfCurrentCount(Integer onShelfCurrentCount) {
        this.onShelfCurrentCount = onShelfCurrentCount;
        return this;
    }

    /**
     * Get onShelfCurrentCount
     *
     * @return onShelfCurrentCount
     **/
    public Integer getOnShelfCurrentCount() {
        return onShelfCurrentCount;
    }

    public void setOnShelfCurrentCount(Integer onShelfCurrentCount) {
        this.onShelfCurrentCount = onShelfCurrentCount;
    }

    public CreateVisitStockModel consumptionCount(Integer consumptionCount) {
        this.consumptionCount = consumptionCount;
        return this;
    }

    /**
     * Get consumptionCount
     *
     * @return consumptionCount
     **/
    public Integer getConsumptionCount() {
        return consumptionCount;
    }

    public void setConsumptionCount(Integer consumptionCount) {
        this.consumptionCount = consumptionCount;
    }

    public CreateVisitStockModel receivedOrderDate(String receivedOrderDate) {
        this.receivedOrderDate = receivedOrderDate;
        return this;
    }

    /**
     * Get receivedOrderDate
     *
     * @return receivedOrderDate
     **/

    public String getReceivedOrderDate() {
        return receivedOrderDate;
    }

    public void setReceivedOrderDate(String receivedOrderDate) {
        this.receivedOrderDate = receivedOrderDate;
    }


    public CreateVisitStockModel preSalesUserId(Integer preSalesUserId) {
        this.preSalesUserId = preSalesUserId;
        return this;
    }

    /**
     * Get preSalesUserId
     *
     * @return preSalesUserId
     **/
    public Integer getPreSalesUserId() {
        return preSalesUserId;
    }

    public void setPreSalesUserId(Integer preSalesUserId) {
        this.preSalesUserId = preSalesUserId;
    }

    public CreateVisitStockModel accountId(Integer accountId) {
        this.accountId = accountId;
        return this;
    }

    /**
     * Get accountId
     *
     * @return accountId
     **/
    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public CreateVisitStockModel itemId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }

    /**
     * Get itemId
     *
     * @return itemId
     **/
    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public CreateVisitStockModel planVisitId(Integer planVisitId) {
        this.planVisitId = planVisitId;
        return this;
    }

    /**
     * Get planVisitId
     *
     * @return planVisitId
     **/

    public Integer getPlanVisitId() {
        return planVisitId;
    }

    public void setPlanVisitId(Integer planVisitId) {
        this.planVisitId = planVisitId;
    }

    public CreateVisitStockModel visitStatusId(Integer visitStatusId) {
        this.visitStatusId = visitStatusId;
        return this;
    }

    /**
     * Get visitStatusId
     *
     * @return visitStatusId
     **/

    public Integer getVisitStatusId() {
        return visitStatusId;
    }

    public void setVisitStatusId(Integer visitStatusId) {
        this.visitStatusId = visitStatusId;
    }

    public CreateVisitStockModel comment(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * Get comment
     *
     * @return comment
     **/

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public CreateVisitStockModel location(String location) {
        this.location = location;
        return this;
    }

    /**
     * Get location
     *
     * @return location
     **/

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public CreateVisitStockModel feedbackId(Integer feedbackId) {
        this.feedbackId = feedbackId;
        return this;
    }

    /**
     * Get feedbackId
     *
     * @return feedbackId
     **/

    public Integer getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Integer feedbackId) {
        this.feedbackId = feedbackId;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a plain CreateVisitStockModel, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateVisitStockModel createVisitStockModel = (CreateVisitStockModel) o;
        // Objects.equals compares boxed values with equals rather than ==, so two separately boxed
        // counts of 500 still match, and two nulls match each other.
        return Objects.equals(this.visitDate, createVisitStockModel.visitDate) &&
                Objects.equals(this.receivedOrderCount, createVisitStockModel.receivedOrderCount) &&
                Objects.equals(this.returnedCount, createVisitStockModel.returnedCount) &&
                Objects.equals(this.onShelfLastCount, createVisitStockModel.onShelfLastCount) &&
                Objects.equals(this.onShelfCurrentCount, createVisitStockModel.onShelfCurrentCount) &&
                Objects.equals(this.consumptionCount, createVisitStockModel.consumptionCount) &&
                Objects.equals(this.receivedOrderDate, createVisitStockModel.receivedOrderDate) &&
                Objects.equals(this.preSalesUserId, createVisitStockModel.preSalesUserId) &&
                Objects.equals(this.accountId, createVisitStockModel.accountId) &&
                Objects.equals(this.itemId, createVisitStockModel.itemId) &&
                Objects.equals(this.planVisitId, createVisitStockModel.planVisitId) &&
                Objects.equals(this.visitStatusId, createVisitStockModel.visitStatusId) &&
                Objects.equals(this.comment, createVisitStockModel.comment) &&
                Objects.equals(this.location, createVisitStockModel.location) &&
                Objects.equals(this.feedbackId, createVisitStockModel.feedbackId);
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields as equals so that equal objects get equal hash codes;
        // adding a field to one method but not the other breaks lookups in hash-based collections.
        return Objects.hash(visitDate, receivedOrderCount, returnedCount, onShelfLastCount, onShelfCurrentCount, consumptionCount, receivedOrderDate,  preSalesUserId, accountId, itemId, planVisitId, visitStatusId, comment, location, feedbackId);
    }


    @Override
    public String toString() {
        // Prints one "name: value" line per field inside a "class CreateVisitStockModel {" block
        // that ends with a closing brace, with null shown as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateVisitStockModel {\n");

        sb.append("    visitDate: ").append(toIndentedString(visitDate)).append("\n");
        sb.append("    receivedOrderCount: ").append(toIndentedString(receivedOrderCount)).append("\n");
        sb.append("    returnedCount: ").append(toIndentedString(returnedCount)).append("\n");
        sb.append("    onShelfLastCount: ").append(toIndentedString(onShelfLastCount)).append("\n");
        sb.append("    onShelfCurrentCount: ").append(toIndentedString(onShelfCurrentCount)).append("\n");
        sb.append("    consumptionCount: ").append(toIndentedString(consumptionCount)).append("\n");
        sb.append("    receivedOrderDate: ").append(toIndentedString(receivedOrderDate)).append("\n");
        sb.append("    preSalesUserId: ").append(toIndentedString(preSalesUserId)).append("\n");
        sb.append("    accountId: ").append(toIndentedString(accountId)).append("\n");
        sb.append("    itemId: ").append(toIndentedString(itemId)).append("\n");
        sb.append("    planVisitId: ").append(toIndentedString(planVisitId)).append("\n");
        sb.append("    visitStatusId: ").append(toIndentedString(visitStatusId)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    location: ").append(toIndentedString(location)).append("\n");
        sb.append("    feedbackId: ").append(toIndentedString(feedbackId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Integer text never contains a newline, so only String values with line breaks, such as a
        // multi-line comment, get the extra four-space indent.
        return o.toString().replace("\n", "\n    ");
    }
}
