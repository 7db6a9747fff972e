/*
 * Stores small SDK settings in the key-value store of the Prefs base class: menu gravity and
 * position, login records, checked account ids, splash data, the activation id and the last login
 * method. Lists are kept as JSON strings, written with Gson or org.json and parsed again on every
 * read, so each save reads, appends to and rewrites the whole value. init binds the store to
 * SdkContext.activity, so it must run after that field is set.
 */
package com.mitanor.sdk.sdk;

import android.text.TextUtils;

import com.mitanor.sdk.common.utils.Prefs;
import com.mitanor.sdk.common.utils.ZLog;
import com.mitanor.sdk.data.model.MenuPoint;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 注释 字段快速保存
 */
public class SdkPrefs extends Prefs {
    public static final String PREFS_ACCOUNT = "PREFS_ACCOUNT";
    public static final String PREFS_PHONE = "PREFS_PHONE";

    private static String menuGravityKey = "GRAVITY_PATH";
    private static String menuPositionKey = "GRAVITY_POINT";
    private static String lastLoginMethodKey = "LAST_LOGIN_METHOD";
    private static String loginRecordPathKey = "LOGIN_RECORD_PATH";
    private static String accountPointCheckKey = "ACCOUNT_POINT_CHECK_PATH";
    private static String splashPathKey = "SPLASH_PATH";
    private static String activeIdKey = "SP_ACTIVE_ID";
    private static String splashImageUrlKey = "SPLASH_IMAGE_URL";

    public static void init() {
        init(SdkContext.activity);
    }

    public static void saveMenuGravity(int gravity) {
        set(menuGravityKey, gravity);
    }

    public static int getMenuGravity() {
        return get(menuGravityKey, 0x15);
    }

    /**
     * Packs both coordinates into one string, so x 120 and y 340 becomes "120/340".
     */
    public static void saveMenuPosition(int x, int y) {
        set(menuPositionKey, String.valueOf(x) + "/" + String.valueOf(y));
    }


    /**
     * Parses the "x/y" string back. A value that doesn't split into exactly two parts yields (0,
     * 0), while non-numeric parts make Integer.valueOf throw NumberFormatException.
     */
    public static MenuPoint getMenuPosition() {
        String menuPoint = get(menuPositionKey, "0/0");
        String[] menuPoints = menuPoint.split("/");
        String x = "0";
        String y = "0";
        if (menuPoints.length == 2) {
            x = menuPoints[0];
            y = menuPoints[1];
        }

        return new MenuPoint(Integer.valueOf(x), Integer.valueOf(y));
    }

    /**
     * Records are grouped per version by adding the version to the key, and each record is
     * appended without removing duplicates.
     */
    public static void saveLoginRecord(String version, String record) {
        List<String> lRecord = getLoginRecord(version);
        if (lRecord == null) {
            lRecord = new ArrayList<>();
        }


        lRecord.add(record);

        Gson gson = new Gson();

        set(loginRecordPathKey + version, gson.toJson(lRecord));
    }

    public static List<String> getLoginRecord(String version) {

        String record = get(loginRecordPathKey + version, "");

        if (TextUtils.isEmpty(record)) {
            return null;
        }

        ZLog.d(record);
        // StringListToken supplies the generic List<String> type that Gson needs to rebuild the
        // list.
        return new Gson().fromJson(record, new StringListToken().getType());
    }

    public static void setLastLoginMethod(int lastLoginMethod) {
        set(lastLoginMethodKey, lastLoginMethod);
    }

    public static int getLastLoginMethod() {
        return get(lastLoginMethodKey, 0);
    }

    public static void saveCheckRecord(int id) {
        JSONArray lRecord = getCheckRecord();
        if (lRecord == null) {
            lRecord = new JSONArray();
        }

        // Ids are stored as strings, so id 42 is kept as "42" and hasCheckAccount compares against
        // String.valueOf. Saving the same id twice adds it twice.
        lRecord.put(String.valueOf(id));
        set(accountPointCheckKey, lRecord.toString());
    }

    public static JSONArray getCheckRecord() {
        JSONArray lRecord = null;
        String record = get(accountPointCheckKey, "");

        // Returns null both when nothing is stored and when the stored text is not a valid JSON
        // array.
        if (TextUtils.isEmpty(record)) {
            return lRecord;
        }

        try {
            lRecord = new JSONArray(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return lRecord;
    }

    public static boolean hasCheckAccount(int id) {
        JSONArray record = getCheckRecord();
        if (record != null) {
            for (int i = 0; i < record.length(); i++) {
                try {
                    // An element that can't be read is logged and skipped, and the scan goes on to
                    // the next one.
                    String info = record.getString(i);
                    if (info.equals(String.valueOf(id))) {
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public static void saveSplash(String path) {
        set(splashPathKey, path);
    }

    public static String getSplash() {
        return get(splashPathKey, "");
    }

    public static void saveActiveId(String id) {
        set(activeIdKey, id);
    }

    public static String getActiveId() {
        return get(activeIdKey, "");
    }


    public static void setSplashImageUrl(String info) {
        set(splashImageUrlKey, info);
    }

    public static String getSplashImageUrl() {
        return get(splashImageUrlKey, "");
    }

}
