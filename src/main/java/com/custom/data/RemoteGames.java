package com.custom.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.custom.model.DataModel;
import com.custom.model.Params;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RemoteGames {

    public static List<DataModel> get(Context context) {
        return prefs(context).getBoolean("safeMode", false) ? new ArrayList<>() : read(context, "remoteGames", Params.REMOTE_GAMES);
    }

    public static void remove(Context context, DataModel model) {
        List<DataModel> games = read(context, "remoteGames", Params.REMOTE_GAMES);
        games.removeIf(game -> game.getGame_link().equals(model.getGame_link()));
        prefs(context).edit().putString("remoteGames", new Gson().toJson(games)).apply();
    }

    static List<DataModel> read(Context context, String key, String defaultJson) {
        List<DataModel> games = new Gson().fromJson(prefs(context).getString(key, defaultJson), new TypeToken<List<DataModel>>() {
        }.getType());
        return games == null ? new ArrayList<>() : games;
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
