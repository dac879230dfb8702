/*
 * Carries one visit without stock between the app and the server. Gson maps the fields to their
 * snake-case keys, and the chained setters, each returning this, fill a new instance before it is
 * sent. Ids are boxed Integers, so an id never set stays null. The default Gson that
 * GsonConverterFactory.create() builds leaves null fields out of the JSON body. Location has its
 * own plain setter and no getter.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A doctor visit without stock: the body of api/Visit/CreateNoStock and the "Visit" of
 * VisitNoStockInfoModel. Built with the fluent setters.
 */
public class VisitNoStockModel {

    @Expose
    @SerializedName("Id")
    private Integer Id;

    /**
     * Primitive boolean, so it is always written and reads false when the key is absent.
     */
    @Expose
    @SerializedName("Double_Visit")
    private boolean DoubleVisit;

    @Expose
    @SerializedName("Visit_Date")
    private String VisitDate;

    @Expose
    @SerializedName("Visit_Time")
    private String VisitTime;

    @Expose
    @SerializedName("Account_Id")
    private Integer AccountId;

    @Expose
    @SerializedName("Account_Name")
    private String AccountName;

    @Expose
    @SerializedName("Account_Type_Name")
    private String AccountTypeName;

    @Expose
    @SerializedName("Comments")
    private String Comments;

    @Expose
    @SerializedName("Objectives")
    private String Objectives;

    @Expose
    @SerializedName("Doctor_Comment")
    private String DoctorComment;

    @Expose
    @SerializedName("Visited_Doc_Id")
    private Integer VisitedDocId;

    @Expose
    @SerializedName("Plan_Visit_Id")
    private Integer PlanVisitId;

    @Expose
    @SerializedName("Pre_Sales_User_Id")
    private Integer PreSalesUserId;

    @Expose
    @SerializedName("Companion_Id")
    private Integer CompanionId;

    @Expose
    @SerializedName("Location")
    private String Location;

    public VisitNoStockModel doubleVisit(boolean doubleVisit) {
        DoubleVisit = doubleVisit;
        return this;
    }

    public VisitNoStockModel visitDate(String visitDate) {
        VisitDate = visitDate;
        return this;
    }

    public VisitNoStockModel visitTime(String visitTime) {
        VisitTime = visitTime;
        return this;
    }

    /**
     * Takes a primitive int, so the id set here is never null.
     */
    public VisitNoStockModel accountId(int accountId) {
        AccountId = accountId;
        return this;
    }

    public VisitNoStockModel accountName(String accountName) {
        AccountName = accountName;
        return this;
    }

    public VisitNoStockModel accountTypeName(String accountTypeName) {
        AccountTypeName = accountTypeName;
        return this;
    }

    public VisitNoStockModel comments(String comments) {
        Comments = comments;
        return this;
    }

    public VisitNoStockModel objectives(String objectives) {
        Objectives = objectives;
        return this;
    }

    public VisitNoStockModel doctorComment(String doctorComment) {
        DoctorComment = doctorComment;
        return this;
    }

    /**
     * Accepts null, which leaves Visited_Doc_Id out of the JSON sent with the default Gson;
     * companionId behaves the same.
     */
    public VisitNoStockModel visitedDocId(Integer visitedDocId) {
        VisitedDocId = visitedDocId;
        return this;
    }

    /**
     * Like preSalesUserId, this boxes an int, so once set these two ids cannot be put back to null
     * through their setters.
     */
    public VisitNoStockModel planVisitId(int planVisitId) {
        PlanVisitId = planVisitId;
        return this;
    }

    public VisitNoStockModel preSalesUserId(int preSalesUserId) {
        PreSalesUserId = preSalesUserId;
        return this;
    }

    public VisitNoStockModel companionId(Integer companionId) {
        CompanionId = companionId;
        return this;
    }

    public boolean isDoubleVisit() {
        return DoubleVisit;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public String getObjectives() {
        return Objectives;
    }

    public String getDoctorComment() {
        return DoctorComment;
    }

    public Integer getVisitedDocId() {
        return VisitedDocId;
    }

    public Integer getCompanionId() {
        return CompanionId;
    }

    /**
     * Unlike the fluent setters it returns void, so it cannot sit inside a setter chain.
     */
    public void setLocation(String location) {
        Location = location;
    }
}
