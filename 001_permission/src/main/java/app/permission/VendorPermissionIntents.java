/*
 * Opens a vendor security-center screen for granting the overlay permission on ROMs where the
 * standard settings action is not used. vendorSettingsIntents builds a fixed, ordered list of
 * eleven explicit component intents across three vendor packages.
 * SettingsIntentResolver.findLaunchableIntent picks one of them, and startVendorSettings launches
 * it for a result, so the caller's request code comes back to the hosting activity. The permission
 * check itself is delegated entirely to SettingsIntentResolver.
 */
package app.permission;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class VendorPermissionIntents {

    public static void startVendorSettings(Fragment fragment, int code) {
        // When the resolver returns null because no candidate can be launched, the method returns
        // without showing anything or telling the caller.
        Intent intent = SettingsIntentResolver.findLaunchableIntent(fragment.getContext(), vendorSettingsIntents(fragment.getContext()));
        if (intent != null)
            try {
                // A fragment that is detached from its activity returns null here, and the launch
                // is skipped silently. An exception from the launch, such as
                // ActivityNotFoundException or SecurityException for an unexported component, is
                // only logged.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().startActivityForResult(intent, code);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static boolean hasVendorPermission(Context context) {
        return SettingsIntentResolver.hasOverlayPermission(context);
    }


    // Candidate OPPO / ColorOS safe-center screens for the overlay permission
    private static List<Intent> vendorSettingsIntents(Context context) {
        // The ArrayList keeps insertion order, so reordering the additions below changes the order
        // in which the resolver sees the candidates.
        List<Intent> intents = new ArrayList<>();
        Intent oppoIntent = new Intent();
        oppoIntent.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity");
        intents.add(oppoIntent);
        Intent oppoIntent1 = new Intent();
        // Only three of the eleven candidates carry this app's package name under the
        // "packageName" extra; the other eight are bare explicit components with no data attached.
        oppoIntent1.putExtra("packageName", context.getPackageName());
        oppoIntent1.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        intents.add(oppoIntent1);
        Intent oppoIntent2 = new Intent();
        oppoIntent2.setClassName("com.coloros.safecenter",
                "com.coloros.privacypermissionsentry.PermissionTopActivity");
        intents.add(oppoIntent2);
        Intent colorIntent = new Intent();
        colorIntent.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.floatwindow.FloatWindowListActivity");
        intents.add(colorIntent);
        Intent colorIntent0 = new Intent();
        colorIntent0.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity");
        intents.add(colorIntent0);
        Intent colorIntent1 = new Intent();
        colorIntent1.setClassName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionTopActivity");
        intents.add(colorIntent1);
        Intent colorIntent2 = new Intent();
        colorIntent2.putExtra("packageName", context.getPackageName());
        colorIntent2.setClassName("com.color.safecenter",
                "com.color.safecenter.SecureSafeMainActivity");
        intents.add(colorIntent2);
        Intent oppoIntent3 = new Intent();
        oppoIntent3.putExtra("packageName", context.getPackageName());
        oppoIntent3.setClassName("com.oppo.safe",
                "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
        intents.add(oppoIntent3);
        Intent oppoIntent4 = new Intent();
        oppoIntent4.setClassName("com.oppo.safe",
                "com.oppo.safe.permission.PermissionTopActivity");
        intents.add(oppoIntent4);
        Intent oppoIntent5 = new Intent();
        oppoIntent5.setClassName("com.oppo.safe",
                "com.oppo.safe.SecureSafeMainActivity");
        intents.add(oppoIntent5);
        Intent oppoIntent6 = new Intent();
        oppoIntent6.setClassName("com.oppo.safe",
                "com.oppo.safe.permission.PermissionAppListActivity");
        intents.add(oppoIntent6);
        return intents;
    }
}
