/*
 * Reads and writes three values (the "unique" string, the username and the tckn_login flag) in the
 * private "BEX_SHARED_PREF" preferences file, which each call reopens through the context held by
 * SessionManager. Getters return null or false when a key was never written. Setters use commit,
 * so the write is finished before they return.
 */
package com.example;

import android.content.Context;
import android.content.SharedPreferences;

public class BexPreferences {

    public static String getUnique() {
        return SessionManager.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE).getString("unique", null);
    }

    public static void setUnique(String unique) {
        SharedPreferences.Editor editor = SessionManager.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("unique", unique);
        // commit writes synchronously on the calling thread, so a getter called right after this
        // sees the new value.
        editor.commit();
    }

    public static void setTcknLogin(boolean tcknLogin) {
        SharedPreferences.Editor editor = SessionManager.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE).edit();
        editor.putBoolean("tckn_login", tcknLogin);
        editor.commit();
    }

    public static String getUsername() {
        return SessionManager.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE).getString("username", null);
    }

    public static void setUsername(String username) {
        SharedPreferences.Editor editor = SessionManager.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.commit();
    }

    public static boolean isTcknLogin() {
        // Defaults to false, so a fresh install is treated as a non-tckn login until
        // setTcknLogin(true) is called.
        return SessionManager.getInstance().getContext().getSharedPreferences("BEX_SHARED_PREF", Context.MODE_PRIVATE).getBoolean("tckn_login", false);
    }
}
