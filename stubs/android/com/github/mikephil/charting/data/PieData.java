// Stand-in for MPAndroidChart's PieData (com.github.PhilJay:MPAndroidChart is not served on Maven
// Central): what a PieChart shows, one data set; its value text settings apply to that set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Size of the value text drawn on the slices, in sp. */
    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
