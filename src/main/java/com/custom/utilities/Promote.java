package com.custom.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.custom.R;

public class Promote {

    public static void setupSafeMode(Activity activity, Boolean isRunning) {
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("safeMode", false) && isRunning) {
            Toast.makeText(activity, R.string.safeMode, Toast.LENGTH_LONG).show();
        }
    }

    public static void setupPromoteMode(Activity activity, Boolean isRunning) {
        String link = PreferenceManager.getDefaultSharedPreferences(activity).getString("promoteLink", null);
        if (link != null && isRunning) {
            new AlertDialog.Builder(activity).setMessage(R.string.promote)
                    .setPositiveButton(R.string.open, (dialog, which) -> Utils.goToUrl(activity, link))
                    .show();
        }
    }

    public static void setupRateAndShare(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        int launches = preferences.getInt("launches", 0) + 1;
        preferences.edit().putInt("launches", launches).apply();
        if (launches % 5 == 0) {
            Utils.rateDialog(activity);
        }
    }
}
