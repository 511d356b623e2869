/*
 * Holds the current user's profile in a LiveData that is seeded from UserHelper's stored copy when
 * logged in and refreshed from the user API by updateInfo. getUserInfo hands out the same
 * MutableLiveData instance every time, so every later assignment reaches all observers.
 */
package com.android.carcarcar.ui.mine.respository

import android.arch.lifecycle.MutableLiveData
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.UserInfo
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import io.reactivex.Flowable

class UserInfoRepository {
    private val mUserInfo by lazy { MutableLiveData<UserInfo>() }

    init {
        if (UserHelper.isLogin() && mUserInfo.value == null) {
            mUserInfo.value = UserHelper.getUserInfo()
        }
    }

    fun getUserInfo() = mUserInfo

    /**
     * When logged out, the value is cleared to null so observers drop the old profile. Otherwise a
     * successful response replaces it, and null data is assigned as it is.
     */
    fun updateInfo() {
        if (!UserHelper.isLogin()) {
            mUserInfo.value = null
            return
        }
        ApiClient.userApi.userInfo()
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .subscribe(object : ApiSubscriber<UserInfo>() {
                    override fun onApiSuccess(data: UserInfo?, msg: String) {
                        mUserInfo.value = data
                    }
                })
    }

    /**
     * The request is returned unsubscribed, so the caller subscribes and reads the Result.
     */
    fun cancelUser(): Flowable<Result<Any>> {
        return ApiClient.userApi.cancel()
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
    }
}
