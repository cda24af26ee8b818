/*
 * Persists login and user data in one private SharedPreferences file through a single process-wide
 * instance. init must run with a Context before any getter or setter, because the preferences and
 * the one reused Editor are created there and are null until then. Each setter puts one value and
 * commits it at once, while getters read straight from the preferences with a fixed default. clear
 * empties the whole file through the apply helper.
 */
package com.peldetix.customer.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedUtils {

    /**
     * Key names in the preferences file; renaming one makes values saved under the old key
     * unreachable.
     */
    private final String KEY_SID = "sid";
    private final String KEY_TOKEN = "token";
    private final String KEY_RONGCLOUD_TOKEN = "rongcloud_token";
    private final String KEY_USER_ID = "user_id";
    private final String KEY_USER_NAME = "user_name";
    private final String KEY_USER_HEADER = "user_header";
    private final String KEY_PRODUCT_ID = "product_id";
    private final String KEY_FIRST_LOGIN = "first_login_flag";
    private final String KEY_USER_RONG_ID = "rong_id";
    private final String KEY_USER_PHONE = "mobile";
    private final String KEY_SCORE = "score";
    private final String KEY_LOGIN = "login_flag";
    private final String KEY_APK_VERSION = "apk_version";

    /**
     * Created eagerly at class load; the constructor is private, so this is the only instance.
     */
    private static SharedUtils instance = new SharedUtils();
    private static final String SHARED_NAME = "cream";
    /**
     * Both stay null until init runs; the same Editor serves every write.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    private SharedUtils() {
    }

    /**
     * Removes every key, so each getter afterwards returns its default, e.g. getFirstLoginFlag
     * returns true again.
     */
    public void clear(Context context) {
        mEditor.clear();
        SharedPreferencesCompat.apply(mEditor);
    }

    public static SharedUtils getInstance() {
        return instance;
    }

    /**
     * Must run before any other method; calling again replaces both handles with ones for the same
     * file.
     */
    public void init(Context context) {
        mPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public void setSID(String sid) {
        mEditor.putString(KEY_SID, sid);
        // commit writes synchronously, so the value is persisted before the method returns.
        mEditor.commit();
    }

    public String getSID() {
        // Returns an empty string when no session id has been stored.
        return mPreferences.getString(KEY_SID, "");
    }

    public String getPhone() {
        return mPreferences.getString(KEY_USER_PHONE, "");
    }

    public void setPhone(String phone) {
        mEditor.putString(KEY_USER_PHONE, phone);
        mEditor.commit();
    }

    public String getScore(){
        return mPreferences.getString(KEY_SCORE, "");
    }

    public void setScore(String score){
        mEditor.putString(KEY_SCORE, score);
        mEditor.commit();
    }

    public void setToken(String token) {
        mEditor.putString(KEY_TOKEN, token);
        mEditor.commit();
    }

    public void setUserHeader(String headerurl) {
        mEditor.putString(KEY_USER_HEADER, headerurl);
        mEditor.commit();
    }

    public String getUserHeader() {
        return mPreferences.getString(KEY_USER_HEADER, "");
    }

    public void setUserName(String name) {
        mEditor.putString(KEY_USER_NAME, name);
        mEditor.commit();
    }

    public String getUserName() {
        return mPreferences.getString(KEY_USER_NAME, "");
    }

    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    public void setRongToken(String rongToken) {
        mEditor.putString(KEY_RONGCLOUD_TOKEN, rongToken);
        mEditor.commit();
    }

    public String getRongToken() {
        return mPreferences.getString(KEY_RONGCLOUD_TOKEN, "");
    }

    public void setRongID(String rongID) {
        mEditor.putString(KEY_USER_RONG_ID, rongID);
        mEditor.commit();
    }

    public String getRongID() {
        return mPreferences.getString(KEY_USER_RONG_ID, "");
    }

    public void setUserID(String userID) {
        mEditor.putString(KEY_USER_ID, userID);
        mEditor.commit();
    }

    public String getUserID() {
        return mPreferences.getString(KEY_USER_ID, "");
    }

    public void setProductID(String id) {
        mEditor.putString(KEY_PRODUCT_ID, id);
        mEditor.commit();
    }

    public String getProductID() {
        return mPreferences.getString(KEY_PRODUCT_ID, "");
    }

    public void setFirstLoginFlag(boolean flag){
        mEditor.putBoolean(KEY_FIRST_LOGIN, flag);
        mEditor.commit();
    }

    public boolean getFirstLoginFlag(){
        // Defaults to true, so a fresh install or a cleared file reads as a first login.
        return mPreferences.getBoolean(KEY_FIRST_LOGIN, true);
    }

    public void setLoginFlag(boolean flag){
        mEditor.putBoolean(KEY_LOGIN, flag);
        mEditor.commit();
    }

    public boolean getLoginFlag(){
        // Defaults to false: with no stored flag the user counts as logged out.
        return mPreferences.getBoolean(KEY_LOGIN, false);
    }

    public void saveApkVersion(String latestVersion) {
        mEditor.putString(KEY_APK_VERSION, latestVersion);
        mEditor.commit();
    }

    public String getApkVersion(){
        return mPreferences.getString(KEY_APK_VERSION, "");
    }

    /**
     * Stores a boolean under a caller-supplied key; it must differ from the fixed keys above or it
     * overwrites them.
     */
    public void saveBoolean(String isUpdate, boolean flag) {
        mEditor.putBoolean(isUpdate, flag);
        mEditor.commit();
    }

    public boolean getBoolean(String isUpdate){
        // Missing keys read as false.
        return mPreferences.getBoolean(isUpdate,false);
    }

    /**
     * Writes the editor asynchronously with apply when it exists, falling back to a blocking
     * commit.
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once by reflection; null when Editor has no apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    // Returning here skips the commit fallback; any reflection failure falls
                    // through to it.
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
