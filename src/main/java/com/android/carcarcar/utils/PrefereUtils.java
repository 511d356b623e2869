/*
 * Keeps login state, token, location, city/area and account fields in one private
 * SharedPreferences file behind a lazily created singleton. getInstance builds the single instance
 * from the application context. All callers share the same SharedPreferences object, so a value
 * saved through any setter is visible at once to every getter. The string getters return an empty
 * string for a key that was never saved.
 */
package com.android.carcarcar.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.commonlibs.core.BaseApplication;

/**
 * 用户信息与定位信息的 SharedPreferences 存储
 */
public class PrefereUtils {

    /**
     * Name of the preferences file. Changing it would make previously saved values unreachable.
     */
    private static final String NAME = "carcarcar_prefs";
    private static PrefereUtils instance;
    private final SharedPreferences sp;

    private PrefereUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads that call this first at the same moment still get one instance.
     */
    public static synchronized PrefereUtils getInstance() {
        if (instance == null) {
            // Uses the application context, so the singleton does not keep an activity alive.
            instance = new PrefereUtils(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * apply() updates memory at once and writes to disk in the background. Nothing here waits for
     * the write to finish.
     */
    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean isLogin() {
        // Returns false until saveLoginStatus(true) has been called.
        return sp.getBoolean("is_login", false);
    }

    public void saveLoginStatus(boolean login) {
        sp.edit().putBoolean("is_login", login).apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public void saveToken(String token) {
        put("token", token);
    }

    public String getLatitude() {
        return sp.getString("latitude", "");
    }

    public void saveLatitude(String latitude) {
        put("latitude", latitude);
    }

    public String getLongitude() {
        return sp.getString("longitude", "");
    }

    public void saveLongitude(String longitude) {
        put("longitude", longitude);
    }

    public String getCity() {
        return sp.getString("city", "");
    }

    public void saveCity(String city) {
        put("city", city);
    }

    public String getCityId() {
        return sp.getString("city_id", "");
    }

    public void saveCityId(String cityId) {
        put("city_id", cityId);
    }

    public String getArea() {
        return sp.getString("area", "");
    }

    public void saveArea(String area) {
        put("area", area);
    }

    public String getAreaId() {
        return sp.getString("area_id", "");
    }

    public void saveAreaId(String areaId) {
        put("area_id", areaId);
    }

    public void saveUid(String uid) {
        put("uid", uid);
    }

    public void saveLastPhone(String phone) {
        put("last_phone", phone);
    }

    public void savePassword(String password) {
        put("password", password);
    }
}
