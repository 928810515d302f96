/*
 * Chooses user-facing text by the device locale's language: when the language code is exactly
 * "zh", the Chinese source string or the Chinese help page is used, and otherwise an English
 * counterpart. Both public methods read the language from the Context's current resource
 * configuration on every call, so a locale change takes effect on the next call without any cached
 * state. English text comes from a fixed lookup keyed by the exact Chinese string, and anything
 * not listed passes through unchanged.
 */
package app.permission;

import android.content.Context;

public class LocalizedText {

    /**
     * Only the language code is compared, so region variants such as zh-TW also get the Chinese
     * page, and every other language gets the English page.
     */
    public static String getIndexUrl(Context context) {
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage()) ? "http://i1.resource.gamecenter.example/app/explain/jk/index.html" : "http://i1.resource.gamecenter.example/app/explain/jk/index_en.html";
    }

    /**
     * Callers pass the Chinese string. Example: "确定" on an English device goes through translate
     * and yields "OK", while on a Chinese device it is returned as "确定".
     */
    public static String localize(Context context, String text) {
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage()) ? text : translate(text);
    }

    // English text for a Chinese UI string; unknown strings are returned unchanged
    private static String translate(String text) {
        // A switch on String matches by exact equality, so any change in punctuation, in
        // full-width versus half-width characters or in a leading newline misses every case and
        // falls through to default; a null text throws NullPointerException here.
        switch (text) {
            case "取消":
                return "Cancel";
            case "确定":
                return "OK";
            case "上一步":
                return "Previous";
            case "下一步":
                return "Next";
            case "提示":
                return "Tips";
            case "环境检测正常，请点击下方按钮进行安装~":
                return "Environment check is normal, please click the button below to install.";
            case "游戏安装中...您也可以手动安装~":
                return "Game installation... You can also manually install.";
            case "已为您复制好包名，请直接黏贴新建文件夹":
                return "The package name has been copied for you, please paste the new folder directly";
            case "复制成功~":
                return "Copy successfully~";
            case "请开启安装未知应用权限，否则无法解压安装游戏~":
                return "Please enable the permission to install unknown applications, otherwise the game cannot be decompressed to install.";
            case "悬浮窗权限":
                return "Display over others apps";
            case "前往授权":
                return "Go to Authorization";
            case "OBB目录访问权限":
                return "Permission to access the OBB directory";
            case "DATA目录访问权限":
                return "DATA Directory access permission";
            case "手动安装":
                return "Manual Install";
            case "正在解压安装包，进度":
                return "Unpacking installation package,progress";
            case "正在安装游戏中，请稍后...":
                return "Installing the game, please wait...";
            case "正在检测安装环境，请稍后...":
                return "Checking installation environment, please wait...";
            case "您已安装该游戏，点击“打开”即可进入游戏，若想重置游戏进度，可选择卸载旧版本再安装新版～":
                return "You have installed the game, click \"open\" to enter the game,to reset the game progress, you can choose to uninstall the old version and install the new version.";
            case "未开启，点击开启权限":
                return "If no, click to enable permission";
            case "SD卡读写权限":
                return "Read and write permission of the SD card";
            case "重新解压":
                return "Re Unzip";
            case "请开启SD卡读写权限，否则无法解压安装游戏~":
                return "Please enable read and write permissions on the SD card, otherwise the game cannot be decompressed and installed.";
            // The step number and comma are part of the key, so callers must pass "2," exactly as
            // written for the English step text to be used.
            case "2,把包名粘贴到【文件夹名称】":
                return "2.Paste the package name to [Folder name]";
            case "1,点击新建文件夹":
                return "1.Click [CREATE NEW FOLDER]";
            case "3,点击底部【使用此文件夹】完成授权":
            return "3.Click [USE THIS FOLDER] at the bottom";
            // This key starts with a newline and uses a different separator and wording from the
            // "3," key above, so the two are separate entries and each is needed for its own
            // caller form.
            case "\n3、点击底部【使用这个文件夹】":
                return "\n3. Click [Use this folder] at the bottom";
            case "重新安装":
                return "Reinstallation";
            case "卸载旧版本":
                return "Uninstall the previous version";
            // The <br> tags are kept in the English text, so a caller rendering it as HTML gets
            // the same line breaks in either language.
            case "解压数据包文件需要获取相关权限，您可以点击前往授权按钮，进入授权页面，按以下步骤完成授权：<br>1、点击【前往授权】,进入授权页面<br>2、点击新建文件夹，文件夹必须为游戏包名":
                return "To decompress the package file, you need to obtain relevant permissions. You can enter the authorization page and complete the authorization as follows:<br>1. Click [Go to Authorization]<br>2. Create a new folder. The folder name must be the game package name";
            // The %s placeholder and the font tag survive translation, so formatting the result
            // with one argument and rendering it as HTML behave the same in both languages.
            case "由于您系统的特殊性，检测到您<font color=\"#DC5342\">【%s】</font>以下权限未开启，强烈建议您开启，这样我们能更好的引导您完成整个游戏安装～":
                return "Due to the particularity of your system, it has been detected that the following permissions for <font color=\"#DC5342\">【%s】</font> are not enabled. It is strongly recommended that you enable them so that we can better guide you through the entire process. Game installation~";
            case "您已成功安装游戏，祝您游戏愉快~":
                return "You have successfully installed the game, Have a nice game.";
            case "打开游戏":
                return "Open the game";
            case "当前剩余":
                return "current remaining";
            case "解压失败，请重试":
                return "Decompression failed. Please try again";
            case "重新检测":
                return "Recheck";
            case "当前存储空间不足，请先清理手机空间~":
                return "The current storage space is insufficient.Please clean up the mobile phone space.";
            case "存储空间":
                return "Storage space";
            case "未授权":
                return "Unauthorized";
            case "授权失败，游戏将无法正常运行，请点击“确定”前往权限管理授予该游戏“读写存储”权限。":
                return "If the authorization fails, the game will not run normally,please click \"OK\" to go to the permission management to grant \"Read/write storage\" permission to the game.";
            case "授权成功":
                return "Authorization successful";

            case "如何创建？":
                return " How to create it?";
            case "未授权，点击授权":
                return "Not authorized, click Authorize";
            case "温馨提示":
                return "Reminder";
            case "未开启":
                return "Not open";
            case "已授权":
                return "Authorized";
            case "已开启":
                return "Opened";

            // Two different Chinese labels map to the same English word "Open", so the English UI
            // shows them identically.
            case "前往开启":
                return "Open";
            case "打开":
                return "Open";
            // Unlisted strings, including any new UI text, are shown untranslated on non-Chinese
            // devices until an entry is added above.
            default:
                return text;
        }
    }

}
