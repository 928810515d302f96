/*
 * Thin entry point that forwards overlay permission requests and checks to
 * VendorPermissionIntents, passing the fragment and request code through unchanged.
 */
package app.permission;

import android.app.Fragment;
import android.content.Context;

public class OverlayLauncher {

    public static void requestPermission(Fragment fragment, int code) {
        VendorPermissionIntents.startVendorSettings(fragment, code);
    }

    public static boolean hasPermission(Context context) {
        return VendorPermissionIntents.hasVendorPermission(context);
    }
}
