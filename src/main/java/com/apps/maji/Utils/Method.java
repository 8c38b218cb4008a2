package com.apps.maji.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Method {

    /**
     * Turns the server's "yyyy-MM-dd HH:mm:ss" into "dd MMMM yyyy, HH:mm" for display; a value in
     * another form is shown as it came.
     */
    public static String FormatDate(String date) {
        try {
            // Locale.US for parsing, so the server's digits parse the same under any device
            // locale.
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Month names are Indonesian. Both formatters are made per call because
            // SimpleDateFormat is not thread-safe.
            SimpleDateFormat display = new SimpleDateFormat("dd MMMM yyyy, HH:mm", new Locale("id"));
            return display.format(server.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
