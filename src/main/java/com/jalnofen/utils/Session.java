/*
 * Holds the login result and the display locale for the app as one shared instance. A remembered
 * login is stored as JSON in the "Data" preferences and survives restarts; otherwise it is kept
 * only in memory. getSession prefers the in-memory value, and logout clears both.
 */
package com.jalnofen.utils;

import android.content.Context;

import com.jalnofen.models.LoginResult;
import com.google.gson.Gson;

import java.util.Locale;

public class Session {
    private static Session ourInstance;
    private final Context context;
    private LoginResult temp;

    private Session(Context context) {
        this.context = context;
    }

    /**
     * The context of the first call is kept for all later calls.
     */
    public static Session getInstance(Context context) {
        if (ourInstance != null) return ourInstance;
        ourInstance = new Session(context);
        return ourInstance;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * Each branch leaves the other store as it is; only logout clears both.
     */
    public void setLogin(LoginResult data, boolean remember) {
        if (remember)
            context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                    .putString("data", new Gson().toJson(data)).apply();
        else
            temp = data;
    }

    public void logout() {
        context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit().remove("data").apply();
        temp = null;
    }

    public LoginResult getSession() {
        if (temp != null) return temp;
        String data = context.getSharedPreferences("Data", Context.MODE_PRIVATE).getString("data", null);
        if (data == null) return null;
        return new Gson().fromJson(data, LoginResult.class);
    }

}
