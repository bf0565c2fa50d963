package com.custom.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.custom.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Utils {

    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static void goToUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, STORE_LINK + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    public static void rateDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.rate)
                .setPositiveButton(R.string.rate, (dialog, which) -> goToUrl(activity, STORE_LINK + activity.getPackageName()))
                .setNeutralButton(R.string.share, (dialog, which) -> share(activity))
                .setNegativeButton(R.string.later, null)
                .show();
    }

    public static String getDisplayName(String link) {
        String name = link.substring(link.lastIndexOf('/'));
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void extractFileToPath(Context context, String path, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId)) {
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
