/*
 * Converts between the server's ISO-style time stamps, dd/MM/yyyy day strings and display or
 * request strings, and pulls hours, minutes and day counts out of them. Each method builds its own
 * SimpleDateFormat, so no formatter state is shared between calls. The display methods take their
 * locale from Session, and most of the others are pinned to US or English.
 */
package com.jalnofen.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Keeps only the date part for display: with an English locale "2021-03-05T10:20:00" becomes
     * "Fri 05/03/2021". Day names follow the session locale, and text that does not parse is
     * returned as given, so callers always get a string back.
     */
    public static String changeDateType(String dateString, Context context) {
        Session session = Session.getInstance(context);
        String inputPattern = "yyyy-MM-dd'T'hh:mm:ss";
        String outputPattern = "EEE dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, session.getLocale());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, session.getLocale());
        try {
            Date date = inputFormat.parse(dateString);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
    }

    /**
     * Parses a dd/MM/yyyy day string to midnight of that day; on a parse error the stack trace is
     * printed and null is returned.
     */
    private static Date toDateObject(String dateStr) {
        SimpleDateFormat isoFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date date = null;
        try {
            date = isoFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Formats in the same shape the server stamps are parsed in, with HH so afternoon hours stay
     * in 24-hour form, e.g. 15:20 gives "...T15:20:00".
     */
    public static String toString(Date date) {
        String DATE_FORMAT_I = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat isoFormat = new SimpleDateFormat(DATE_FORMAT_I, Locale.US);
        return isoFormat.format(date);
    }

    /**
     * Returns the hour of day from 0 to 23: "03:30 PM" parses with the marker pattern and gives
     * 15, while text without a marker, such as "09:15", fails that pattern and is read by the
     * plain one, giving 9.
     */
    public static int getHour(String time) {
        Date date = null;
        try {
            // "hh:mm" would also parse the start of "03:30 PM" and drop the marker.
            date = new SimpleDateFormat("hh:mm a", Locale.US).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                date = new SimpleDateFormat("hh:mm", Locale.US).parse(time);
            } catch (ParseException ee) {
                ee.printStackTrace();
            }
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Month name and year in English whatever the device language, e.g. "March-2021".
     */
    public static String getMonth(Date date) {
        return new SimpleDateFormat("MMMM-yyyy",
                Locale.ENGLISH).format(date);
    }

    /**
     * Tries the plain pattern first, which reads the leading "hh:mm" even when a marker follows;
     * the marker never changes the minute, so "03:30 PM" still gives 30.
     */
    public static int getMin(String time) {
        Date date = null;
        try {
            date = new SimpleDateFormat("hh:mm", Locale.US).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            try {
                date = new SimpleDateFormat("hh:mm a", Locale.US).parse(time);
            } catch (ParseException ee) {
                ee.printStackTrace();
            }
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MINUTE);
    }

    /**
     * Formats the fixed calendar day set below as MM-dd-yyyy in the session locale.
     */
    public static String get2day(Context context) {
        Session session = Session.getInstance(context);
        Calendar calTomorrow = Calendar.getInstance();
        calTomorrow.set(2002, Calendar.FEBRUARY, 2);
        return new SimpleDateFormat("MM-dd-yyyy",
                session.getLocale()).format(calTomorrow.getTime());
    }

    /**
     * Same output shape as get2day for another fixed day, but with the US locale.
     */
    public static String get2morro() {
        Calendar calTomorrow = Calendar.getInstance();
        calTomorrow.set(2002, Calendar.MARCH, 3);
        return new SimpleDateFormat("MM-dd-yyyy",
                Locale.US).format(calTomorrow.getTime());
    }

    /**
     * Request form of a date, month first: 5 March 2021 gives "03-05-2021".
     */
    public static String parseDateToRequestFormat(Date date) {
        return new SimpleDateFormat("MM-dd-yyyy",
                Locale.US).format(date);
    }

    /**
     * The time of a server time stamp in 24-hour form, e.g. "2021-03-05T15:20:00" becomes "15:20".
     * If parsing fails, the input string is returned unchanged, as in changeDateType.
     */
    public static String parseSlots(String dateStr, Context context) {
        Session session = Session.getInstance(context);
        try {
            return new SimpleDateFormat("HH:mm", session.getLocale())
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }
    }

    /**
     * Whole days from date1 to date2, truncated toward zero: 36 hours gives 1, minus 36 hours
     * gives -1. Between two local midnights that span a 23-hour clock-change day, the count is one
     * less than the calendar count.
     */
    public static int getDaysDiff(Date date1, Date date2) {
        long diff = date2.getTime() - date1.getTime();
        return (int) (diff / (24 * 60 * 60 * 1000));
    }

    /**
     * Same count for dd/MM/yyyy strings, e.g. "01/03/2021" to "05/03/2021" gives 4.
     */
    public static int getDaysDiff(String date1, String date2) {
        long diff = toDateObject(date2).getTime() - toDateObject(date1).getTime();
        return (int) (diff / (24 * 60 * 60 * 1000));
    }

}
