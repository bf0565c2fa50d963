/*
 * Creates, loads and shows interstitial ads around a continuation supplied by the caller.
 * initInterstitial builds and loads an ad, keeps it in a static slot and returns it.
 * showInterstitialAd shows a loaded ad only while the caller is running and runs the continuation
 * when it closes. destroy clears the slot.
 */
package com.custom.ads;

import android.app.Activity;

import com.google.android.gms.ads.*;

public class AdmobUtils {

    private static InterstitialAd interstitialAd;

    public static InterstitialAd initInterstitial(String adUnitId, Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public static void showInterstitialAd(InterstitialAd ad, Boolean isRunning, Activity activity, Runnable then) {
        // When no ad is loaded or the caller is not running, the continuation runs at once, so the
        // caller is not held up.
        if (ad.isLoaded() && isRunning) {
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    then.run();
                }
            });
            ad.show();
        } else {
            then.run();
        }
    }

    public static void destroy() {
        interstitialAd = null;
    }
}
