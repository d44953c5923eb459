/*
 * Produces Contexts whose resources use a chosen locale, reads the current locale from a Context,
 * and can copy the application's locale onto another Context.
 */
package com.ixvoro.android.kit.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleKit extends BaseKit {

    LocaleKit() {
    }

    public Context withLocale(Context context, Locale updateLocale) {
        try {
            if (isNull(context) || isNull(updateLocale)) {
                return context;
            }
            Resources resources = context.getResources();

            Configuration configuration = resources.getConfiguration();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The configuration is copied, so the original context is untouched and the
                // returned context is a new one that carries the locale.
                configuration = new Configuration(configuration);
                configuration.setLocale(updateLocale);
                context = context.createConfigurationContext(configuration);
            } else {
                // Before API 17 the context's Resources are changed in place, and the same context
                // is returned.
                configuration.locale = updateLocale;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            return context;
        } catch (Exception e) {
            getLogKit().formatLog(e);
        }
        return context;
    }

    public Locale getLocale(Context context) {
        Locale locale = null;
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // On API 24 and later the first entry of the locale list is used; errors such as a
            // null context are logged and give null.
            locale = getClipboardKit().isAndroidNougatOrLater() ? configuration.getLocales().get(0) : configuration.locale;

        } catch (Exception e) {
            formatLog(e);
        }
        return locale;
    }

    public Context applyCurrentLocale(Context context) {
        // If the application locale comes back null, withLocale returns context unchanged.
        return withLocale(context, getLocale(getAppContext()));
    }

}
