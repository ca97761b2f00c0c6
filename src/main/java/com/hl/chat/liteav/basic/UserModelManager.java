package com.hl.chat.liteav.basic;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;

/**
 * The logged-in user's IM/TRTC identity (id, sig, name, avatar), kept in memory and in the
 * SharedPreferences file "per_user_model" so it survives a restart.
 */
public class UserModelManager {

    private static final String PREFS = "per_user_model";
    private static final String KEY = "user_model";
    private static final UserModelManager instance = new UserModelManager();
    private UserModel userModel;

    public static UserModelManager getInstance() {
        return instance;
    }

    /**
     * The stored user, or an empty one before any login.
     */
    public synchronized UserModel getUserModel() {
        if (userModel == null) {
            SharedPreferences prefs = prefs();
            String json = prefs == null ? null : prefs.getString(KEY, null);
            userModel = json == null ? new UserModel() : new Gson().fromJson(json, UserModel.class);
        }
        return userModel;
    }

    public synchronized void setUserModel(UserModel model) {
        userModel = model;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY, new Gson().toJson(model)).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = MyApplication.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
