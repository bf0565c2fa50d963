/*
 * Shows launch-time prompts driven by preference values. These are a safe-mode toast, a dialog
 * whose button opens the stored promote link, and a rate dialog on every fifth launch, with
 * launches counted in preferences.
 */
package com.custom.utilities;

import android.app.*;
import android.widget.Toast;

import com.custom.R;

public class Promote {

    public static void setupSafeMode(Activity activity, Boolean isRunning) {
        if (isRunning && Utils.prefs(activity).getBoolean("safeMode", false)) {
            Toast.makeText(activity, R.string.safeMode, Toast.LENGTH_LONG).show();
        }
    }

    public static void setupPromoteMode(Activity activity, Boolean isRunning) {
        String link = Utils.prefs(activity).getString("promoteLink", null);
        if (isRunning && link != null) {
            new AlertDialog.Builder(activity).setMessage(link)
                    .setPositiveButton(R.string.open, (dialog, which) -> Utils.goToUrl(activity, link)).show();
        }
    }

    public static void setupRateAndShare(Activity activity) {
        int launches = Utils.prefs(activity).getInt("launches", 0) + 1;
        Utils.prefs(activity).edit().putInt("launches", launches).apply();
        // The counter is saved before this check, so the rate dialog appears on launches 5, 10, 15
        // and so on.
        if (launches % 5 == 0) {
            Utils.rateDialog(activity);
        }
    }
}
