/*
 * Provides Android helpers for opening a URL with a view intent and for sharing or rating the
 * app's Play Store page. It also gives access to the default shared preferences, derives a display
 * name from a link and copies a raw resource to a file path.
 */
package com.custom.utilities;

import android.app.*;
import android.content.*;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.custom.R;

import java.io.*;
import java.nio.file.*;

public class Utils {

    public static void goToUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink(activity));
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void rateDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.rate, (dialog, which) -> goToUrl(activity, storeLink(activity)))
                .setNeutralButton(R.string.share, (dialog, which) -> share(activity))
                .setNegativeButton(R.string.later, null).show();
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static String storeLink(Context context) {
        // Builds the store listing URL from the running package name. Both rating and sharing use
        // it.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static String getDisplayName(String link) {
        String name = link.substring(link.lastIndexOf('/'));
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    public static void extractFileToPath(Context context, String path, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            // REPLACE_EXISTING overwrites an earlier copy. Failures are only printed, so callers
            // get no signal.
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
