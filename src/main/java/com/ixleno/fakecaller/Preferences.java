/*
 * Reads string settings from the app's default shared preferences, giving an empty string for any
 * key never stored.
 */
package com.ixleno.fakecaller;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }
}
