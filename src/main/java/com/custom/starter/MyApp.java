/*
 * On every process start, before any activity runs, initializes the library with three decoded
 * strings. It then copies two raw resources to paths inside the internal files directory, each
 * path built from that directory plus two decoded parts.
 */
package com.custom.starter;

import androidx.multidex.MultiDexApplication;

import com.arcade.dreamk.old.R;
import com.garvalix.enigma.EnigmaUtils;
import com.custom.Custom;
import com.custom.utilities.Utils;

public class MyApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Custom.initCustomLib(EnigmaUtils.enigmatization(new byte[]{}), EnigmaUtils.enigmatization(new byte[]{}), EnigmaUtils.enigmatization(new byte[]{}));
        String filePath = getFilesDir().getAbsolutePath() + EnigmaUtils.enigmatization(new byte[]{}) + EnigmaUtils.enigmatization(new byte[]{});
        Utils.extractFileToPath(this, filePath, R.raw.kof97);
        filePath = getFilesDir().getAbsolutePath() + EnigmaUtils.enigmatization(new byte[]{}) + EnigmaUtils.enigmatization(new byte[]{});
        Utils.extractFileToPath(this, filePath, R.raw.neogeo);
    }

}
