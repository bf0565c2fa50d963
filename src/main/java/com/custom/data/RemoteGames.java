/*
 * Keeps a JSON game list in the default shared preferences, starting from the Params.REMOTE_GAMES
 * default until a list is written. get returns an empty list in safe mode. remove rewrites the
 * stored list. read is shared with PlayStoreGames.
 */
package com.custom.data;

import android.content.Context;

import com.custom.model.*;
import com.custom.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.*;

public class RemoteGames {

    public static List<DataModel> get(Context context) {
        return Utils.prefs(context).getBoolean("safeMode", false) ? new ArrayList<>() : read(context, "remoteGames", Params.REMOTE_GAMES);
    }

    public static void remove(Context context, DataModel model) {
        List<DataModel> games = read(context, "remoteGames", Params.REMOTE_GAMES);
        // Entries match by game_link, so every entry with that link is dropped, not only the
        // instance passed in.
        games.removeIf(game -> game.getGame_link().equals(model.getGame_link()));
        Utils.prefs(context).edit().putString("remoteGames", new Gson().toJson(games)).apply();
    }

    static List<DataModel> read(Context context, String key, String defaultJson) {
        List<DataModel> games = new Gson().fromJson(Utils.prefs(context).getString(key, defaultJson), new TypeToken<List<DataModel>>() {
        }.getType());
        // A null parse result becomes an empty mutable list, so callers can still add or remove
        // entries.
        return games == null ? new ArrayList<>() : games;
    }
}
