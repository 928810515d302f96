/*
 * Finds the first launchable settings intent in a candidate list, and reads the calling app's
 * overlay app-op through reflection. The two helpers share no state and can be called in any
 * order.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Method;
import java.util.List;

public class SettingsIntentResolver {

    // AppOpsManager.OP_SYSTEM_ALERT_WINDOW, hidden from the SDK
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    /**
     * The first intent, in list order, that resolves to an activity; null when none does.
     */
    public static Intent findLaunchableIntent(Context context, List<Intent> intents) {
        for (Intent intent : intents) {
            // Flags of 0 add no MATCH_DEFAULT_ONLY restriction, so any activity the intent
            // resolves to counts.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return null;
    }

    /**
     * The string form of the app-op check does not know this op on API 22, so the hidden int form
     * is called by reflection. Any failure gives false.
     */
    public static boolean hasOverlayPermission(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = method.invoke(manager, OP_SYSTEM_ALERT_WINDOW, context.getApplicationInfo().uid, context.getPackageName());
            // Boxing MODE_ALLOWED lets equals compare it with the reflective result. MODE_IGNORED,
            // MODE_ERRORED or a null result all give false.
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            return false;
        }
    }
}
