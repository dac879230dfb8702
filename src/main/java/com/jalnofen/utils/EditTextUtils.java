/*
 * Validates EditText input in place: each check trims the text, and on failure shows an error on
 * the field, moves focus to it and returns false. isEmpty is the shared first step of the other
 * checks and, unlike them, returns true when the check fails.
 */
package com.jalnofen.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.jalnofen.R;

public class EditTextUtils {

    public static boolean isValidEmail(EditText editText) {
        if (isEmpty(editText)) return false;
        if (Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches()) {
            return true;
        }
        editText.setError(editText.getContext().getString(R.string.validate_email));
        editText.requestFocus();
        return false;

    }


    /**
     * The error reads the required_length string followed by the number, e.g. ending in "6".
     */
    private static boolean isValidPasswordLength(EditText editText, int length) {
        if (isEmpty(editText)) return false;
        if (editText.getText().toString().trim().length() < length) {
            String msg = editText.getContext().getResources().getString(R.string.required_length) + length;
            editText.setError(msg);
            editText.requestFocus();
            return false;
        }
        return true;

    }

    public static boolean isEmpty(EditText editText) {
        boolean isEmpty = editText.getText().toString().trim().isEmpty();
        if (isEmpty) {
            String msg = editText.getContext().getResources().getString(R.string.required_field);
            editText.setError(msg);
            editText.requestFocus();
        }
        return isEmpty;

    }

    public static boolean isDigitsOnly(EditText editText) {
        if (isEmpty(editText)) return false;
        // Non-digit text gets the same required_field message as an empty field.
        if (!TextUtils.isDigitsOnly(editText.getText().toString().trim())) {
            String msg = editText.getContext().getResources().getString(R.string.required_field);
            editText.setError(msg);
            editText.requestFocus();
            return false;
        }
        return true;

    }

    public static boolean isSamePassword(EditText etPassword, EditText etConfirmPassword) {
        // Both fields need at least six trimmed characters, and if the first fails the second is
        // not checked. The equality test then compares the untrimmed text.
        if (isValidPasswordLength(etPassword, 6) && isValidPasswordLength(etConfirmPassword, 6)) {
            if (etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                return true;
            }
        }
        // Reached on any failure, so a length error on the confirm field is replaced by the
        // mismatch message and focus always ends on the confirm field.
        etConfirmPassword.setError(etPassword.getContext().getString(R.string.missmatched_password));
        etConfirmPassword.requestFocus();
        return false;
    }
}
