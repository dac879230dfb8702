/*
 * Fills spinners from lists and tells whether a real choice has been made, treating the first item
 * as a placeholder.
 */
package com.jalnofen.utils;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalnofen.R;

import java.util.List;

public class SpinnerUtils {

    public static boolean isSelected(Spinner spinner, int message) {

        // Position 0 counts as no choice, so lists are expected to start with a hint item.
        if (spinner.getSelectedItemPosition() == 0) {
            return false;
        }

        return true;
    }

    /**
     * The closed spinner uses spinner_item and the open list the platform dropdown layout, and
     * items show their toString. The selection listener replaces any earlier one and restyles the
     * chosen view with the text_medium size in pixels and the primary color, which needs
     * spinner_item's root to be a TextView.
     */
    public static <T> void EnterSpinner(Spinner spinner, List<T> list) {
        ArrayAdapter adapter = new ArrayAdapter<T>(spinner.getContext(), R.layout.spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Before layout (e.g. when the selection is restored) there is no view to restyle.
                if (v == null) return;
                TextView textView = ((TextView) v);
                textView.setTextSize(COMPLEX_UNIT_PX, spinner.getContext().getResources().getDimension(R.dimen.text_medium));
                textView.setTextColor(ContextCompat.getColor(spinner.getContext(), R.color.primary));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


}
