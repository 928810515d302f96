/*
 * Checks PackageHelper's install lookup and AppInfo building against packages registered with
 * Robolectric's package manager. The install helper fakes one fixed package whose APK path and
 * flags vary per test. Size comes from the file on disk, and the location text comes from the
 * external-storage flag.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    private void install(String apkPath, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.game";
        packageInfo.versionName = "1.2.3";
        packageInfo.versionCode = 42;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageInfo.packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = "Game";
        // AppInfo.size is expected to equal this file's length, so each test controls size through
        // the file it puts here.
        packageInfo.applicationInfo.publicSourceDir = apkPath;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
    }

    @Test
    public void installedPackageGivesItsDetails() throws Exception {
        File apk = folder.newFile("game.apk");
        // 1234 zero bytes give a file length of 1234, the size asserted below.
        Files.write(apk.toPath(), new byte[1234]);
        install(apk.getPath(), 0);

        assertTrue(PackageHelper.isPackageInstalled(context, "com.example.game"));
        AppInfo appInfo = PackageHelper.getAppInfo(context, "com.example.game");
        assertEquals("Game", appInfo.label.toString());
        assertEquals("com.example.game", appInfo.packageName);
        assertEquals("1.2.3", appInfo.versionName);
        assertEquals(42, appInfo.versionCode);
        assertEquals(1234, appInfo.size);
        // Flags of 0 give the on-phone location text.
        assertEquals("安装在手机上", appInfo.installLocation);
    }

    @Test
    public void externalPackageWithoutApkFile() {
        // The APK path names a file that is never created, so size falls back to 0 instead of
        // failing.
        install(new File(folder.getRoot(), "missing.apk").getPath(), ApplicationInfo.FLAG_EXTERNAL_STORAGE);

        AppInfo appInfo = PackageHelper.getAppInfo(context, "com.example.game");
        // FLAG_EXTERNAL_STORAGE selects the SD-card location text.
        assertEquals("安装在SD卡上", appInfo.installLocation);
        assertEquals(0, appInfo.size);
    }

    @Test
    public void missingPackageGivesNothing() {
        assertFalse(PackageHelper.isPackageInstalled(context, "com.example.none"));
        // An unknown package yields null rather than an AppInfo with empty fields.
        assertNull(PackageHelper.getAppInfo(context, "com.example.none"));
    }
}
