/*
 * Holds one leave request as exchanged with a server through Gson, whose @SerializedName keys map
 * the JSON fields onto the private fields, and passes it between Android components as a
 * Parcelable. Each field has a fluent setter that returns this for chaining, plus a plain getter
 * and setter. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order and with matching write and read calls, and CREATOR is how the platform reaches that
 * constructor. equals, hashCode and toString all cover the same sixteen fields.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VacationModel implements Parcelable {

    /**
     * Boxed Integer rather than int, so a missing or JSON-null key leaves the id null instead of
     * 0; writeToParcel uses writeValue for every Integer field so that null survives the parcel
     * round trip.
     */
    @SerializedName("Vacation_Request_Id")
    private Integer vacationRequestId = null;
    @SerializedName("Vacation_Ref")
    private String vacationRef = null;
    @SerializedName("Pre_Sales_Name")
    private String preSalesName = null;
    @SerializedName("Pre_Sales_User_Id")
    private Integer preSalesUserId = null;
    /**
     * Day count and all dates are kept as the Strings received, with no parsing or format check in
     * this class.
     */
    @SerializedName("Days")
    private String days = null;
    @SerializedName("Start_Date")
    private String startDate = null;
    @SerializedName("End_Date")
    private String endDate = null;
    @SerializedName("Creation_Date")
    private String creationDate = null;
    @SerializedName("Comment")
    private String comment = null;
    @SerializedName("Vacation_Status_Id")
    private Integer vacationStatusId = null;
    @SerializedName("Vacation_Status_Name")
    private String vacationStatusName = null;
    @SerializedName("VacationType")
    private String vacationType = null;
    @SerializedName("Leave_Type_Id")
    private Integer leaveTypeId = null;
    /**
     * Stays null when the JSON has no LeaveTypes key, but after unparceling it is always a fresh
     * ArrayList, because the Parcel constructor creates one before reading into it.
     */
    @SerializedName("LeaveTypes")
    private List<LeaveType> leaveTypes = null;
    @SerializedName("AttachedId")
    private String attachedId = null;
    @SerializedName("Attachment_URL")
    private String attachmentURL = null;

    /**
     * Used by Gson and for fluent building; every field starts null.
     */
    public VacationModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field means changing both methods together, or later values are read into the
     * wrong fields.
     */
    private VacationModel(Parcel in) {
        // readValue pairs with writeValue: it returns an Integer for a written Integer and null
        // for a written null, so the cast does not lose a null id.
        vacationRequestId = (Integer) in.readValue(Integer.class.getClassLoader());
        vacationRef = in.readString();
        preSalesName = in.readString();
        preSalesUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        days = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        creationDate = in.readString();
        comment = in.readString();
        vacationStatusId = (Integer) in.readValue(Integer.class.getClassLoader());
        vacationStatusName = in.readString();
        vacationType = in.readString();
        leaveTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends to an existing list rather than returning one, so the list must be
        // created first; each element is rebuilt with the LeaveType class loader.
        leaveTypes = new ArrayList<>();
        in.readList(leaveTypes, LeaveType.class.getClassLoader());
        attachedId = in.readString();
        attachmentURL = in.readString();
    }

    /**
     * Vacation request id
     *
     * @return this
     **/
    public VacationModel vacationRequestId(Integer vacationRequestId) {
        // Fluent setters do the same as the matching setX but return this, so calls chain, e.g.
        // new VacationModel().vacationRequestId(5).days("2").
        this.vacationRequestId = vacationRequestId;
        return this;
    }

    public Integer getVacationRequestId() {
        return vacationRequestId;
    }

    public void setVacationRequestId(Integer vacationRequestId) {
        this.vacationRequestId = vacationRequestId;
    }

    /**
     * reference
     *
     * @return this
     **/
    public VacationModel vacationRef(String vacationRef) {
        this.vacationRef = vacationRef;
        return this;
    }

    public String getVacationRef() {
        return vacationRef;
    }

    public void setVacationRef(String vacationRef) {
        this.vacationRef = vacationRef;
    }

    /**
     * pre sales name
     *
     * @return this
     **/
    public VacationModel preSalesName(String preSalesName) {
        this.preSalesName = preSalesName;
        return this;
    }

    public String getPreSalesName() {
        return preSalesName;
    }

    public void setPreSalesName(String preSalesName) {
        this.preSalesName = preSalesName;
    }

    /**
     * presales User Id
     *
     * @return this
     **/
    public VacationModel preSalesUserId(Integer preSalesUserId) {
        this.preSalesUserId = preSalesUserId;
        return this;
    }

    public Integer getPreSalesUserId() {
        return preSalesUserId;
    }

    public void setPreSalesUserId(Integer preSalesUserId) {
        this.preSalesUserId = preSalesUserId;
    }

    /**
     * no of days
     *
     * @return this
     **/
    public VacationModel days(String days) {
        this.days = days;
        return this;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Start Date
     *
     * @return this
     **/
    public VacationModel startDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * End Date
     *
     * @return this
     **/
    public VacationModel endDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Creation Date
     *
     * @return this
     **/
    public VacationModel creationDate(String creationDate) {
        this.creationDate = creationDate;
        return this;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Comment
     *
     * @return this
     **/
    public VacationModel comment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Vacation status id
     *
     * @return this
     **/
    public VacationModel vacationStatusId(Integer vacationStatusId) {
        this.vacationStatusId = vacationStatusId;
        return this;
    }

    public Integer getVacationStatusId() {
        return vacationStatusId;
    }

    public void setVacationStatusId(Integer vacationStatusId) {
        this.vacationStatusId = vacationStatusId;
    }

    /**
     * Vacation status name
     *
     * @return this
     **/
    public VacationModel vacationStatusName(String vacationStatusName) {
        this.vacationStatusName = vacationStatusName;
        return this;
    }

    public String getVacationStatusName() {
        return vacationStatusName;
    }

    public void setVacationStatusName(String vacationStatusName) {
        this.vacationStatusName = vacationStatusName;
    }

    /**
     * Vacation type
     *
     * @return this
     **/
    public VacationModel vacationType(String vacationType) {
        this.vacationType = vacationType;
        return this;
    }

    public String getVacationType() {
        return vacationType;
    }

    public void setVacationType(String vacationType) {
        this.vacationType = vacationType;
    }

    /**
     * Leave Type Id
     *
     * @return this
     **/
    public VacationModel leaveTypeId(Integer leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
        return this;
    }

    public Integer getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(Integer leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    /**
     * Leave Types
     *
     * @return this
     **/
    public VacationModel leaveTypes(List<LeaveType> leaveTypes) {
        // The list is stored by reference, not copied, so later changes made by the caller to that
        // list show up in this model.
        this.leaveTypes = leaveTypes;
        return this;
    }

    /**
     * Creates the list on first use, so adding to a fresh model works. If a list was set earlier,
     * the item is added to that same list object, which must therefore accept add.
     */
    public VacationModel addLeaveTypesItem(LeaveType leaveTypesItem) {
        if (this.leaveTypes == null) {
            this.leaveTypes = new ArrayList<>();
        }
        this.leaveTypes.add(leaveTypesItem);
        return this;
    }

    /**
     * Returns the stored list itself, possibly null; callers modifying it modify this model.
     */
    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public void setLeaveTypes(List<LeaveType> leaveTypes) {
        this.leaveTypes = leaveTypes;
    }

    /**
     * Attached id
     *
     * @return this
     **/
    public VacationModel attachedId(String attachedId) {
        this.attachedId = attachedId;
        return this;
    }

    public String getAttachedId() {
        return attachedId;
    }

    public void setAttachedId(String attachedId) {
        this.attachedId = attachedId;
    }

    /**
     * Attachment URL
     *
     * @return this
     **/
    public VacationModel attachmentURL(String attachmentURL) {
        this.attachmentURL = attachmentURL;
        return this;
    }

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public void setAttachmentURL(String attachmentURL) {
        this.attachmentURL = attachmentURL;
    }

    /**
     * The getClass check means a subclass instance never equals a VacationModel. Every field is
     * compared with Objects.equals, which is null-safe; leaveTypes is compared with List.equals,
     * so the result also depends on LeaveType.equals.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VacationModel vacationModel = (VacationModel) o;
        return Objects.equals(this.vacationRequestId, vacationModel.vacationRequestId) &&
                Objects.equals(this.vacationRef, vacationModel.vacationRef) &&
                Objects.equals(this.preSalesName, vacationModel.preSalesName) &&
                Objects.equals(this.preSalesUserId, vacationModel.preSalesUserId) &&
                Objects.equals(this.days, vacationModel.days) &&
                Objects.equals(this.startDate, vacationModel.startDate) &&
                Objects.equals(this.endDate, vacationModel.endDate) &&
                Objects.equals(this.creationDate, vacationModel.creationDate) &&
                Objects.equals(this.comment, vacationModel.comment) &&
                Objects.equals(this.vacationStatusId, vacationModel.vacationStatusId) &&
                Objects.equals(this.vacationStatusName, vacationModel.vacationStatusName) &&
                Objects.equals(this.vacationType, vacationModel.vacationType) &&
                Objects.equals(this.leaveTypeId, vacationModel.leaveTypeId) &&
                Objects.equals(this.leaveTypes, vacationModel.leaveTypes) &&
                Objects.equals(this.attachedId, vacationModel.attachedId) &&
                Objects.equals(this.attachmentURL, vacationModel.attachmentURL);
    }

    /**
     * Uses the same sixteen fields as equals, which keeps equal objects with equal hashes; a field
     * added to one of the two methods must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(vacationRequestId, vacationRef, preSalesName, preSalesUserId, days, startDate, endDate, creationDate, comment, vacationStatusId, vacationStatusName, vacationType, leaveTypeId, leaveTypes, attachedId, attachmentURL);
    }

    /**
     * Produces one line per field inside "class VacationModel { ... }", e.g. "
     * vacationRequestId: 5"; values with their own line breaks are indented by toIndentedString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class VacationModel {\n");

        sb.append("    vacationRequestId: ").append(toIndentedString(vacationRequestId)).append("\n");
        sb.append("    vacationRef: ").append(toIndentedString(vacationRef)).append("\n");
        sb.append("    preSalesName: ").append(toIndentedString(preSalesName)).append("\n");
        sb.append("    preSalesUserId: ").append(toIndentedString(preSalesUserId)).append("\n");
        sb.append("    days: ").append(toIndentedString(days)).append("\n");
        sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
        sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
        sb.append("    creationDate: ").append(toIndentedString(creationDate)).append("\n");
        sb.append("    comment: ").append(toIndentedString(comment)).append("\n");
        sb.append("    vacationStatusId: ").append(toIndentedString(vacationStatusId)).append("\n");
        sb.append("    vacationStatusName: ").append(toIndentedString(vacationStatusName)).append("\n");
        sb.append("    vacationType: ").append(toIndentedString(vacationType)).append("\n");
        sb.append("    leaveTypeId: ").append(toIndentedString(leaveTypeId)).append("\n");
        sb.append("    leaveTypes: ").append(toIndentedString(leaveTypes)).append("\n");
        sb.append("    attachedId: ").append(toIndentedString(attachedId)).append("\n");
        sb.append("    attachmentURL: ").append(toIndentedString(attachmentURL)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Prints null as the text "null" and indents each extra line of a nested value by four spaces:
     * a value printing as "class LeaveType {\n    id: 1\n}" becomes "class LeaveType {\n
     * id: 1\n    }", so it nests under its field label.
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * writeValue is used for the Integer fields because writeInt cannot carry null; writeString
     * carries null itself. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vacationRequestId);
        dest.writeString(vacationRef);
        dest.writeString(preSalesName);
        dest.writeValue(preSalesUserId);
        dest.writeString(days);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(creationDate);
        dest.writeString(comment);
        dest.writeValue(vacationStatusId);
        dest.writeString(vacationStatusName);
        dest.writeString(vacationType);
        dest.writeValue(leaveTypeId);
        dest.writeList(leaveTypes);
        dest.writeString(attachedId);
        dest.writeString(attachmentURL);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this public static field to rebuild instances from a Parcel;
     * createFromParcel delegates to the private constructor, and newArray supplies typed arrays of
     * the requested size.
     */
    public static final Creator<VacationModel> CREATOR = new Creator<VacationModel>() {
        @Override
        public VacationModel createFromParcel(Parcel in) {
            return new VacationModel(in);
        }

        @Override
        public VacationModel[] newArray(int size) {
            return new VacationModel[size];
        }
    };
}
