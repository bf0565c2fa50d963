/*
 * Reads the Play Store game list from the playStoreGames preference, falling back to the
 * Params.PLAY_STORE_GAMES JSON.
 */
package com.custom.data;

import android.content.Context;

import com.custom.model.*;

import java.util.List;

public class PlayStoreGames {

    public static List<DataModel> get(Context context) {
        return RemoteGames.read(context, "playStoreGames", Params.PLAY_STORE_GAMES);
    }
}
