// Stand-in for MPAndroidChart's PieDataSet (com.github.PhilJay:MPAndroidChart is not served on
// Maven Central): the entries of a pie chart with the slice colours and value text style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize = 12f;
    private int valueTextColor = Color.BLACK;

    /** The label names the set in a legend, which this stand-in does not draw. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** Slice colours, used in order and repeated when there are more slices than colours. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Size of the value text drawn on the slices, in sp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
