/*
 * Returns two constant size figures as decimal strings, not numeric types.
 */
package com.dalmeria.app.size;

public class AppSizes {


    public static final String getITotalSize() {
        return "94991997";
    }

    public static final String getIApkSize() {
        return "19875014";
    }

}
