// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart is not served on Maven
// Central): a view drawing one slice per entry of its data, sized in proportion to the entry's
// value, in the data set's colours, with each slice's label and value written on it and the
// description text in the bottom right corner.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pieBounds = new RectF();
    private PieData data;
    private Description description;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
        descriptionPaint.setColor(Color.DKGRAY);
        descriptionPaint.setTextSize(sp(12));
    }

    /** Sets what the chart shows; it is drawn at the next invalidate. */
    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * Sets the highlighted slices and redraws. This stand-in draws no highlight, so null (no
     * highlight, the only value the app passes) just redraws.
     */
    public void highlightValues(Object[] highlights) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size > 0 && data != null) {
            drawSlices(canvas, data.getDataSet(), width, height, size);
        }
        if (description != null && description.getText() != null && !description.getText().isEmpty()) {
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom() - descriptionPaint.descent(), descriptionPaint);
        }
    }

    /**
     * Slices are filled out to the centre, so there is no hole and no legend; MPAndroidChart's
     * PieChart draws a centre hole by default.
     */
    private void drawSlices(Canvas canvas, PieDataSet dataSet, float width, float height, float size) {
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        if (total <= 0f) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float radius = size / 2f;
        pieBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        valuePaint.setTextSize(sp(dataSet.getValueTextSize()));
        valuePaint.setColor(dataSet.getValueTextColor());
        List<Integer> colors = dataSet.getColors();

        float startAngle = -90f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = 360f * Math.abs(entry.getValue()) / total;
            slicePaint.setColor(colors == null || colors.isEmpty()
                    ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(pieBounds, startAngle, sweep, true, slicePaint);

            double middle = Math.toRadians(startAngle + sweep / 2f);
            float textX = centerX + (float) (Math.cos(middle) * radius * 0.6f);
            float textY = centerY + (float) (Math.sin(middle) * radius * 0.6f);
            // The label uses the value paint, in the value text size and colour, one line above
            // the value; MPAndroidChart draws entry labels with a paint of their own.
            if (entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), textX, textY, valuePaint);
            }
            // String.valueOf writes 3f as 3.0 and 12.5f as 12.5; MPAndroidChart formats values
            // through a value formatter instead.
            canvas.drawText(String.valueOf(entry.getValue()), textX,
                    textY + valuePaint.getFontSpacing(), valuePaint);
            startAngle += sweep;
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }
}
