/*
 * Static helpers for an Android app: unit and screen conversions, input validators built on
 * regular expressions, MD5 hashing and AES text encryption, toasts and dialogs, clipboard,
 * keyboard and network queries, and a JPEG pipeline for photos. Encryption runs encryptText
 * through md5 of the key, then encryptBytes, then bytesToHex, and decryptText reverses it through
 * hexToBytes and decryptBytes with the same key and IV split. The image helpers share one flow: a
 * bounds-only decode, calculateInSampleSize, a second sampled decode, EXIF rotation via
 * getImageRotation and rotateBitmap, then a JPEG write to a path from getAppFilePath,
 * getAppDirPath or getTempDirPath; on failure most of them return the source path. Most helpers
 * reach resources through BaseApplication.getInstance(), and the shared state is the static toast
 * plus the version values cached on the singleton.
 */
package app.util;

import lib.toast.ToastUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.config.DrawableRes2;
import app.config.IdRes;
import app.config.LayoutRes2;
import app.log.AppLogger;
import app.settings.AppSettings;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds only two instance fields, the cached version name and code; everything else is static and
 * reads resources through BaseApplication.getInstance(), so most helpers need no Context argument.
 */
public class AppUtils
{
    private static AppUtils instance;

    private AppUtils()
    {
    }

    /**
     * Lazily creates the single instance on the first call; callers need it only for
     * getVersionName and getVersionCode, whose caches live on that instance.
     */
    public static AppUtils getInstance()
    {
        if (instance == null) {
            instance = new AppUtils();
        }

        return instance;
    }

    /**
     * Shared by showToast: it is created on the first call and reused afterwards, so a new message
     * replaces the text of the one toast instead of building another.
     */
    public static Toast toast;

    /**
     * dp转px
     *
     * @param dpValue
     * @return int
     */
    public static int dpToPx(float dpValue)
    {
        // Uses the application's display metrics, so the result follows the current density; the
        // cast truncates, e.g. 10.3dp at density 2.0 gives 20.6 and returns 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                BaseApplication.getInstance().getResources().getDisplayMetrics());
    }

    private static byte[] encryptBytes(byte[] key, byte[] cleartext, byte[] iv)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // The key array length picks the AES variant; encryptText, the only caller, passes 16
        // bytes, so AES-128 is used. CBC needs a 16-byte IV, and PKCS5 padding fills the output to
        // a multiple of 16, e.g. 5 bytes of input become 16 bytes of ciphertext.
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);

        return cipher.doFinal(cleartext);
    }

    /**
     * 获取手机ID
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context)
    {
        // From Android M on, the permission is checked at run time; without READ_PHONE_STATE the
        // method returns null before touching TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getDeviceId();
    }

    public static String getSubscriberId(Context context)
    {
        // Same permission gate as getDeviceId: null when READ_PHONE_STATE is not granted on M and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getSubscriberId();
    }

    public static boolean isPrintable(String str)
    {
        if (str == null) {
            return false;
        }

        // Accepts only ASCII 32 (space) through 126; any control character or non-ASCII char, CJK
        // text included, gives false, while an empty string passes as true.
        char[] chars = str.toCharArray();
        for (char ch: chars) {
            if ((ch <= 31) || (ch >= 127)) {
                return false;
            }
        }

        return true;
    }

    public static String getMacAddress()
    {
        StringBuffer macSerial = new StringBuffer();
        try {
            // Tries eth1 first and falls back to wlan0 when eth1 is missing or has no hardware
            // address; if neither yields an address, or a SocketException occurs, the fixed
            // fallback string is returned.
            NetworkInterface networkInterface =  NetworkInterface.getByName("eth1");
            if(networkInterface != null) {
                if(networkInterface.getHardwareAddress() == null) {
                    networkInterface = NetworkInterface.getByName("wlan0");
                    if((networkInterface == null) || (networkInterface.getHardwareAddress() == null)) {
                        networkInterface = null;
                    }
                }
            }
            else {
                networkInterface = NetworkInterface.getByName("wlan0");
                if((networkInterface == null) || (networkInterface.getHardwareAddress() == null)) {
                    networkInterface = null;
                }
            }

            if(networkInterface == null) {
                return "02:00:00:00:00:02";
            }

            byte[] address = networkInterface.getHardwareAddress();

            // Each byte becomes two uppercase hex digits plus a colon, negative bytes printed
            // unsigned, e.g. 0x0A and 0xFF give "0A:FF:", and the trailing colon is removed below.
            for (byte b : address) {
                macSerial.append(String.format("%02X:", b));
            }
            if (macSerial.length() > 0) {
                macSerial.deleteCharAt(macSerial.length() - 1);
            }
            return macSerial.toString();
        }
        catch (SocketException e) {
            e.printStackTrace();
        }

        return "02:00:00:00:00:02";
    }

    public static String encryptWithDefaultKey(String plainText)
    {
        // The key string comes from the app config; encryptText returns null on any failure, so
        // null is the only error signal callers see.
        String key = BaseApplication.getInstance().getAppConfig().getEncryptKey();

        try {
            return encryptText(plainText, key);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取屏幕高度
     *
     * @return int
     */
    public static int getScreenHeight()
    {
        // Pixels from the current display metrics, so height and width swap when the orientation
        // changes.
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();

        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @return int
     */
    public static int getScreenWidth()
    {
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();

        return dm.widthPixels;
    }

    /**
     * 判断是否是零到二十位数字或横线
     */
    public static boolean isDigitsOrDash(String str)
    {
        // {0,20} lets the empty string match, and digits and dashes may come in any order, so
        // "--1" passes; a 21st char fails.
        Pattern p = Pattern.compile("^(\\d|-){0,20}$");

        return p.matcher(str).matches();
    }

    /**
     * 判断是否是中文、数字、英文字母
     */
    public static boolean isChineseOrAlnum(String content)
    {
        // Needs at least one char, each a CJK ideograph in U+4E00–U+9FA5 or an ASCII letter or
        // digit, so spaces and punctuation fail.
        Pattern p = Pattern.compile("^[\\u4E00-\\u9FA5A-Za-z0-9]+$");

        return p.matcher(content).matches();
    }

    /**
     * 判断是否是手机号
     */
    public static boolean isPhoneNumber(String content)
    {
        // Matches exactly 11 digits starting with 1 whose second digit is 3–9: 13812345678 passes,
        // 12812345678 fails, and spaces or a country prefix are not allowed.
        Pattern p = Pattern.compile("^[1][3456789][0-9]{9}$");

        return p.matcher(content).matches();
    }

    /**
     * 判断是否是1-20位中文或者英文
     */
    public static boolean isChineseOrLetters(String content)
    {
        // Because matches() tests the whole input, the pattern needs no leading anchor: 1–20 ASCII
        // letters or CJK ideographs, with no digits.
        Pattern p = Pattern.compile("[a-zA-Z\\u4e00-\\u9fa5]{1,20}$");

        return p.matcher(content).matches();
    }

    /**
     * 判断是否是8-20位字母与数字的组合
     */
    public static boolean isStrongPassword(String content)
    {
        // The three lookaheads reject strings made only of digits and capitals, only of digits and
        // lowercase, or only of letters, so an accepted 8–20 char string needs a lowercase letter,
        // a capital and a digit: "abcDEF12" passes, "abcdef12" fails.
        Pattern p = Pattern.compile("(?![0-9A-Z]+$)(?![0-9a-z]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");

        return p.matcher(content).matches();
    }

    /**
     * is valid password <br>
     * 密码规则：6-20位，支持数字、字母、符号，符号包括半角“!@#$%^&*.-+=_\|~” <br>
     * 不能包含空格、汉字、其他非法字符
     */
    public static boolean isValidPassword(String password)
    {
        // Length and space checks run first; the regex repeats the 6–20 bound and restricts chars
        // to ASCII letters, digits and @!#$%^&*.-+=_|\~, so "abc,123" fails on the comma.
        if (password.length() < 6 || password.length() > 20) {
            return false;
        }

        if (password.contains(" ")) {
            return false;
        }

        Pattern p = Pattern.compile("^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\-\\+\\=\\_\\|\\\\\\~]{6,20}$");

        return p.matcher(password).matches();
    }

    /**
     * string 2 byte <br>
     * 把十六进制字符串转成字节数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexToBytes(String hexString)
    {
        if ((hexString == null) || (hexString.length() < 1)) {
            return null;
        }
        else {
            // Each pair of chars becomes one byte, the first nibble times 16 plus the second: "1A"
            // gives 16+10=26, and "FF" gives (byte)240=-16 plus 15 = -1, i.e. 0xFF. An odd
            // trailing char is ignored and a non-hex char throws NumberFormatException; bytesToHex
            // is the reverse.
            byte[] d = new byte[hexString.length() / 2];
            for (int i = 0; i < hexString.length() / 2; i++) {
                byte high = (byte) (Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16) * 16);
                d[i] = (byte) (high + (byte) Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16));
            }
            return d;
        }
    }

    public static String getUrlBase(String url)
    {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Returns the text before the first '?' only when something follows it: "a/b?x=1" gives
        // "a/b", while "a/b" and "a/b?" give null because split drops trailing empty strings.
        String[] urlStr = url.split("[?]");
        if (urlStr.length > 1) {
            return urlStr[0];
        }
        else {
            return null;
        }
    }

    public static Map<String, String> parseUrlParams(String url)
    {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Map<String, String> param = null;
        // Only the piece between the first and second '?' is read, and null comes back when there
        // is no query. Values are not URL-decoded, a later duplicate key overwrites an earlier
        // one, "k" maps to "", "k=v=w" keeps only "v", and "=v" is stored under the empty key.
        String[] urlStr = url.split("[?]");
        if (urlStr.length > 1) {
            param = new HashMap<String, String>();
            String parmStr = urlStr[1];
            String[] temp = parmStr.split("[&]");
            for (String str: temp) {
                String[] temp2 = str.split("[=]");
                if (temp2.length > 1) {
                    param.put(temp2[0], temp2[1]);
                }
                else if (temp2.length == 1 && !"".equals(temp2[0])) {
                    param.put(temp2[0], "");
                }
            }
        }

        return param;
    }

    /**
     * 获取图片的相对于正方向的角度：0、90、180、270
     *
     * @param filePath
     * @return
     */
    public static int getImageRotation(String filePath)
    {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            // Only the three plain rotation tags map to degrees; mirrored or transposed
            // orientations and any IOException fall back to 0.
            int result = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (result) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * 显示自定义布局的Toast，在底部靠上
     *
     * @param message
     * @return void
     */
    public static synchronized void showToast(CharSequence message)
    {
        // The first call inflates the custom layout and builds the shared toast 80dp above the
        // bottom; later calls only swap the text and call show() again, so layout and position
        // stay as first set. synchronized keeps two callers from both building a toast.
        if (toast == null) {
            View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(LayoutRes2.view_custom_toast_layout, null);
            TextView textView = (TextView) view.findViewById(IdRes.view_custom_toast_layout_tv_msg);
            textView.setText(message);

            toast = new Toast(BaseApplication.getInstance());
            toast.setGravity(Gravity.BOTTOM, 0, dpToPx(80));
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
        else {
            TextView textView = (TextView) toast.getView().findViewById(IdRes.view_custom_toast_layout_tv_msg);
            textView.setText(message);
            toast.show();
        }
    }

    /**
     * The same toast, for callers that hold a context; the text keeps its spans.
     */
    public static void showToast(Context context, CharSequence message)
    {
        // The context is ignored; showToast always uses the application context.
        showToast(message);
    }

    @SuppressLint("ShowToast") public static synchronized void showBottomToast(String message)
    {
        // Null or empty messages are dropped before delegating to ToastUtils with bottom-centre
        // gravity and a y offset of 60.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ToastUtils.show(message, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 60);
    }

    /**
     * MD5加密
     *
     * @param input
     * @return String
     */
    public static String md5(String input)
    {
        byte[] bytes;

        try {
            // Hashes the UTF-8 bytes; a null input ends in the catch and returns null. Each of the
            // 16 digest bytes becomes two lowercase hex chars, zero-padded below 16, so a result
            // is 32 chars long, which encryptText and decryptText rely on when they split it.
            bytes = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder ret = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            if (value < 16) {
                ret.append("0");
            }
            ret.append(Integer.toHexString(value));
        }

        return ret.toString().toLowerCase();
    }

    /**
     * 比较两个只含数字的字符串 如果s1大即返回1；s1小即返回-1；相等即返回0
     *
     * @param s1
     * @param s2
     * @return int
     */
    public static int compareNumericStrings(String s1, String s2)
    {
        double self = 0;
        double other = 0;
        try {
            // Null or unparsable text counts as 0, so "abc" against "0" returns 0; the parsed
            // values are then compared at two decimals through compareDoubles.
            self = Double.valueOf(s1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            other = Double.valueOf(s2);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return compareDoubles(self, other);
    }

    /**
     * 获取私有目录下的临时文件夹路径
     *
     * @return
     */
    public static String getTempDirPath()
    {
        // mkdir creates only the last path segment and its result is not checked; the path is
        // returned whether or not the folder exists.
        String imageCacheDir = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "dianjiaTemp";
        File dirFile = new File(imageCacheDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        return imageCacheDir;
    }

    public static String trimDecimalPart(String str)
    {
        // Cuts at the first '.', without rounding: "12.99" gives "12", ".5" gives "", and null
        // gives "0".
        if (str == null) {
            return "0";
        }
        if (!str.contains(".")) {
            return str;
        }
        else {
            return str.substring(0, str.indexOf("."));
        }
    }

    /**
     * 判断是否是一到二十位中文
     */
    public static boolean isChineseOnly(String content)
    {
        // 1–20 chars, each in U+4E00–U+9FA5; letters, digits and spaces fail.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]{1,20}$");

        return p.matcher(content).matches();
    }

    /**
     * 生成设备唯一标识
     *
     * @param context
     * @return
     */
    public static String getDeviceUuid(Context context)
    {
        // A stored value is returned as is, so the id is computed only when settings hold none.
        // Otherwise a name-based UUID is built from the ANDROID_ID bytes, giving the same result
        // for the same ANDROID_ID; one specific constant ANDROID_ID, and an encoding failure, get
        // a random UUID instead, which is then saved.
        String uuid = AppSettings.getInstance().getUuid();
        if (uuid == null || uuid.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                if (!"9774d56d682e549c".equals(androidId)) {
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf-8")).toString();
                }
                else {
                    uuid = UUID.randomUUID().toString();
                }
            }
            catch (UnsupportedEncodingException e) {
                uuid = UUID.randomUUID().toString();
            }
            AppSettings.getInstance().setUuid(uuid);
        }
        return uuid;
    }

    public static boolean isWxInstalled(Context context)
    {
        // Builds an open-SDK API object with a null app id and returns its installed check.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);

        return wxapi.isWXAppInstalled();
    }

    public static String encryptWithSalt(String salt, String plainText)
    {
        // The MD5 hex of plainText is the text that gets encrypted, while salt plus the configured
        // suffix serves as the key text that encryptText hashes again; any failure gives null.
        String key = md5(plainText);
        String src = salt + BaseApplication.getInstance().getAppConfig().getEncryptSuffix();

        try {
            return encryptText(key, src);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 加密文本
     *
     * @param in  需要加密的文本或弱的形式的二进制数据
     * @param key
     * @return
     */
    public static String encryptText(String in, String key)
    {
        // 简单验证输入参数合法性
        if (in == null || key == null) {
            return null;
        }

        try {
            // The key text is hashed to 32 hex chars: chars 0–15 become the 16-byte AES key and
            // chars 16–31 the 16-byte IV, so one key string always gives the same key and IV. The
            // plaintext uses the platform default charset, and the result is uppercase hex via
            // bytesToHex.
            key = md5(key);
            byte[] encrypted = encryptBytes(key.substring(0, 16).getBytes(), in.getBytes(), key.substring(16, key.length()).getBytes());

            return bytesToHex(encrypted);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String timestampFileName()
    {
        // Names the file by local time to the second, 14 digits plus ".jpg", so two calls within
        // the same second return the same name and a later write replaces the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        return sdf.format(date) + ".jpg";
    }

    public static String decryptText(String hexString, String key)
    {
        try {
            // Derives key and IV exactly as encryptText does, so it reverses only text encrypted
            // with the same key string; a null key, bad hex, wrong key or padding error all end in
            // the catch and give null. Bytes are decoded with the platform default charset.
            key = md5(key);
            byte[] decrypted = decryptBytes(key.substring(0, 16).getBytes(), hexToBytes(hexString), key.substring(16, key.length()).getBytes());

            return new String(decrypted);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 比较两个Double大小（保留两位小数后比较）：score1大返回1，score2大返回-1，score1和score2相等返回0
     *
     * @param score1
     * @param score2
     * @return int
     */
    public static int compareDoubles(double score1, double score2)
    {
        int value = 0;
        // Both values are first rounded by DecimalFormat (half-even by default) to two decimals,
        // so smaller differences vanish: 1.004 and 1.001 both become "1.00" and return 0. "#.00"
        // prints 0.5 as ".50", which BigDecimal still parses, and compareTo yields -1, 0 or 1.
        DecimalFormat df = new DecimalFormat("#.00");
        String rounded1 = df.format(score1);
        String rounded2 = df.format(score2);

        BigDecimal big1 = new BigDecimal(rounded1);
        BigDecimal big2 = new BigDecimal(rounded2);

        value = big1.compareTo(big2);

        return value;
    }

    public static File getPicturesDir(Context context)
    {
        File dir = null;
        try {
            // Prefers the app-specific external pictures folder and uses the internal files folder
            // when that is null. If creating the subfolder fails, the internal-storage path is
            // returned without being created; null comes back only when an exception is thrown.
            File fileDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            fileDir = fileDir == null ? new File(context.getFilesDir().getPath()) : fileDir;
            dir = new File(fileDir.getPath() + File.separator + "dianjia");
            if (!dir.exists()) {
                boolean isSuc = dir.mkdir();
                if (!isSuc) {
                    dir = new File(context.getFilesDir().getPath() + File.separator + "dianjia");
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return dir;
    }

    public static String formatDouble(double score, int count)
    {
        // Builds a format such as "%.2f", which rounds half-up and uses the default locale:
        // 3.14159 with count 2 gives "3.14", and count 0 prints no decimal point.
        return String.format("%." + count + "f", score);
    }

    /**
     * 把sp转成px
     *
     * @param sp
     * @return
     */
    public static int spToPx(float sp)
    {
        // scaledDensity includes the user's font-size setting; adding 0.5 before the cast rounds
        // positive values to nearest, e.g. 12sp at 2.06 gives 24.72+0.5 and returns 25.
        float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 判断是否仅包含字母和数字且长度8-20位
     *
     * @param string
     * @return
     */
    public static boolean isAlnumMixed8To20(String string)
    {
        // Same pattern as isStrongPassword: 8–20 ASCII letters and digits with at least one
        // lowercase letter, one capital and one digit.
        Pattern p = Pattern.compile("(?![0-9A-Z]+$)(?![0-9a-z]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$");

        return p.matcher(string).matches();
    }

    /**
     * 全角字符转为半角字符
     *
     * @param input
     * @return
     */
    public static String toHalfWidth(String input)
    {
        // The ideographic space U+3000 becomes a plain space, and full-width forms U+FF01–U+FF5E
        // move down by 65248 (0xFEE0) onto ASCII 0x21–0x7E, e.g. U+FF21 becomes 'A' (0x41); every
        // other char is kept.
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            }
            else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                chars[i] = (char) (chars[i] - 65248);
            }
        }

        return new String(chars);
    }

    /**
     * 解析货币封装成的double值
     *
     * @param cashValue
     * @return
     */
    public static Double parseAmount(String cashValue)
    {
        // Null or empty gives 0.0. A yuan sign is accepted only as the first char and is stripped,
        // so "¥12.5" gives 12.5 while "12¥" gives 0.0; anything Double.parseDouble rejects also
        // gives 0.0.
        if (TextUtils.isEmpty(cashValue)) {
            return 0.0;
        }

        // 包含人民币符号
        if (cashValue.contains("¥")) {
            // 人民币符号不是首位，非法数值，返回0
            if (!cashValue.startsWith("¥")) {
                return 0.0;
            }

            cashValue = cashValue.substring(1, cashValue.length());
        }

        Double amount = 0.0;
        try {
            amount = Double.parseDouble(cashValue);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return amount;
    }

    /**
     * 带消息的标准AlertDialog
     *
     * @param context
     * @param message
     * @return void
     */
    public static synchronized void showAlertDialog(Context context, String message)
    {
        // Empty messages show nothing. Both listener callbacks are empty, so the single button
        // only closes the dialog, and setCancel(false) is applied before show().
        if (TextUtils.isEmpty(message)) {
            return;
        }

        AlertDialog dialog = new AlertDialog(context, message, "", "知道了", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm()
            {

            }

            @Override
            public void onCancel()
            {

            }
        });
        dialog.setCancel(false);
        dialog.show();
    }

    // 判断字符串中是否包含 Emoji 表情符
    public static boolean containsEmoji(String source)
    {
        if (TextUtils.isEmpty(source)) {
            return false;
        }

        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            // A high surrogate is combined with the next char into a code point: U+1F600 arrives
            // as D83D DE00 and gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, inside
            // 0x1D000–0x1F77F. A high surrogate in the last position is skipped, and the low half
            // is tested next as a plain char, matching none of the BMP ranges.
            if (codePoint >= 0xD800 && codePoint <= 0xDBFF) {
                // 代理对组成的码点落在该范围内，则是Emoji表情
                if (i + 1 < len) {
                    char codePoint2 = source.charAt(i + 1);
                    int uc = ((codePoint - 0xD800) * 0x400) + (codePoint2 - 0xDC00) + 0x10000;
                    if (uc >= 0x1D000 && uc <= 0x1F77F) {
                        return true;
                    }
                }
            }
            else {
                // 落在以下范围或等于以下字符，则是Emoji表情
                if (codePoint >= 0x2100 && codePoint <= 0x27FF && codePoint != 0x263b) {
                    // Most of U+2100–U+27FF counts, except U+263B, along with the smaller ranges
                    // and single code points below.
                    return true;
                }
                else if (codePoint >= 0x2B05 && codePoint <= 0x2b07) {
                    return true;
                }
                else if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                    return true;
                }
                else if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                    return true;
                }
                else if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                        || codePoint == 0x2b55 || codePoint == 0x2b1c
                        || codePoint == 0x2b1b || codePoint == 0x2b50
                        || codePoint == 0x231a) {
                    return true;
                }

                // A char followed by U+20E3, the combining enclosing keycap, also counts, which
                // catches keycap sequences built on plain digits.
                if (source.length() > 1 && i < source.length() - 1) {
                    char codePoint2 = source.charAt(i + 1);
                    if (codePoint2 == 0x20e3) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 获取app文件夹路径
     *
     * @return
     */
    public static String getAppDirPath()
    {
        // Uses a fixed folder under the shared external storage root when it is mounted, otherwise
        // under internal files; as in getTempDirPath, the mkdir result is unchecked.
        String imageCacheDir = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imageCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dianjia";
        }
        else {
            // 没有SD卡的情况下获取私有文件夹
            imageCacheDir = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "dianjia";
        }

        File dirFile = new File(imageCacheDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        return imageCacheDir;
    }

    /**
     * 返回两个字符串中的“交集”
     *
     * @param oneText
     * @param anotherText
     * @return
     */
    public static String intersectChars(String oneText, String anotherText)
    {
        // Returns each distinct char of anotherText that also occurs in oneText, e.g. "hello" and
        // "world" give 'l' and 'o'; since they are gathered in a HashSet, the output order does
        // not follow the input. Chars are compared one UTF-16 unit at a time.
        if (TextUtils.isEmpty(oneText) || TextUtils.isEmpty(anotherText)) {
            return "";
        }

        List<String> one = new ArrayList<String>();
        List<String> another = new ArrayList<String>();
        char[] oneCharts = oneText.toCharArray();
        char[] anotherCharts = anotherText.toCharArray();
        Set<String> set = new HashSet<String>();
        for (int i = 0; i < oneCharts.length; i++) {
            one.add(String.valueOf(oneCharts[i]));
        }
        for (int i = 0; i < anotherCharts.length; i++) {
            another.add(String.valueOf(anotherCharts[i]));
        }
        for (int i = 0; i < another.size(); i++) {
            if (one.contains(another.get(i))) {
                set.add(another.get(i));
            }
        }

        if (set.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s: set) {
            sb.append(s);
        }

        return sb.toString();
    }

    public static void copyToClipboard(String text)
    {
        // The confirmation toast appears only when the clipboard service is available.
        ClipboardManager clip = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", text);
        if (clip != null) {
            clip.setPrimaryClip(data);
            AppUtils.showBottomToast("复制成功");
        }
    }

    /**
     * 判断List是否为空
     *
     * @param list
     * @return
     */
    public static boolean isListEmpty(List<?> list)
    {
        if (list == null || list.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * 把金额数值转换成字符串
     *
     * @param price
     * @return String
     */
    public static String formatPrice(double price)
    {
        // Always two decimals with a leading zero: 5 gives "5.00" and 0.5 gives "0.50";
        // DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(price);
    }

    /**
     * 获取当前日期字符串
     *
     * @return String
     */
    public static String getDateString()
    {
        // Builds yyyyMMdd from the current local time; Calendar.MONTH is zero-based, hence the +1,
        // and formatTwoDigits pads month and day, so month index 2 and day 7 give "0307".
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());

        return "" + c.get(Calendar.YEAR) + formatTwoDigits(c.get(Calendar.MONTH) + 1) + formatTwoDigits(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 数字转为2位显示
     *
     * @param input
     * @return
     */
    public static String formatTwoDigits(int input)
    {
        // Pads to at least two digits without truncating: 7 gives "07", 123 stays "123".
        DecimalFormat df = new DecimalFormat("00");

        return df.format(input);
    }

    /**
     * 判断App是否处于前台
     *
     * @param context
     * @return
     */
    public static boolean isAppInForeground(Context context)
    {
        boolean isForeground = false;

        // True only when a process with the hard-coded process name reports IMPORTANCE_FOREGROUND;
        // a null process list gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info: processInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && "com.ixvoro.android.dianjia".equals(info.processName)) {
                isForeground = true;
                break;
            }
        }

        return isForeground;
    }

    /**
     * 弹出软键盘
     *
     * @param context
     * @param editText
     * @return void
     */
    public static void showKeyboard(Activity context, EditText editText)
    {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view; SHOW_FORCED keeps it open until it is hidden explicitly.
        editText.requestFocus();
        // 弹出软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 关闭软键盘
     *
     * @param context
     * @param editText
     * @return void
     */
    public static void hideKeyboard(Activity context, EditText editText)
    {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the EditText's window token, so the view has to be attached to a window for
        // this to take effect.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static String bytesToHex(byte[] bt)
    {
        // Two uppercase hex chars per byte, with & 0xff turning negative bytes into 0–255: {0x0A,
        // (byte)0xFF} gives "0AFF", and an empty array gives "".
        StringBuffer sb = new StringBuffer();
        for (int offset = 0; offset < bt.length; offset++) {
            int i = bt[offset] & 0xff;
            String hex = Integer.toHexString(i);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }

        return sb.toString();
    }

    private static byte[] decryptBytes(byte[] key, byte[] encrypted, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        return cipher.doFinal(encrypted);
    }

    /**
     * 获取versionName
     *
     * @return
     */
    private String versionName = null;

    /**
     * Instance method: the name is read from the package manager on the first success and cached
     * on the singleton; after a failure it stays null and the lookup is tried again on the next
     * call.
     */
    public String getVersionName()
    {
        if (null != versionName) {
            return versionName;
        }

        try {
            String pkName = BaseApplication.getInstance().getPackageName();
            versionName = BaseApplication.getInstance().getPackageManager().getPackageInfo(pkName, 0).versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * double按指定小数位数截断（舍去多余位数）
     *
     * @param value
     * @return double
     */
    public static double roundDouble(double value, int count)
    {
        // The double goes through its String form so BigDecimal sees the short decimal text rather
        // than the exact binary value; ROUND_DOWN truncates toward zero, so 1.239 with count 2
        // gives 1.23 and -1.239 gives -1.23.
        BigDecimal b = new BigDecimal(value + "");

        value = b.setScale(count, BigDecimal.ROUND_DOWN).doubleValue();

        return value;
    }

    /**
     * 把px转为dp
     *
     * @param pxValue
     * @return int
     */
    public static int pxToDp(float pxValue)
    {
        float scale;

        try {
            // If the application or its resources cannot be reached, the px value is returned
            // unchanged. Otherwise it is divided by density and rounded to nearest for positive
            // input, e.g. 45px at density 2.0 gives 22.5+0.5 and returns 23.
            scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        }
        catch (Exception e) {
            return (int) pxValue;
        }

        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * @param iRotateAngle 旋转角度
     * @param bitmap
     * @return Bitmap
     * @Description: 旋转图片
     */
    public static Bitmap rotateBitmap(int iRotateAngle, Bitmap bitmap)
    {
        // Builds a new bitmap through the matrix with filtering on; for 90 or 270 degrees the
        // width and height of the result swap.
        Matrix matrix = new Matrix();
        matrix.postRotate(iRotateAngle);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 弹出Spannable的标准AlertDialog
     *
     * @param context
     * @param ss
     * @return void
     */
    public static void showSpannableDialog(Context context, SpannableString ss)
    {
        // Same dialog as showAlertDialog, but with styled text and without setCancel(false).
        if (TextUtils.isEmpty(ss)) {
            return;
        }

        AlertDialog dialog = new AlertDialog(context, ss, "", "知道了", new AlertDialog.ConfirmListener() {
            @Override
            public void onConfirm()
            {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 文本自动换行
     *
     * @param textView
     * @param maxWidth
     * @return
     */
    public static String wrapTextToWidth(TextView textView, float maxWidth)
    {
        if (textView == null) {
            return "";
        }

        // 缓存原文本
        String original = textView.getText().toString();

        // Widths of 1px or less are treated as unusable, and the text is returned unchanged.
        if (maxWidth <= 1) {
            return original;
        }

        TextPaint paint = textView.getPaint();
        if (paint == null) {
            return original;
        }

        // 按换行拆分段落
        String[] paragraphs = original.replaceAll("\r", "").split("\n");

        // 最终文本
        StringBuilder wrapped = new StringBuilder();

        // Carriage returns have been removed; each paragraph that fits is copied whole, and others
        // are broken char by char.
        for (String paragraph: paragraphs) {
            // 该段落总宽度
            if (paint.measureText(paragraph) <= maxWidth) {
                wrapped.append(paragraph);
            }
            else {
                float width = 0;
                for (int charIndex = 0; charIndex < paragraph.length(); charIndex++) {
                    // 获取当前字符
                    char element = paragraph.charAt(charIndex);
                    // 获取当前字符的宽度
                    float charWidth = paint.measureText(String.valueOf(element));
                    width += charWidth;
                    // Trace with maxWidth 10 and chars 4px wide on "abcd": a (4) and b (8) are
                    // added, c makes 12 so a newline is written, width resets and charIndex--
                    // retries c, which starts the new line, giving "ab\ncd". The width ==
                    // charWidth test lets a char wider than maxWidth sit alone on a line, so the
                    // retry cannot loop forever.
                    if (width <= maxWidth || width == charWidth) {
                        // 未超出总宽度（或该行仅此一个字符），添加该字符
                        wrapped.append(element);
                    }
                    else {
                        // 已超出总宽度，添加换行符，并初始化宽度为0
                        wrapped.append("\n");
                        width = 0;
                        // 该字符未添加，因此下次执行重新获取当前字符
                        charIndex--;
                    }
                }
            }
            // 每段完毕添加一个换行符
            wrapped.append("\n");
        }

        // if为判断源文本末尾是否存在换行符，  存在则保持，不存在则删除删除多余换行符
        if (!original.endsWith("\n")) {
            // Every paragraph ended with '\n'; the last one is removed unless the source itself
            // ended with a newline. split drops trailing empty strings, so several trailing
            // newlines in the source come back as one.
            wrapped.deleteCharAt(wrapped.length()-1);
        }

        return wrapped.toString();
    }

    public static String compressImageToFile(String filePath, boolean move)
    {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // The first pass reads only dimensions, and decodeFile returns null there. The sample size
        // is chosen against 1080x1920 for portrait or 1920x1080 for landscape, and the second pass
        // decodes as RGB_565, 2 bytes per pixel and no alpha.
        option.inJustDecodeBounds = true;

        File file = new File(filePath);
        Bitmap bmp = BitmapFactory.decodeFile(filePath, option);
        if (option.outHeight > option.outWidth) {
            option.inSampleSize = calculateInSampleSize(option, 1080, 1920);
        }
        else {
            option.inSampleSize = calculateInSampleSize(option, 1920, 1080);
        }
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(filePath, option);
        // An undecodable file leaves the original path as the result.
        if (bmp == null) {
            return filePath;
        }

        // 获取图片的旋转角度
        int degree = getImageRotation(filePath);
        // The EXIF rotation is baked into the pixels, since Bitmap.compress writes no orientation
        // tag.
        bmp = rotateBitmap(degree, bmp);

        FileOutputStream fOut = null;
        BufferedOutputStream bos = null;
        String fullPath = null;

        try {
            // Writes a quality-80 JPEG under a timestamp name into the pictures folder; the source
            // is deleted only after the flush and only when move is true, and the new path is
            // returned.
            fullPath = getAppFilePath(BaseApplication.getInstance(), timestampFileName());
            fOut = new FileOutputStream(new File(fullPath));
            bos = new BufferedOutputStream(fOut);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();

            if (move) {
                file.delete();
            }

            return fullPath;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (fOut != null)
                    fOut.close();
                if (bos != null)
                    bos.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 失败时返回原图路径
        return filePath;
    }

    /**
     * 判断是否安装支付宝
     *
     * @param ctx
     * @return
     */
    public static boolean isAlipayInstalled(Context ctx)
    {
        // Counts as installed when some activity resolves a VIEW intent for this custom-scheme
        // URI; nothing is launched.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent("android.intent.action.VIEW", uri);
        ComponentName cn = it.resolveActivity(ctx.getPackageManager());

        return cn != null;
    }

    /**
     * 把毫秒时长格式化为“mm分ss”，忽略小时部分
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration)
    {
        // Milliseconds are truncated to seconds and whole hours are dropped: 3725000 ms is 3725 s,
        // minus 3600 leaves 125, giving minute 2 and second 5, printed as "02分05". Negative input
        // ends up as "00分00".
        int second = (int) (duration / 1000);
        if (3600 <= second) {
            second -= second / 3600 * 3600;
        }
        int minute = 0;
        if (60 <= second) {
            minute = second / 60;
            second -= minute * 60;
        }
        second = second < 0 ? 0 : second;

        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append("0").append(minute).append("分");
        }
        else {
            sb.append(minute).append("分");
        }

        if (second < 10) {
            sb.append("0").append(second);
        }
        else {
            sb.append(second);
        }

        return sb.toString();
    }

    /**
     * 复制TextView中的内容
     *
     * @param textView
     */
    public static void copyText(TextView textView)
    {
        ClipboardManager clip = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying, and the toast follows only when the clipboard
        // service exists.
        ClipData data = ClipData.newPlainText("Label", textView.getText().toString().trim());
        if (clip != null) {
            clip.setPrimaryClip(data);
            AppUtils.showBottomToast("复制成功");
        }
    }

    /**
     * Base64转图片
     *
     * @param sourceString
     * @return
     */
    public static Bitmap base64ToBitmap(String sourceString)
    {
        try {
            // The first 22 chars are skipped before decoding; a shorter string or invalid Base64
            // throws and is logged, returning null, and bytes that are not an image make
            // decodeByteArray return null.
            byte[] imageByte = Base64.decode(sourceString.substring(22), Base64.DEFAULT);

            return BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
        }
        catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError("Base64转图片失败：" + e.getMessage());
        }

        return null;
    }

    private int versionCode = -1;

    /**
     * -1 marks a value not yet read; as with getVersionName, it is cached on the singleton, and a
     * failed lookup keeps -1 so the next call tries again.
     */
    public int getVersionCode()
    {
        if (versionCode != -1) {
            return versionCode;
        }

        try {
            String pkName = BaseApplication.getInstance().getPackageName();
            versionCode = BaseApplication.getInstance().getPackageManager().getPackageInfo(pkName, 0).versionCode;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission") public static String getNetworkType(Context context)
    {
        // Returns one of four fixed strings: no manager or no connected active network gives the
        // disconnected value, and any type name other than WIFI or MOBILE maps to the unknown
        // value.
        String netType = "NETWORK_TYPE_DISCONNECT";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return netType;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            String nType = networkInfo.getTypeName();
            if ("WIFI".equalsIgnoreCase(nType)) {
                netType = "NETWORK_TYPE_WIFI";
            }
            else if ("MOBILE".equalsIgnoreCase(nType)) {
                netType = "NETWORK_TYPE_MOBILE";
            }
            else {
                netType = "NETWORK_TYPE_UNKNOWN";
            }
        }

        return netType;
    }

    /**
     * double类型相减后保留count位小数
     *
     * @param val1
     * @param val2
     * @param count
     *            保留小数点位数
     * @return
     */
    public static double subtractAndRound(String val1, String val2, int count)
    {
        // Subtraction runs on BigDecimal parsed from the strings, so "0.3" minus "0.1" is exactly
        // 0.2 before rounding; null or unparsable input returns 0.
        try {
            BigDecimal b1 = new BigDecimal(val1);
            BigDecimal b2 = new BigDecimal(val2);

            return roundHalfUp(b1.subtract(b2).doubleValue(), count);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * double先截断到count+1位小数，再向上进位到count位
     *
     * @param value
     * @return double
     */
    public static double roundHalfUp(double value, int count)
    {
        // Truncates to count+1 decimals, then rounds away from zero at count, so only the digit at
        // position count+1 decides: with count 2, 1.231 gives 1.24, 1.2309 gives 1.23 because the
        // 9 is cut first, and -1.231 gives -1.24.
        BigDecimal b = new BigDecimal(value + "");

        BigDecimal tmp = b.setScale(count + 1, BigDecimal.ROUND_DOWN);

        BigDecimal tmp2 = tmp.setScale(count, BigDecimal.ROUND_UP);
        value = tmp2.doubleValue();

        return value;
    }

    /**
     * 整数不带小数；否则截断到两位小数，并去掉末尾的一个0
     *
     * @param number
     * @return
     */
    public static String formatNumber(double number)
    {
        // Numbers that are whole at two-decimal precision print without decimals: 3.0 gives "3",
        // and 1.001 also gives "1" since compareDoubles sees 1.00 and 1.00. Others are truncated
        // to two decimals and one trailing zero is dropped: 2.5 gives "2.50" then "2.5", and 2.999
        // gives "2.99".
        String text = "0.0";
        if (0 == compareDoubles(number, (int) number)) {
            text = formatDouble(number, 0);
        }
        else {
            text = formatDouble(roundDouble(number, 2), 2);
            char lastChar = text.charAt(text.length()-1);
            if (lastChar == '0') {
                text = text.substring(0, text.length()-1);
            }
        }

        return text;
    }

    /**
     * 水印
     *
     * @param imgPath
     *            图片路径
     * @param isShowRunningWater
     * @param watermark1
     * @param watermark2
     * @return
     */
    public static String saveWatermarkedImage(String imgPath, boolean isShowRunningWater, String watermark1, String watermark2, String watermark3)
    {
        // A null path gives null; further down, an undecodable image returns the input path
        // unchanged.
        if (imgPath == null) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        File file = new File(imgPath);
        Bitmap bmp = BitmapFactory.decodeFile(imgPath, options);
        // Sampling targets 480x800 by orientation and is capped at 5, so large photos keep more
        // pixels than the target: 6000x4000 landscape gives round(7.5)=8 and round(8.33)=8, so 8,
        // lowered to 5.
        if (options.outHeight > options.outWidth) {
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
        }
        else {
            options.inSampleSize = calculateInSampleSize(options, 800, 480);
        }

        // 再次控制
        if (options.inSampleSize > 5) {
            options.inSampleSize = 5;
        }

        options.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(imgPath, options);
        if (bmp == null) {
            return imgPath;
        }
        bmp = rotateBitmap(getImageRotation(imgPath), bmp);

        FileOutputStream fOut = null;
        BufferedOutputStream bos = null;
        String fullPath = null;
        ByteArrayOutputStream os = null;
        ByteArrayInputStream is = null;
        String dirName = getAppDirPath() + "/";
        // 失败时返回原图路径
        String path = imgPath;
        try {
            // The output keeps the source's file name inside the app folder.
            fullPath = dirName + file.getName();

            fOut = new FileOutputStream(new File(fullPath));
            bos = new BufferedOutputStream(fOut); // 先记往这里写

            os = new ByteArrayOutputStream();

            // The bitmap is compressed at quality 60 in memory and decoded back, so the saved
            // image carries quality-60 artifacts even though the final write uses quality 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);

            is = new ByteArrayInputStream(os.toByteArray());

            // 加水印到我的截屏上
            Bitmap newBitmap = BitmapFactory.decodeStream(is, null, null);
            newBitmap = addTextWatermark(newBitmap, watermark1, watermark2, watermark3);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();

            // When isShowRunningWater is true, the source file is deleted after a successful
            // write.
            if (isShowRunningWater) {
                file.delete();
            }

            path = fullPath;

            return path;
        }
        catch (FileNotFoundException f) {
            f.printStackTrace();

            try {
                // If the app folder file cannot be opened, the same steps are repeated into the
                // temp folder under a timestamp name; path changes only if that succeeds.
                dirName = getTempDirPath() + "/";
                fullPath = dirName + timestampFileName();

                fOut = new FileOutputStream(new File(fullPath));
                bos = new BufferedOutputStream(fOut); // 先记往这里写

                os = new ByteArrayOutputStream();

                bmp.compress(Bitmap.CompressFormat.JPEG, 60, os);

                is = new ByteArrayInputStream(os.toByteArray());

                // 加水印到我的截屏上
                Bitmap newBitmap = BitmapFactory.decodeStream(is, null, null);
                newBitmap = addTextWatermark(newBitmap, watermark1, watermark2, watermark3);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();

                if (isShowRunningWater) {
                    file.delete();
                }

                path = fullPath;
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException re) {
                re.printStackTrace();
            }
            finally {
                try {
                    if (fOut != null) {
                        fOut.close();
                    }

                    if (bos != null) {
                        bos.close();
                    }
                    if (is != null) {
                        is.close();
                    }

                    if (os != null) {
                        os.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e1) {
            e1.printStackTrace();
        }
        finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }

                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Reached after the fallback branch or a failure, returning the fallback file or the
        // original path.
        return path;
    }

    /**
     * Same decode, sample and rotate steps as saveWatermarkedImage, but the logo from logoResId is
     * centred, the file goes into the pictures folder named "pic" plus a timestamp, and the
     * in-memory pass uses quality 80; deleteSrc removes the source after success. On
     * FileNotFoundException it retries in the temp folder, and any failure returns imgPath.
     */
    public static String saveRotatedImage(String imgPath, final int logoResId, boolean deleteSrc)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        File file = new File(imgPath);
        Bitmap bmp = BitmapFactory.decodeFile(imgPath, options);
        if (options.outHeight > options.outWidth) {
            options.inSampleSize = calculateInSampleSize(options, 480, 800);
        }
        else {
            options.inSampleSize = calculateInSampleSize(options, 800, 480);
        }

        // 再次控制
        if (options.inSampleSize > 5) {
            options.inSampleSize = 5;
        }

        options.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(imgPath, options);
        if (bmp == null) {
            return imgPath;
        }
        bmp = rotateBitmap(getImageRotation(imgPath), bmp);

        BufferedOutputStream bos = null;
        String fullPath = null;
        ByteArrayOutputStream os = null;
        ByteArrayInputStream is = null;
        // 失败时返回原图路径
        String path = imgPath;
        try {
            fullPath = getAppFilePath(BaseApplication.getInstance(), "pic" + timestampFileName());

            os = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, os);
            is = new ByteArrayInputStream(os.toByteArray());

            Bitmap newBitmap = null;
            // 加水印到我的截屏上
            newBitmap = BitmapFactory.decodeStream(is, null, null);
            bos = new BufferedOutputStream(new FileOutputStream(new File(fullPath)));
            newBitmap = overlayLogo(logoResId, newBitmap);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();

            if (deleteSrc) {
                file.delete();
            }

            path = fullPath;

            return path;
        }
        catch (FileNotFoundException f) {
            f.printStackTrace();

            try {
                String dirName = getTempDirPath() + "/";
                fullPath = dirName + timestampFileName();

                os = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, os);
                is = new ByteArrayInputStream(os.toByteArray());

                Bitmap newBitmap = null;
                // 加水印到我的截屏上
                newBitmap = BitmapFactory.decodeStream(is, null, null);
                bos = new BufferedOutputStream(new FileOutputStream(new File(fullPath)));
                newBitmap = overlayLogo(logoResId, newBitmap);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();

                if (deleteSrc) {
                    file.delete();
                }

                path = fullPath;
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException re) {
                re.printStackTrace();
            }
            finally {
                try {
                    if (bos != null) {
                        bos.close();
                    }
                    if (is != null) {
                        is.close();
                    }

                    if (os != null) {
                        os.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (IOException e1) {
            e1.printStackTrace();
        }
        finally {
            try {
                if (bos != null) {
                    bos.close();
                }
                if (is != null) {
                    is.close();
                }

                if (os != null) {
                    os.close();
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }

        }

        return path;
    }

    public static void setStatusBarTransparent(Activity activity)
    {
        // Lollipop and later let content draw under the status bar and make the bar transparent;
        // KitKat only has the translucent flag, set here on the window's attribute object; older
        // versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = activity.getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }
    }

    /**
     * 根据最大宽高计算inSampleSize
     *
     * @param options
     * @param maxW
     * @param maxH
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxW, int maxH)
    {
        // Takes the smaller of the two rounded ratios, so the decoded image still covers the limit
        // on at least one side: 4000x3000 against 1920x1080 gives width ratio round(2.08)=2 and
        // height ratio round(2.78)=3, so 2. Images within both limits get 1.
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > maxH || width > maxW) {
            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height / (float) maxH);
            final int widthRatio = Math.round((float) width / (float) maxW);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    /**
     * 加文字水印
     *
     * @param src
     * @param watermark1
     * @param watermark2
     * @return
     */
    private static Bitmap addTextWatermark(Bitmap src, String watermark1, String watermark2, String watermark3)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), DrawableRes2.watermark, options);

        // The watermark drawable is decoded at half size and copied into a mutable ARGB_8888
        // bitmap, since a Canvas can only draw onto a mutable bitmap.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        Bitmap watermarkBitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), DrawableRes2.watermark, options).copy(Bitmap.Config.ARGB_8888, true);

        int w = src.getWidth(), h = src.getHeight();
        int ww = watermarkBitmap.getWidth(), wh = watermarkBitmap.getHeight();

        Canvas canvas = new Canvas(watermarkBitmap); // 初始化画布绘制的图像到watermarkBitmap上
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true); // 去锯齿
        paint.setFilterBitmap(true);
        int textSize = spToPx(12);
        paint.setTextSize(textSize);
        // 添加水印文字
        String watermark11 = watermark2 + "." + watermark3;
        // The text lines are placed at fractions of the watermark's height h: watermark2 and
        // watermark3 joined by '.' at x 0.21h with baseline 0.4h, and watermark1 at x 0.25h with
        // baseline 0.78h, in white 12sp; for a 100px-high watermark the first baseline is at y 40.
        canvas.drawText(watermark11, (float) (wh * 0.21), (float) (wh * 0.4), paint);
        canvas.drawText(watermark1, (float) (wh * 0.25), (float) (wh * 0.78), paint);

        canvas.save();
        canvas.restore();

        // The source is copied as mutable, and the watermark is drawn at its top-right corner with
        // 12dp padding on the top and right; the source bitmap itself is left unchanged.
        Bitmap newBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas newCanvas = new Canvas(newBitmap);
        // 在右上角插入水印图
        int padding = dpToPx(12);
        newCanvas.drawBitmap(watermarkBitmap, w - ww - padding, padding, null);
        // 保存
        newCanvas.save();
        newCanvas.restore();

        return newBitmap;
    }

    /**
     * 格式化卡号
     *
     * @param cardNumber
     * @param division
     * @param num
     * @return
     */
    public static String formatCardNumber(String cardNumber, int division, int num)
    {
        // Spaces are stripped and the digits cut to num chars. division 1 inserts a space after
        // every 4th char except at the end, so "123456789012" gives "1234 5678 9012"; any other
        // division splits after the 6th and 14th chars, so "12345678901234567" gives "123456
        // 78901234 567". Null, empty or all-space input gives "".
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }

        String blankStr = " ";
        String digits;
        // 如果输入的全部是空格
        if (TextUtils.isEmpty(cardNumber.replaceAll(blankStr, ""))) {
            return "";
        }

        // 去空格
        digits = cardNumber.replaceAll(" ", "");
        if (digits.length() > num) {
            digits = digits.substring(0, num);
        }

        StringBuilder finalCardNumber = new StringBuilder();
        for (int i = 1; i <= digits.length(); i++) {
            if (division == 1) {
                // 四位数字添加空格
                if (i % 4 == 0 && i != digits.length()) {
                    finalCardNumber.append(digits.charAt(i - 1) + blankStr);
                }
                else {
                    finalCardNumber.append(digits.charAt(i - 1));
                }
            }
            else {
                if (i == 6 && i != digits.length()) {
                    finalCardNumber.append(digits.charAt(i - 1) + blankStr);
                }
                else if (i == 14 && i != digits.length()) {
                    finalCardNumber.append(digits.charAt(i - 1) + blankStr);
                }
                else {
                    finalCardNumber.append(digits.charAt(i - 1));
                }
            }
        }

        return finalCardNumber.toString();
    }

    public static String getAppFilePath(Context context, String fileName)
    {
        // Joins fileName to getPicturesDir; null when the context is null or no folder could be
        // resolved. The file itself is not created.
        if (context == null) {
            return null;
        }

        File file = getPicturesDir(context);
        if (file == null) {
            return null;
        }

        return file.getPath() + File.separator + fileName;
    }

    public static String compressImageLowQuality(String filePath, boolean deleteSrc)
    {
        // Unlike compressImageToFile, sampling targets 480x800 whatever the orientation, the JPEG
        // quality is 30, and an undecodable source returns null rather than the original path;
        // write failures still return filePath.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;

        File file = new File(filePath);
        Bitmap bmp = BitmapFactory.decodeFile(filePath, option);
        option.inSampleSize = calculateInSampleSize(option, 480, 800);
        option.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(filePath, option);
        if (null == bmp) {
            // 解析位图失败
            return null;
        }

        // 获取图片的旋转角度
        int degree = getImageRotation(filePath);
        bmp = rotateBitmap(degree, bmp);

        FileOutputStream fOut = null;
        BufferedOutputStream bos = null;
        String fullPath = null;

        try {
            fullPath = getAppFilePath(BaseApplication.getInstance(), timestampFileName());
            fOut = new FileOutputStream(new File(fullPath));
            bos = new BufferedOutputStream(fOut);
            bmp.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            bos.flush();

            if (deleteSrc) {
                file.delete();
            }

            return fullPath;
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
                if (bos != null)
                    bos.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 失败时返回原图路径
        return filePath;
    }

    private static Bitmap overlayLogo(int logoResId, Bitmap bmp)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), logoResId, options);

        // The logo is decoded at half size.
        final int qRatio = 2;
        options.inSampleSize = qRatio;
        options.inJustDecodeBounds = false;
        Bitmap watermarkBitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), logoResId, options);
        // 把位图范围扩大，保持和实际显示的视图一样大小
        int w = bmp.getWidth(), h = bmp.getHeight();

        float widthPixels = BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
        // scx stretches the photo's width to the screen width, and scy, (h*scx)/h, equals scx, so
        // the scale is uniform: a 540px-wide photo on a 1080px screen is doubled in both
        // directions.
        float scx = widthPixels / w;
        float scy = (h * scx) / h;
        Matrix mx = new Matrix();
        mx.postScale(scx, scy);
        // 扩大位图
        bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, mx, true);
        // 上面已经对背景图进行放大，下面再对前景图进行放大

        int mww = watermarkBitmap.getWidth();
        int mwh = watermarkBitmap.getHeight();
        Matrix mx2 = new Matrix();
        // The half-size logo is scaled 3x, ending 1.5 times its full-resolution decode, and is
        // drawn centred on a fresh ARGB_8888 canvas over the scaled photo.
        mx2.postScale(3f, 3f);
        watermarkBitmap = Bitmap.createBitmap(watermarkBitmap, 0, 0, mww, mwh, mx2, true);

        int ww = watermarkBitmap.getWidth();
        int wh = watermarkBitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(bmp, 0, 0, null);

        // 在中间位置插入logo图
        cv.drawBitmap(watermarkBitmap, (newBitmap.getWidth() - ww) / 2f, (newBitmap.getHeight() - wh) / 2f, null);

        // 保存
        cv.save();
        cv.restore();

        return newBitmap;
    }
}
