// Stand-in for speedviewlib's PointerSpeedometer (com.github.anastr:speedviewlib is not served on
// Maven Central): a gauge view with just the members the app calls (speedTo, setWithTremble) and
// getSpeed for tests. It draws a 270-degree arc on a 0..100 scale, the part up to the current
// speed in a stronger colour, a pointer at the current speed and the speed as text in the middle.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class PointerSpeedometer extends View {
    private static final float MAX_SPEED = 100f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float speed;

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(Color.LTGRAY);
        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeCap(Paint.Cap.ROUND);
        speedPaint.setStrokeWidth(10 * density);
        speedPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setStrokeWidth(3 * density);
        pointerPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * Moves the gauge to speed. The move is made at once; durationMillis is accepted for the
     * callers' form and not used.
     */
    public void speedTo(float speed, int durationMillis) {
        this.speed = speed;
        invalidate();
    }

    /**
     * Whether the pointer shakes around its value. This stand-in never shakes it, so the flag is
     * not used.
     */
    public void setWithTremble(boolean withTremble) {
    }

    /** The speed last given to speedTo (0 before any). */
    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float inset = trackPaint.getStrokeWidth();
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float radius = size / 2f - inset;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float fraction = Math.max(0f, Math.min(speed, MAX_SPEED)) / MAX_SPEED;
        float speedAngle = SWEEP_ANGLE * fraction;
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (speedAngle > 0f) {
            canvas.drawArc(arcBounds, START_ANGLE, speedAngle, false, speedPaint);
        }

        double angle = Math.toRadians(START_ANGLE + speedAngle);
        float pointerLength = radius * 0.8f;
        canvas.drawLine(centerX, centerY,
                centerX + (float) (Math.cos(angle) * pointerLength),
                centerY + (float) (Math.sin(angle) * pointerLength), pointerPaint);
        canvas.drawCircle(centerX, centerY, pointerPaint.getStrokeWidth() * 2, pointerPaint);
        canvas.drawText(String.format("%.1f", speed), centerX, centerY + radius * 0.6f, textPaint);
    }
}
