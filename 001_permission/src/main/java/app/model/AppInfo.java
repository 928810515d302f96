/*
 * Plain holder of an installed app's icon, label, size, install place, package and version.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public Drawable icon;
    public CharSequence label;
    public long size;
    public String installLocation;
    public String packageName;
    public String versionName;
    public int versionCode;
}
