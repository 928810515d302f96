/*
 * Routes the "draw over other apps" permission by API level and ROM type. On API 23 and up, a ROM
 * matched by RomDetector.isVendorOverlayRom goes through OverlayLauncher and any other ROM goes to
 * the system overlay settings screen. Below 23, only API 22 on a ROM matched by
 * RomDetector.isOppoRom goes through VendorPermissionIntents. The request and the check follow the
 * same branches.
 */
package app.permission;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class OverlayPermission {

    public static void requestOverlayPermission(Fragment fragment, int code) {
        // Any exception, such as no activity handling the settings intent, is swallowed, so the
        // caller gets no signal that nothing was shown.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (RomDetector.isVendorOverlayRom()) {
                    OverlayLauncher.requestPermission(fragment, code);
                } else {
                    // Fallback to default behaviour
                    if (fragment.getActivity() != null)
                        fragment.getActivity().startActivityForResult(
                                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.getContext().getPackageName())), code);
                }
            } else {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && RomDetector.isOppoRom()) {
                    VendorPermissionIntents.startVendorSettings(fragment, code);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (RomDetector.isVendorOverlayRom()) {
                return OverlayLauncher.hasPermission(context);
            } else {
                return Settings.canDrawOverlays(context);
            }
        else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && RomDetector.isOppoRom()) {
                return VendorPermissionIntents.hasVendorPermission(context);
            }
            // Below API 23 there is no runtime overlay grant to query, so apart from the API 22
            // vendor case the check reports true.
            return true;
        }
    }
}
