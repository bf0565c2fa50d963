/*
 * Lists each regular file in the app's private files directory as a game, using the file name as
 * its name and the absolute path as its link, with no image.
 */
package com.custom.data;

import android.content.Context;

import com.custom.model.DataModel;

import java.io.File;
import java.util.*;

public class LocalGames {

    public static List<DataModel> get(Context context) {
        List<DataModel> games = new ArrayList<>();
        for (File file : context.getFilesDir().listFiles(File::isFile)) {
            games.add(new DataModel(file.getName(), null, file.getAbsolutePath()));
        }
        return games;
    }
}
