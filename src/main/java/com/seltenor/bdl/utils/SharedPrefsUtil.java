package com.seltenor.bdl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.user.bean.UserBean;

/**
 * Settings and the logged-in user, kept in the app's SharedPreferences.
 */
public class SharedPrefsUtil {
    private static final String NAME = "bdl";
    private static final String KEY_USER = "user";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored user, or a user with id -1 when nobody is logged in; never null.
     */
    public static UserBean getUser(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        UserBean user = json == null ? null : new Gson().fromJson(json, UserBean.class);
        return user != null ? user : new UserBean();
    }

    /**
     * Stores the user (null logs out) and makes it the one the whole app reads,
     * MyApplication.user.
     */
    public static void putUser(Context context, UserBean user) {
        if (user == null) {
            prefs(context).edit().remove(KEY_USER).apply();
        } else {
            prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
        MyApplication.user = getUser(context);
    }
}
