/*
 * Pairs a doctor's name and class with target and actual visit counts for a month and year, all
 * mapped from JSON by Gson. Every field starts as null and has a fluent method that sets it and
 * returns this, plus a plain getter and setter. equals and hashCode compare all six fields, and
 * toString prints them one per line inside a labelled block.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DoctorVisitDashboard {

    @SerializedName("DoctorName")
    private String doctorName = null;

    @SerializedName("DoctorClass")
    private String doctorClass = null;

    /**
     * Target and actual counts are stored side by side, and no ratio or difference is computed
     * here; a comparison such as 3 actual of 4 target must be worked out from the two getters.
     */
    @SerializedName("TargetNoOfVisits")
    private Integer targetNoOfVisits = null;

    @SerializedName("ActualNoOfVisits")
    private Integer actualNoOfVisits = null;

    /**
     * Month and year are separate Integer values with no range check, so a month of 0 or 13 is
     * stored as given; both stay null when absent from the JSON.
     */
    @SerializedName("VisitMonth")
    private Integer visitMonth = null;

    @SerializedName("VisitYear")
    private Integer visitYear = null;

    /**
     * Returns this, so new DoctorVisitDashboard().doctorName(n).visitMonth(5).visitYear(y) fills
     * three fields in one expression.
     */
    public DoctorVisitDashboard doctorName(String doctorName) {
        this.doctorName = doctorName;
        return this;
    }

    /**
     * Get doctorName
     *
     * @return doctorName
     **/

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public DoctorVisitDashboard doctorClass(String doctorClass) {
        this.doctorClass = doctorClass;
        return this;
    }

    /**
     * Get doctorClass
     *
     * @return doctorClass
     **/

    public String getDoctorClass() {
        return doctorClass;
    }

    public void setDoctorClass(String doctorClass) {
        this.doctorClass = doctorClass;
    }

    public DoctorVisitDashboard targetNoOfVisits(Integer targetNoOfVisits) {
        this.targetNoOfVisits = targetNoOfVisits;
        return this;
    }

    /**
     * Get targetNoOfVisits
     *
     * @return targetNoOfVisits
     **/
    public Integer getTargetNoOfVisits() {
        // May return null; unboxing the result into an int without a check throws
        // NullPointerException.
        return targetNoOfVisits;
    }

    public void setTargetNoOfVisits(Integer targetNoOfVisits) {
        this.targetNoOfVisits = targetNoOfVisits;
    }

    public DoctorVisitDashboard actualNoOfVisits(Integer actualNoOfVisits) {
        this.actualNoOfVisits = actualNoOfVisits;
        return this;
    }

    /**
     * Get actualNoOfVisits
     *
     * @return actualNoOfVisits
     **/

    public Integer getActualNoOfVisits() {
        return actualNoOfVisits;
    }

    public void setActualNoOfVisits(Integer actualNoOfVisits) {
        this.actualNoOfVisits = actualNoOfVisits;
    }

    public DoctorVisitDashboard visitMonth(Integer visitMonth) {
        this.visitMonth = visitMonth;
        return this;
    }

    /**
     * Get visitMonth
     *
     * @return visitMonth
     **/
    public Integer getVisitMonth() {
        return visitMonth;
    }

    public void setVisitMonth(Integer visitMonth) {
        this.visitMonth = visitMonth;
    }

    public DoctorVisitDashboard visitYear(Integer visitYear) {
        this.visitYear = visitYear;
        return this;
    }

    /**
     * Get visitYear
     *
     * @return visitYear
     **/

    public Integer getVisitYear() {
        return visitYear;
    }

    public void setVisitYear(Integer visitYear) {
        this.visitYear = visitYear;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // DoctorVisitDashboard.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DoctorVisitDashboard doctorVisitDashboard = (DoctorVisitDashboard) o;
        // Objects.equals treats null fields as equal to null and compares Integers by value, e.g.
        // two separately boxed counts of 1000 still match.
        return Objects.equals(this.doctorName, doctorVisitDashboard.doctorName) &&
                Objects.equals(this.doctorClass, doctorVisitDashboard.doctorClass) &&
                Objects.equals(this.targetNoOfVisits, doctorVisitDashboard.targetNoOfVisits) &&
                Objects.equals(this.actualNoOfVisits, doctorVisitDashboard.actualNoOfVisits) &&
                Objects.equals(this.visitMonth, doctorVisitDashboard.visitMonth) &&
                Objects.equals(this.visitYear, doctorVisitDashboard.visitYear);
    }

    @Override
    public int hashCode() {
        // Built from the same six fields as equals, so equal dashboards share a hash code.
        return Objects.hash(doctorName, doctorClass, targetNoOfVisits, actualNoOfVisits, visitMonth, visitYear);
    }


    @Override
    public String toString() {
        // Output looks like "class DoctorVisitDashboard {" followed by lines such as "
        // visitMonth: 5" and then a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class DoctorVisitDashboard {\n");

        sb.append("    doctorName: ").append(toIndentedString(doctorName)).append("\n");
        sb.append("    doctorClass: ").append(toIndentedString(doctorClass)).append("\n");
        sb.append("    targetNoOfVisits: ").append(toIndentedString(targetNoOfVisits)).append("\n");
        sb.append("    actualNoOfVisits: ").append(toIndentedString(actualNoOfVisits)).append("\n");
        sb.append("    visitMonth: ").append(toIndentedString(visitMonth)).append("\n");
        sb.append("    visitYear: ").append(toIndentedString(visitYear)).append("\n");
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
        // Adds four spaces after each newline in the value's text, so a String holding a line
        // break keeps its continuation indented under the field label.
        return o.toString().replace("\n", "\n    ");
    }
}
