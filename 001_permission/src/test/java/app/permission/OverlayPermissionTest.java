/*
 * Drives OverlayPermission.requestOverlayPermission and canDrawOverlays under Robolectric,
 * switching the maker and SDK level to cover the system overlay screen, the OPPO vendor screens
 * and API 22. Each test starts from an activity with an attached headless fragment. Requests show
 * up as the activity's next started-for-result intent, and permission answers come from
 * ShadowSettings or the overlay app-op. Tests that change SDK_INT rely on tearDown to restore it.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OverlayPermissionTest {

    /**
     * Request code that every started intent is checked for.
     */
    private static final int CODE = 7;
    private static final ComponentName OPPO_SAFE_FLOAT_WINDOW = new ComponentName("com.oppo.safe",
            "com.oppo.safe.permission.floatwindow.FloatWindowListActivity");
    private static final ComponentName OPPO_SAFE_MAIN = new ComponentName("com.oppo.safe",
            "com.oppo.safe.SecureSafeMainActivity");

    /**
     * Captured at construction, before any test overwrites SDK_INT, so tearDown can put back the
     * runner's real level.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private Activity activity;
    private Fragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new Fragment();
        // commitNow attaches the fragment before any request runs, and intents the fragment starts
        // are recorded on this activity.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private void register(ComponentName component) {
        // Makes the component resolvable, so the resolver's resolveActivity check finds it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
    }

    private void setOverlayOp(int mode) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Op 24 is the same hidden overlay op that SettingsIntentResolver reads, so this sets the
        // mode its reflective check sees.
        shadowOf(appOps).setMode(24, activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    @Test
    public void otherMakerUsesSystemOverlaySettings() {
        ShadowBuild.setManufacturer("Google");
        OverlayPermission.requestOverlayPermission(fragment, CODE);

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), started.intent.getData());
        assertEquals(CODE, started.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(OverlayPermission.canDrawOverlays(activity));
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(OverlayPermission.canDrawOverlays(activity));
    }

    @Test
    public void detachedFragmentStartsNothing() {
        // Fragments here are never added to an activity, and neither maker's path may start
        // anything from them.
        for (String maker : new String[]{"Google", "OPPO"}) {
            ShadowBuild.setManufacturer(maker);
            OverlayPermission.requestOverlayPermission(new Fragment(), CODE);
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void oppoWithoutVendorScreenStartsNothing() {
        // A lower-case maker still counts as OPPO. With neither OPPO screen registered, nothing is
        // started, not even the system overlay screen.
        ShadowBuild.setManufacturer("oppo");
        OverlayPermission.requestOverlayPermission(fragment, CODE);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void oppoStartsFirstResolvingScreenAndChecksAppOp() {
        ShadowBuild.setManufacturer("OPPO");
        register(OPPO_SAFE_MAIN);
        // Registering the main screen first does not matter: the float-window screen is still
        // started, so it comes earlier in the candidate list.
        register(OPPO_SAFE_FLOAT_WINDOW);
        OverlayPermission.requestOverlayPermission(fragment, CODE);

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OPPO_SAFE_FLOAT_WINDOW, started.intent.getComponent());
        assertEquals(activity.getPackageName(), started.intent.getStringExtra("packageName"));
        assertEquals(CODE, started.requestCode);

        // On the OPPO path the Settings answer is ignored: canDrawOverlays is true even though
        // setCanDrawOverlays is false, because the overlay app-op is still at its default.
        ShadowSettings.setCanDrawOverlays(false);
        assertTrue(OverlayPermission.canDrawOverlays(activity));
        setOverlayOp(AppOpsManager.MODE_IGNORED);
        assertFalse(OverlayPermission.canDrawOverlays(activity));
    }

    @Test
    public void oppoOnApi22OpensVendorScreenAndChecksAppOp() {
        // Sets SDK_INT to API 22 for this test only; tearDown restores it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        ShadowBuild.setManufacturer("OPPO");
        register(OPPO_SAFE_MAIN);
        OverlayPermission.requestOverlayPermission(fragment, CODE);

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OPPO_SAFE_MAIN, started.intent.getComponent());
        // Only the main screen is registered here, and it is started without the packageName
        // extra.
        assertNull(started.intent.getStringExtra("packageName"));

        assertTrue(OverlayPermission.canDrawOverlays(activity));
        // MODE_ERRORED, like MODE_IGNORED above, counts as not allowed.
        setOverlayOp(AppOpsManager.MODE_ERRORED);
        assertFalse(OverlayPermission.canDrawOverlays(activity));
    }

    @Test
    public void otherMakerOnApi22OpensNothingAndMayDraw() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        ShadowBuild.setManufacturer("Google");
        ShadowSettings.setCanDrawOverlays(false);
        OverlayPermission.requestOverlayPermission(fragment, CODE);

        // Below API 23, a non-OPPO device gets no screen and is treated as able to draw, whatever
        // Settings reports.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(OverlayPermission.canDrawOverlays(activity));
    }
}
