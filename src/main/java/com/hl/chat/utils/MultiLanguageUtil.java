package com.hl.chat.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (key "LANGUAGE", e.g. "zh-CN"; empty = the
 * system's) to the application and to every activity.
 */
public class MultiLanguageUtil {

    /**
     * Puts the chosen language on each activity as it is created.
     */
    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Locale locale = chosenLocale(activity);
            if (locale != null) {
                Resources resources = activity.getResources();
                Configuration config = resources.getConfiguration();
                config.setLocale(locale);
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * The base context with the chosen language, or base itself when none is chosen.
     */
    public static Context attachBaseContext(Context base) {
        Locale locale = chosenLocale(base);
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    private static Locale chosenLocale(Context context) {
        String tag = String.valueOf(SPUtils.get(context, "LANGUAGE", ""));
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }
}
