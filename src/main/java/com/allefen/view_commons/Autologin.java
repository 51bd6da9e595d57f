package com.allefen.view_commons;

import android.content.Context;

/**
 * Keeps a module's autologin credentials in the SharedPreferences named after it.
 */
public final class Autologin {

    /** Null credentials remove the stored ones. */
    public static void save(Context context, String module, String login, String password) {
        context.getSharedPreferences(module, Context.MODE_PRIVATE).edit()
                .putString("login", login)
                .putString("password", password)
                .apply();
    }
}
