/*
 * Holds the app-wide helpers. Most static methods pass their arguments to an AppUtils method and
 * return its result unchanged, so the behaviour lives there. The ones with their own bodies read
 * the app context from BaseApplication (version info, screen dpi, files dir), show a one-button
 * AlertDialog, match e-mail and waybill patterns, stamp today's date for the watermark and unpack
 * zip files. The only shared state is the lazily made instance and the last tip dialog.
 */
package com.ixvoro.android.dianjia.util;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.widget.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.AppUtils;

/**
 * The older generation's name for the common tools that app.util.AppUtils holds under newer
 * names: each member hands on to its AppUtils twin; the few with no twin are written here.
 */
public class CommonTools {

    /**
     * Only the two version methods are instance methods, so only they need this object; everything
     * else is static.
     */
    private static CommonTools instance;
    /**
     * Holds only the latest tip, because each showDlgTip call overwrites it.
     */
    private static AlertDialog dlgTip;

    public static CommonTools getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new CommonTools();
        }
        return instance;
    }

    public int getVersionCode() {
        try {
            Context context = BaseApplication.getAppContext();
            // The versionCode of this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 only when the lookup threw, so a caller can tell failure apart from a real code.
        return -1;
    }

    public String getVersionName() {
        try {
            Context context = BaseApplication.getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null when the lookup threw.
        return null;
    }

    public static void showToast(String message) {
        AppUtils.showToast(message);
    }

    public static void showImgToast(String message) {
        // Shows the same toast as showToast; no image is added here.
        AppUtils.showToast(message);
    }

    public static void hideToast() {
        // AppUtils.toast is null until a toast has been made; cancel hides the current one.
        if (AppUtils.toast != null) {
            AppUtils.toast.cancel();
        }
    }

    /**
     * One-button tip over the activity; getDlgTip returns the last one shown.
     */
    public static void showDlgTip(Context context, String message) {
        dlgTip = new AlertDialog(context, message, "", "确定", null);
        // The cancel button is hidden after construction, which leaves only the confirm button.
        dlgTip.findViewById(com.ixvoro.android.dianjia.R.id.dialog_cancel).setVisibility(android.view.View.GONE);
        dlgTip.show();
    }

    public static AlertDialog getDlgTip() {
        return dlgTip;
    }

    public static int dpToPx(float dpValue) {
        return AppUtils.dpToPx(dpValue);
    }

    public static int getScreenWidth() {
        return AppUtils.getScreenWidth();
    }

    public static int getScreenDpi() {
        // Raw dots per inch, for example 480 on an xxhdpi screen.
        return BaseApplication.getAppContext().getResources().getDisplayMetrics().densityDpi;
    }

    public static void fullScreen(Activity activity) {
        AppUtils.setStatusBarTransparent(activity);
    }

    public static boolean isListEmpty(List<?> list) {
        return AppUtils.isListEmpty(list);
    }

    public static int compareMoney(double money1, double money2) {
        return AppUtils.compareDoubles(money1, money2);
    }

    public static double changePriceToDouble(String price) {
        return AppUtils.parseAmount(price);
    }

    public static String getAccuracyDouble(double value) {
        return AppUtils.formatPrice(value);
    }

    /**
     * Points are the whole part of the amount paid.
     */
    public static String getMemberPoints(String amount) {
        return AppUtils.trimDecimalPart(amount);
    }

    public static boolean containsEmoji(String source) {
        return AppUtils.containsEmoji(source);
    }

    public static boolean isMobilePhoneNum(String phone) {
        return AppUtils.isPhoneNumber(phone);
    }

    public static boolean isFixedPhoneNum(String phone) {
        return AppUtils.isDigitsOrDash(phone);
    }

    public static boolean isPassword(String password) {
        return AppUtils.isValidPassword(password);
    }

    public static boolean isPassWordComfrim(String password) {
        return AppUtils.isStrongPassword(password);
    }

    public static boolean isName(String name) {
        return AppUtils.isChineseOrLetters(name);
    }

    public static boolean isChineseName(String name) {
        return AppUtils.isChineseOnly(name);
    }

    public static boolean isEmail(String email) {
        // The local part allows word characters, dots, plus and minus. After the @ come one label
        // and at least one more dot-separated label, so a domain without a dot fails.
        return Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matcher(email).matches();
    }

    /**
     * Waybill numbers of the BESTEXP express company are 12 to 15 digits.
     */
    public static boolean isBestDelivery(String code) {
        // Null gives false. Exactly 12 to 15 digits and nothing else passes, so 11 digits, a
        // letter or a space all fail.
        return code != null && Pattern.compile("^\\d{12,15}$").matcher(code).matches();
    }

    /**
     * Header values must be printable ASCII.
     */
    public static boolean checkValue(String value) {
        return AppUtils.isPrintable(value);
    }

    public static String ToDBC(String input) {
        return AppUtils.toHalfWidth(input);
    }

    public static String addSpeaceByCredit(String number, int division, int length) {
        return AppUtils.formatCardNumber(number, division, length);
    }

    public static String handleSplitText(TextView textView, float width) {
        return AppUtils.wrapTextToWidth(textView, width);
    }

    public static String getDateString() {
        return AppUtils.getDateString();
    }

    public static String getCountTimeByLong(long millis) {
        return AppUtils.formatDuration(millis);
    }

    public static String urlPage(String url) {
        return AppUtils.getUrlBase(url);
    }

    public static Map<String, String> urlRequest(String url) {
        return AppUtils.parseUrlParams(url);
    }

    public static String encodeDianJiaPassword(String userName, String password) {
        return AppUtils.encryptWithSalt(userName, password);
    }

    public static String encodeDianJiaPassword(String password) {
        return AppUtils.encryptWithDefaultKey(password);
    }

    public static String encrypt(String text, String key) {
        return AppUtils.encryptText(text, key);
    }

    public static String decrypt(String text, String key) {
        return AppUtils.decryptText(text, key);
    }

    public static void showInputMethod(Activity activity, EditText editText) {
        AppUtils.showKeyboard(activity, editText);
    }

    public static void hideInputMethod(Activity activity, EditText editText) {
        AppUtils.hideKeyboard(activity, editText);
    }

    public static boolean isAppAlive(Context context) {
        return AppUtils.isAppInForeground(context);
    }

    public static String getUUID(Context context) {
        return AppUtils.getDeviceUuid(context);
    }

    public static String getPhoneIMEI(Context context) {
        return AppUtils.getDeviceId(context);
    }

    public static String getPhoneIMSI(Context context) {
        return AppUtils.getSubscriberId(context);
    }

    public static String getMacAddressNew() {
        return AppUtils.getMacAddress();
    }

    public static String getFileSavePath() {
        return AppUtils.getAppDirPath();
    }

    public static String getFileTempPath() {
        return AppUtils.getTempDirPath();
    }

    public static String getInnerFilePath() {
        return BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
    }

    public static String compressImage(String filePath, boolean deleteSrc) {
        return AppUtils.compressImageToFile(filePath, deleteSrc);
    }

    public static String invoiceCompressImage(String filePath, boolean deleteSrc) {
        return AppUtils.compressImageLowQuality(filePath, deleteSrc);
    }

    /**
     * Stamps today's date.
     */
    public static String compressImageAndWaterMask(String filePath, boolean deleteSrc) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1. %02d pads a month of 3 to "03" and a day of 7
        // to "07".
        return compressImageAndWaterMask(filePath, deleteSrc, String.valueOf(calendar.get(Calendar.YEAR)),
                String.format("%02d", calendar.get(Calendar.MONTH) + 1), String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
    }

    public static String compressImageAndWaterMask(String filePath, boolean deleteSrc, String year, String month, String day) {
        return AppUtils.saveWatermarkedImage(filePath, deleteSrc, year, month, day);
    }

    /**
     * Unpacks every entry of the zip file into the folder (a path ending with a separator).
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        // Throws IOException when the file cannot be opened as a zip.
        ZipFile zf = new ZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Joined by plain concatenation, so without a trailing separator the entry "a.txt"
                // under "/x" lands at "/xa.txt".
                File target = new File(folderPath + entry.getName());
                if (entry.isDirectory()) {
                    // Directory entries only create folders; nothing is written for them.
                    target.mkdirs();
                    continue;
                }
                // A file entry need not follow its directory entry, so its parent folders are made
                // here for every file.
                target.getParentFile().mkdirs();
                InputStream in = zf.getInputStream(entry);
                try {
                    // Any existing file at the target path is overwritten.
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int length;
                        // Copies in 8192-byte chunks; read returns -1 at the end of the entry,
                        // which ends the loop.
                        while ((length = in.read(buffer)) > 0) {
                            out.write(buffer, 0, length);
                        }
                    } finally {
                        // The nested finally blocks close the output and then the input, even when
                        // the copy throws.
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            // The zip is closed even if an entry fails; files written before the failure stay on
            // disk.
            zf.close();
        }
    }
}
