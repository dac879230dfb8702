/*
 * Shows AlertDialogs for a list of vacation days, a plain message with OK, and a non-cancelable
 * error that can close its activity. The list overload of showDialogSimple joins its messages and
 * hands them to the single-message version.
 */
package com.jalnofen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.jalnofen.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DialogUtils {
    /**
     * One date per line as dd/MM/yyyy in the default locale; the dialog has no button, so it is
     * closed only by cancelling it, e.g. with back.
     */
    public static void showVacationDialog(Context context, List<Date> vacationDays) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Date d : vacationDays) {
            stringBuilder.append(new SimpleDateFormat("dd/MM/yyyy").format(d));
            stringBuilder.append("\n");
        }
        new AlertDialog.Builder(context)
                .setTitle("Days Vacation")
                .setMessage(stringBuilder.toString())
                .create().show();

    }

    public static void showDialogSimple(Context context, String msg, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .create().show();

    }

    /**
     * Not cancelable, so OK is the only way out; when finish is true the activity is finished
     * before the dialog is dismissed.
     */
    public static void showErrorDialog(Activity activity, String msg, Boolean finish) {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.app_name)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (finish)
                        activity.finish();
                    dialog.dismiss();
                })
                .create().show();

    }

    /**
     * Each message goes on its own line; an empty list gives an empty message.
     */
    public static void showDialogSimple(Context context, List<String> messages, String title) {
        showDialogSimple(context, TextUtils.join("\n", messages), title);

    }

}
