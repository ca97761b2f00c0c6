/*
 * Lets any class that can supply a Context read strings, drawables, colors and system services
 * through default methods that route every call through getContext().
 */
package com.hl.chat.view.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * desc   : 资源访问意图封装
 */
public interface ResourcesAction {

    /**
     * Every default method here calls through this, so it must return a usable Context before any
     * of them runs.
     */
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    default String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    default Drawable getDrawable(@DrawableRes int id) {
        // ContextCompat picks the right framework call for the running API level, for drawables
        // and colors alike.
        return ContextCompat.getDrawable(getContext(), id);
    }

    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Nullable
    default <S> S getSystemService(Class<S> serviceClass) {
        // Null when the platform has no service for the given class, hence @Nullable.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
