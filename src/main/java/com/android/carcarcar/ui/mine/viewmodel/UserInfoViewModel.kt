/*
 * Passes user-info work to a repository created on first use: getUserInfo hands back the
 * repository's LiveData, and refreshUserInfo asks the repository to update it.
 */
package com.android.carcarcar.ui.mine.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.UserInfo
import com.android.carcarcar.event.Event
import com.android.carcarcar.ui.mine.respository.UserInfoRepository
import com.android.commonlibs.net.ApiSubscriber

import org.greenrobot.eventbus.EventBus

class UserInfoViewModel : ViewModel() {
    private val userInfoRepository: UserInfoRepository by lazy {
        UserInfoRepository()
    }

    fun getUserInfo(): MutableLiveData<UserInfo> {
        return userInfoRepository.getUserInfo()
    }

    fun refreshUserInfo() {
        userInfoRepository.updateInfo()
    }

    fun cancelUser() {
        // On API success the local login is cleared first, then a LogoutEvent is posted to
        // subscribers of the default EventBus.
        userInfoRepository.cancelUser().subscribe(object : ApiSubscriber<Any>() {
            override fun onApiSuccess(data: Any?, msg: String) {
                UserHelper.loginOut()
                EventBus.getDefault().post(Event.LogoutEvent())
            }
        })
    }
}
