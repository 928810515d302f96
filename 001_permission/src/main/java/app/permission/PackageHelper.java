/*
 * Looks up installed packages through the PackageManager. getPackageInfo2 is the single lookup the
 * other two methods build on: it returns null when the package is not found. isPackageInstalled
 * turns that null into false, and getAppInfo copies the icon, label, APK size, storage location
 * and version fields into a new AppInfo, returning null for a missing package.
 */
package app.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.model.AppInfo;

public class PackageHelper {

    public static boolean isPackageInstalled(Context context, String package_name) {
        if (null == getPackageInfo2(context, package_name)) {
            return false;
        } else {
            return true;
        }
    }
    public static AppInfo getAppInfo(Context context, String package_name) {
        PackageInfo packageInfo = PackageHelper.getPackageInfo2(context, package_name);
        if (packageInfo != null) {
            AppInfo appInfo = new AppInfo();
            appInfo.icon = packageInfo.applicationInfo.loadIcon(context.getPackageManager());
            appInfo.label = packageInfo.applicationInfo.loadLabel(context.getPackageManager());
            // File.length() gives 0 when the APK path cannot be read, so a size of 0 means unknown
            // rather than an empty file.
            appInfo.size = new File(packageInfo.applicationInfo.publicSourceDir).length();
            // The location label is a fixed Chinese string chosen by the external-storage flag and
            // is not passed through LocalizedText.
            appInfo.installLocation = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ? "安装在SD卡上" : "安装在手机上";
            appInfo.packageName = packageInfo.packageName;
            appInfo.versionName = packageInfo.versionName;
            appInfo.versionCode = packageInfo.versionCode;
            return appInfo;
        }
        return null;
    }
    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        PackageInfo info = null;
        try {
            // GET_SIGNATURES makes the result carry signing data. A missing package raises
            // NameNotFoundException, which is only logged, so the method returns null.
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }
}
