/*
 * Holds the login flag, token and chosen location in memory, mirrored in PrefereUtils preferences,
 * plus the user profile in a disk cache under "user_info". init loads every field except area and
 * area id; each getter re-reads preferences whenever its value is null or empty, and each save
 * method writes memory then preferences, keeping both in step.
 */
package com.android.carcarcar.base

import android.text.TextUtils
import com.android.carcarcar.bean.UserInfo
import com.android.carcarcar.event.Event
import com.android.carcarcar.utils.PrefereUtils
import com.android.commonlibs.cache.DiskLruCacheHelper
import com.android.commonlibs.core.BaseApplication
import org.greenrobot.eventbus.EventBus

object UserHelper {

    private var sLogin = false
    private var sToken: String? = ""
    private var sLat: String? = ""
    private var sLng: String? = ""
    private var sCity: String? = ""
    private var sCityId: String? = ""
    /**
     * These start null and init skips them, so the first getArea or getAreaId call reads
     * preferences.
     */
    private var sArea: String? = null
    private var sAreaId: String? = null

    init {
        sLogin = PrefereUtils.getInstance().isLogin
        sToken = PrefereUtils.getInstance().token
        sLat = PrefereUtils.getInstance().latitude
        sLng = PrefereUtils.getInstance().longitude
        sCity = PrefereUtils.getInstance().city
        sCityId = PrefereUtils.getInstance().cityId
    }

    @JvmStatic
    fun isLogin(): Boolean {
        // Both parts are required: a stored flag of true with token "" still reports logged out.
        return sLogin && !TextUtils.isEmpty(sToken)
    }

    val token: String get() {
        if (TextUtils.isEmpty(sToken)) {
            sToken = PrefereUtils.getInstance().token
        }
        // If preferences also return null, the !! throws; an empty string is returned as is.
        return sToken!!
    }

    fun getLat(): String {
        return if (TextUtils.isEmpty(sLat)) {
            sLat = PrefereUtils.getInstance().latitude
            sLat!!
        } else {
            sLat!!
        }
    }

    fun getLng(): String {
        return if (TextUtils.isEmpty(sLng)) {
            sLng = PrefereUtils.getInstance().longitude
            sLng!!
        } else {
            sLng!!
        }
    }

    val city: String get() {
        return if (TextUtils.isEmpty(sCity)) {
            sCity = PrefereUtils.getInstance().city
            sCity!!
        } else {
            sCity!!
        }
    }

    val cityId: String get() {
        return if (TextUtils.isEmpty(sCityId)) {
            sCityId = PrefereUtils.getInstance().cityId
            sCityId!!
        } else {
            sCityId!!
        }
    }

    fun getArea(): String {
        return if (TextUtils.isEmpty(sArea)) {
            sArea = PrefereUtils.getInstance().area
            sArea!!
        } else {
            sArea!!
        }
    }

    fun getAreaId(): String {
        return if (TextUtils.isEmpty(sAreaId)) {
            sAreaId = PrefereUtils.getInstance().areaId
            sAreaId!!
        } else {
            sAreaId!!
        }
    }

    @JvmStatic
    fun getUserInfo(): UserInfo? {
        // A logged-out user gets null without the disk cache being read.
        if (!isLogin()) return null
        return DiskLruCacheHelper.get(BaseApplication.context).getAsSerializable("user_info") as UserInfo?
    }

    fun login(user_token: String) {
        sLogin = true
        sToken = user_token
        PrefereUtils.getInstance().saveLoginStatus(sLogin)
        PrefereUtils.getInstance().saveToken(sToken)
        // Posted after both values are stored, so subscribers already see isLogin() as true.
        EventBus.getDefault().post(Event.LoginSuccessEvent())
    }

    fun saveLat(lat: String) {
        sLat = lat
        PrefereUtils.getInstance().saveLatitude(sLat)
    }

    fun saveLng(lng: String) {
        sLng = lng
        PrefereUtils.getInstance().saveLongitude(sLng)
    }

    fun saveCity(city: String) {
        sCity = city
        PrefereUtils.getInstance().saveCity(sCity)
    }

    fun saveCityId(city_id: String) {
        sCityId = city_id
        PrefereUtils.getInstance().saveCityId(sCityId)
    }

    fun saveArea(area: String) {
        sArea = area
        PrefereUtils.getInstance().saveArea(sArea)
    }

    fun saveAreaId(area_id: String) {
        sAreaId = area_id
        PrefereUtils.getInstance().saveAreaId(sAreaId)
    }

    fun saveUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            // The id is turned into text by concatenation, so 42 becomes "42"; a null profile
            // leaves the uid unchanged but is still put into the cache.
            PrefereUtils.getInstance().saveUid("" + userInfo.user_id)
        }
        DiskLruCacheHelper.get(BaseApplication.context)
            .put("user_info", userInfo)
    }

    /**
     * Clears token, last phone, uid and password, leaving location and the cached profile, and
     * posts no event; getUserInfo still returns null afterwards because isLogin() fails.
     */
    fun loginOut() {
        sLogin = false
        sToken = ""
        PrefereUtils.getInstance().saveLoginStatus(sLogin)
        PrefereUtils.getInstance().saveToken(sToken)
        PrefereUtils.getInstance().saveLastPhone("")
        PrefereUtils.getInstance().saveUid("")
        PrefereUtils.getInstance().savePassword("")
    }
}
