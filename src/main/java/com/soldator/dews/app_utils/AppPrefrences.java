/*
 * Stores and reads the user id and base URL in a private SharedPreferences file, fetched fresh
 * through the application object on every call, with commit() writing each value synchronously.
 */
package com.soldator.dews.app_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.soldator.dews.SoldatorChatApplication;

public class AppPrefrences {
    private static SharedPreferences get() {
        return SoldatorChatApplication.get().getSharedPreferences("soldator_chat_proj", Context.MODE_PRIVATE);
    }

    public static String PREF_USERID = "user_id";

    public static void setUserId(String userId) {
        get().edit().putString(PREF_USERID, userId).commit();
    }

    public static String getUserId() {
        // Returns the stored id, or the default when none was saved.
        return get().getString(PREF_USERID, "");
    }

    public static void setBaseUrl(String baseUrl) {
        get().edit().putString("base_url", baseUrl).commit();
    }

    public static String getBaseUrl() {
        // Falls back to a fixed default address until setBaseUrl stores another.
        return get().getString("base_url", "http://203.0.113.10");
    }
}
