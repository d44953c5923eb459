/*
 * Base for the actions offered on a decoded barcode result. A subclass gives its button count, its
 * button text and title as ints, and what each press does, and uses the package-private helpers
 * here to start a web search, an email or SMS share, or a URL view. Every helper goes through
 * launchIntent, which adds a clear-when-task-reset flag and ignores a missing handling activity.
 * The custom product search URL is read once from the default shared preferences in the
 * constructor, so a handler does not see a later change to that preference.
 */
package com.ixvoro.toolbox.multimedia.scan.result;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Base for the actions offered on a decoded result: the buttons a subclass lists, and the
 * searches and shares they start.
 */
public abstract class ResultHandler {

    private static final String CUSTOM_PRODUCT_SEARCH = "preferences_custom_product_search";

    private final ParsedResult result;
    private final Activity activity;
    private final Result rawResult;
    private final String customProductSearch;

    ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
        this.result = result;
        this.activity = activity;
        this.rawResult = rawResult;
        this.customProductSearch = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(CUSTOM_PRODUCT_SEARCH, null);
    }

    public ParsedResult getResult() {
        return result;
    }

    /**
     * Both an absent preference (null) and an empty string count as no custom search.
     */
    boolean hasCustomProductSearch() {
        return !TextUtils.isEmpty(customProductSearch);
    }

    public abstract int getButtonCount();

    public abstract int getButtonText(int index);

    public abstract void handleButtonPress(int index);

    public abstract int getDisplayTitle();

    /**
     * The button pressed for the user when results open automatically; none by default.
     */
    public Integer getDefaultButtonID() {
        return null;
    }

    public boolean areContentsSecure() {
        return false;
    }

    public CharSequence getDisplayContents() {
        // Carriage returns are removed, so CRLF line breaks show as single newlines.
        return result.getDisplayResult().replace("\r", "");
    }

    final void webSearch(String query) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        launchIntent(intent);
    }

    final void shareByEmail(String contents) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, contents);
        launchIntent(intent);
    }

    final void shareBySMS(String contents) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", contents);
        launchIntent(intent);
    }

    final void openURL(String url) {
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The custom search URL with %s replaced by the text and %f by the barcode format.
     */
    final String fillInCustomSearchURL(String text) {
        // With no custom URL the text comes back unchanged and is not URL-encoded.
        if (customProductSearch == null) {
            return text;
        }
        try {
            // Encoded before substitution so that spaces and reserved characters cannot break the
            // URL, for example "a b" becomes "a+b". UTF-8 is a charset every JVM must support, so
            // the catch is not expected to run.
            text = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        String url = customProductSearch.replace("%s", text);
        // %f is filled only when a raw result is present; otherwise it stays in the URL as
        // written.
        if (rawResult != null) {
            url = url.replace("%f", rawResult.getBarcodeFormat().toString());
        }
        return url;
    }

    private void launchIntent(Intent intent) {
        // The flag is added before startActivity, so it applies to every search, share and URL
        // view these helpers start.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
