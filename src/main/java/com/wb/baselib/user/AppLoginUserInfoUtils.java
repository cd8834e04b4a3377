package com.wb.baselib.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.UserLoginBean;

/** Persists the logged-in user (JSON in SharedPreferences); null means logged out. */
public class AppLoginUserInfoUtils {
    private static final String FILE = "baselib_user";
    private static final String KEY = "login_user";
    private static final AppLoginUserInfoUtils INSTANCE = new AppLoginUserInfoUtils();
    private final Gson gson = new Gson();

    public static AppLoginUserInfoUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** A fresh copy on every call, so unsaved edits stay out of the stored state. */
    public UserLoginBean getUserLoginInfo() {
        String json = prefs().getString(KEY, null);
        return json == null ? null : gson.fromJson(json, UserLoginBean.class);
    }

    public void saveLoginInfo(UserLoginBean bean) {
        prefs().edit().putString(KEY, gson.toJson(bean)).commit();
    }

    public void clearAllInfo() {
        prefs().edit().remove(KEY).commit();
    }
}
