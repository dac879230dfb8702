/*
 * Returns a context whose configuration uses the locale stored in the session, and makes that
 * locale the process default too.
 */
package com.jalnofen.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the session's locale to a context, for attachBaseContext.
 */
public class LocaleManager {

    public static Context setLocale(Context context) {
        // The application context is passed so that Session does not hold an activity.
        Locale locale = Session.getInstance(context.getApplicationContext()).getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
