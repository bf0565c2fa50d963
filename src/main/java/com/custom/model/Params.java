/*
 * Mutable static configuration, set by Custom.initCustomLib and null until then.
 */
package com.custom.model;

public class Params {
    public static String ADMOB_INTERSTITIAL;
    public static String REMOTE_GAMES;
    public static String PLAY_STORE_GAMES;
}
