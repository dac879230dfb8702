// Stand-in for ArcLayout (com.ogaclejapan.arclayout:library is not served on Maven Central): a
// ViewGroup that places its visible children evenly along the upper half of a circle centred on
// the middle of its bottom edge, as large as its bounds allow.
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ArcLayout extends ViewGroup {
    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        List<View> children = new ArrayList<>();
        int largestChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                children.add(child);
                largestChild = Math.max(largestChild,
                        Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        if (children.isEmpty()) {
            return;
        }
        int width = right - left - getPaddingLeft() - getPaddingRight();
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height - largestChild / 2f;
        float radius = Math.max(0f, Math.min(width / 2f - largestChild / 2f, height - largestChild));
        int count = children.size();
        for (int i = 0; i < count; i++) {
            View child = children.get(i);
            // From the left end (180 degrees) over the top to the right end (360 degrees), each
            // child in the middle of its equal share of the arc.
            double angle = Math.toRadians(180.0 + 180.0 * (i + 0.5) / count);
            int childCenterX = Math.round(centerX + (float) (Math.cos(angle) * radius));
            int childCenterY = Math.round(centerY + (float) (Math.sin(angle) * radius));
            int childLeft = childCenterX - child.getMeasuredWidth() / 2;
            int childTop = childCenterY - child.getMeasuredHeight() / 2;
            child.layout(childLeft, childTop,
                    childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }
}
