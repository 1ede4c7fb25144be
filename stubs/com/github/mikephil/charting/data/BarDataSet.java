// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): a list of bars (the label is not drawn).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public List<BarEntry> getYVals() {
        return entries;
    }
}
