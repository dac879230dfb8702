/*
 * Builds a dialog showing only a spinner on a transparent window, which the user cannot dismiss by
 * back press or outside touch.
 */
package com.jalnofen.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * The loading dialog shown while a request runs: a spinner the user cannot cancel.
 */
public class LoadingDialogWrapper {

    public static LoadingDialog get(Context context) {
        return new LoadingDialog(context);
    }

    public static class LoadingDialog extends Dialog {

        public LoadingDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
            // The code that shows the dialog must dismiss it itself.
            setCancelable(false);
            // The window can be null, so the background is only cleared when one exists.
            if (getWindow() != null)
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
