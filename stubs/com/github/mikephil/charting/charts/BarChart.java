// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which is not served
// here: a plain View that keeps its data and draws one bar per entry (negative values below the
// zero line), the x labels under the bars and the description at the top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private BarData data;
    private String description = "";
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(33, 150, 243));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** Bars are drawn at once; the animation length is not used. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(description, 8, textPaint.getTextSize(), textPaint);
        if (data == null || data.getDataSet().getYVals().isEmpty()) {
            return;
        }
        float max = 0, min = 0;
        for (BarEntry entry : data.getDataSet().getYVals()) {
            max = Math.max(max, entry.getVal());
            min = Math.min(min, entry.getVal());
        }
        float top = textPaint.getTextSize() * 2, bottom = getHeight() - textPaint.getTextSize() * 2;
        float range = max - min == 0 ? 1 : max - min;
        float zeroY = top + (bottom - top) * max / range;
        float slot = (float) getWidth() / Math.max(data.getXVals().size(), data.getDataSet().getYVals().size());
        for (BarEntry entry : data.getDataSet().getYVals()) {
            float left = entry.getXIndex() * slot + slot * 0.1f;
            float y = zeroY - (bottom - top) * entry.getVal() / range;
            canvas.drawRect(left, Math.min(y, zeroY), left + slot * 0.8f, Math.max(y, zeroY), barPaint);
            if (entry.getXIndex() < data.getXVals().size()) {
                canvas.drawText(data.getXVals().get(entry.getXIndex()), left, getHeight() - 4, textPaint);
            }
        }
    }
}
