/*
 * Groups one visit with its doctors and companions, as Gson reads them from the Visit, Doctors and
 * Companions keys. Each field has a fluent setter returning this, a plain getter and setter, and
 * the two list fields also have an add method that creates the list on first use. equals, hashCode
 * and toString cover the three fields and depend on the nested types' own implementations.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VisitNoStockInfoModel {

    /**
     * All three fields stay null when their JSON key is absent, so callers must check for null
     * before use.
     */
    @SerializedName("Visit")
    private VisitNoStockModel visit = null;
    @SerializedName("Doctors")
    private List<DoctorModel> doctors = null;
    @SerializedName("Companions")
    private List<KeyValueModel> companions = null;

    /**
     * Set visit
     *
     * @return this
     **/
    public VisitNoStockInfoModel visit(VisitNoStockModel visit) {
        this.visit = visit;
        return this;
    }

    public VisitNoStockModel getVisit() {
        return visit;
    }

    public void setVisit(VisitNoStockModel visit) {
        this.visit = visit;
    }

    /**
     * Set doctors
     *
     * @return this
     **/
    public VisitNoStockInfoModel doctors(List<DoctorModel> doctors) {
        // Stores the caller's list by reference, without copying it.
        this.doctors = doctors;
        return this;
    }

    /**
     * Creates the list when it is still null, so adding to a fresh model works; otherwise the
     * doctor is added to whatever list object was set before, which must accept add.
     */
    public VisitNoStockInfoModel addDoctorsItem(DoctorModel doctorsItem) {
        if (this.doctors == null) {
            this.doctors = new ArrayList<>();
        }
        this.doctors.add(doctorsItem);
        return this;
    }

    public List<DoctorModel> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorModel> doctors) {
        this.doctors = doctors;
    }

    /**
     * Set companions
     *
     * @return this
     **/
    public VisitNoStockInfoModel companions(List<KeyValueModel> companions) {
        this.companions = companions;
        return this;
    }

    /**
     * Same lazy creation as addDoctorsItem, applied to the companion list.
     */
    public VisitNoStockInfoModel addCompanionsItem(KeyValueModel companionsItem) {
        if (this.companions == null) {
            this.companions = new ArrayList<>();
        }
        this.companions.add(companionsItem);
        return this;
    }

    public List<KeyValueModel> getCompanions() {
        return companions;
    }

    public void setCompanions(List<KeyValueModel> companions) {
        this.companions = companions;
    }

    /**
     * The getClass check rules out subclasses; the lists are compared with List.equals, so the
     * result also depends on DoctorModel and KeyValueModel equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VisitNoStockInfoModel visitInfoModel = (VisitNoStockInfoModel) o;
        return Objects.equals(this.visit, visitInfoModel.visit) &&
                Objects.equals(this.doctors, visitInfoModel.doctors) &&
                Objects.equals(this.companions, visitInfoModel.companions);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike.
        return Objects.hash(visit, doctors, companions);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class VisitNoStockInfoModel {\n");

        sb.append("    visit: ").append(toIndentedString(visit)).append("\n");
        sb.append("    doctors: ").append(toIndentedString(doctors)).append("\n");
        sb.append("    companions: ").append(toIndentedString(companions)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns "null" for a missing value and adds four spaces after each line break, so a
     * multi-line nested visit printout lines up under its label.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
