/*
 * Formats a byte count in base-1024 units up to TB with at most one decimal place. For example,
 * 1536 gives 1.5 KB.
 */
package com.custom.service.fileDownload;

import java.text.DecimalFormat;

public class DataManager {

    public static String getFormatSize(long size) {
        int unit = 0;
        double value = size;
        for (; value >= 1024 && unit < 4; unit++) {
            value /= 1024;
        }
        return new DecimalFormat("0.#").format(value) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[unit];
    }
}
