/*
 * Keeps the session state in one private SharedPreferences file: the API, chat and FCM tokens, an
 * FCM flag, a login flag and three raw strings for account, profile and tutor data. Each create
 * method writes its keys and commits at once, and each getter returns a default when its key is
 * absent. createData is the only writer of the login flag, so isLoggedIn becomes true only after
 * it runs. logoutUser wipes every key and sends the user back to MainActivity.
 */
package com.apps.maji.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.apps.maji.MainActivity;

public class SessionManager {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "MengajiPref";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String IS_HAS_FCM = "token_fcms";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_TOKEN_FCM = "token_fcm";
    public static final String KEY_TOKEN_CHAT = "token_chat";
    public static final String KEY_DATA = "data";
    public static final String KEY_DATA_PROFILE = "data_profile";
    public static final String KEY_DATA_MY_TUTOR = "data_my_tutor";

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every write; committing applies its changes and
        // leaves it usable for later writes.
        editor = pref.edit();
    }

    public String getToken() {
        return pref.getString(KEY_TOKEN, "");
    }

    public String getTokenFCM() {
        // Unlike the other token getters, this one returns a non-empty default, so a check for an
        // empty string never matches a missing FCM token.
        return pref.getString(KEY_TOKEN_FCM, "kosong");
    }

    public String getTokenChat() {
        return pref.getString(KEY_TOKEN_CHAT, "");
    }

    public boolean isTokenFCM() {
        return pref.getBoolean(IS_HAS_FCM, false);
    }

    public String getData() {
        return pref.getString(KEY_DATA, null);
    }

    public String getDataProfile() {
        return pref.getString(KEY_DATA_PROFILE, null);
    }

    public String getDataMyTutor() {
        return pref.getString(KEY_DATA_MY_TUTOR, null);
    }

    public void createToken(String token) {
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public void createTokenChat(String token) {
        editor.putString(KEY_TOKEN_CHAT, token);
        editor.commit();
    }

    public void createTokenFCM(String token) {
        editor.putString(KEY_TOKEN_FCM, token);
        editor.commit();
    }

    /**
     * This overload sets only the boolean flag read by isTokenFCM and leaves the stored FCM token
     * string unchanged.
     */
    public void createTokenFCM() {
        editor.putBoolean(IS_HAS_FCM, true);
        editor.commit();
    }

    /**
     * Saving the account data also sets the login flag, in the same commit.
     */
    public void createData(String data) {
        editor.putString(KEY_DATA, data);
        editor.putBoolean(IS_LOGIN, true);
        editor.commit();
    }

    public void createDataProfile(String data) {
        editor.putString(KEY_DATA_PROFILE, data);
        editor.commit();
    }

    public void createDataMyTutor(String data) {
        editor.putString(KEY_DATA_MY_TUTOR, data);
        editor.commit();
    }

    public void logoutUser() {
        // clear removes every key in the file, including the FCM token and flag, not just the
        // login data.
        editor.clear();
        editor.commit();
        Intent i = new Intent(_context, MainActivity.class);
        // NEW_TASK lets startActivity run from a non-Activity context, and CLEAR_TOP closes any
        // activities above an existing MainActivity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }
}
