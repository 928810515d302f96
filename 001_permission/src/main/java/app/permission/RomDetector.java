/*
 * Detects the device maker from Build.MANUFACTURER; only "OPPO", matched without regard to case,
 * counts as a vendor overlay ROM.
 */
package app.permission;

import android.os.Build;

public class RomDetector {

    public static boolean isOppoRom() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // The only vendor overlay screens known here are OPPO's, in VendorPermissionIntents.
    public static boolean isVendorOverlayRom() {
        return isOppoRom();
    }
}
