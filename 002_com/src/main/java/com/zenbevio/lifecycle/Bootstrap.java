/*
 * Static initialize hook accepting an Android Context; its body does nothing.
 */
package com.zenbevio.lifecycle;

import android.content.Context;

public class Bootstrap {
    public static void initialize(Context context) {}
}
