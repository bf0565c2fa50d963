/*
 * Stores three configuration strings in the static Params fields; RemoteGames and PlayStoreGames
 * use the two game lists as default JSON.
 */
package com.custom;

import com.custom.model.Params;

public class Custom {

    public static void initCustomLib(String admobInterstitial, String remoteGames, String playStoreGames) {
        Params.ADMOB_INTERSTITIAL = admobInterstitial;
        Params.REMOTE_GAMES = remoteGames;
        Params.PLAY_STORE_GAMES = playStoreGames;
    }
}
