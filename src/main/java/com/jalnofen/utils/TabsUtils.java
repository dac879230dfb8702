/*
 * Draws thin dividers between the tabs of a TabLayout.
 */
package com.jalnofen.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.jalnofen.R;
import com.google.android.material.tabs.TabLayout;

public class TabsUtils {
    public static void addTabDivider(Context context, TabLayout tabLayout) {
        // The first child of a TabLayout is the LinearLayout holding the tab views.
        LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        GradientDrawable drawable =  new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, R.color.colorFilter));
        // The drawable's 1 px width sets the divider width, and the padding keeps it 10 px short
        // of the top and bottom.
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(10);
        tabStrip.setDividerDrawable(drawable);
        }
}
