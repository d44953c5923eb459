/*
 * Static helpers that read and write single values in the private SharedPreferences file named
 * bestPreference, looking the file up by name on each call. Getters return the given default when
 * the key is absent; the OrEmpty, OrFalse and OrZero forms fix that default. Each put writes one
 * key with commit, which blocks until the write finishes and returns whether it succeeded.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static String getStringOrEmpty(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences("bestPreference", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, e.g.
     * a string read here as a boolean; the same holds for every getter in this class.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences("bestPreference", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }
    public static boolean getBooleanOrFalse(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("bestPreference", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static int getIntOrZero(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue ) {
        SharedPreferences preferences = context.getSharedPreferences("bestPreference",Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static long getLongOrZero(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long defaultValue ) {
        SharedPreferences preferences = context.getSharedPreferences("bestPreference",Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    /**
     * commit writes to disk on the calling thread, so calls from the UI thread block it for the
     * duration of the write.
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("bestPreference", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("bestPreference",Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("bestPreference",Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("bestPreference", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }
}
