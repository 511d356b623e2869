/*
 * Holds two lookup tables keyed by Android permission name, one giving a display label and one
 * giving an icon drawable. Both cover the same 24 permissions in the same order.
 * PermissionItemAdapter reads both tables to render and deduplicate its grid cells, and
 * PermissionUtil.getDeniedPermissionName reads the labels. A permission that has no label here is
 * left out of the adapter's grid.
 */
package com.android.commonlibs.permission

import android.Manifest

import com.android.commonlibs.R

import kotlin.collections.Map

/**
 * by lazy runs the initializer once, on first read, in its default synchronized mode; mapOf keeps
 * insertion order.
 */
val permissionNames: Map<String, String> by lazy {
    // Labels need not be unique, and both location permissions share one. For location(), which
    // lists ACCESS_FINE_LOCATION before ACCESS_COARSE_LOCATION, the adapter therefore shows one
    // cell, and since the later entry wins, that cell carries the coarse-location icon.
    mapOf(
            Manifest.permission.READ_CALENDAR to "读取日历",
            Manifest.permission.WRITE_CALENDAR to "写入日历",
            Manifest.permission.CAMERA to "相机权限",
            Manifest.permission.READ_CONTACTS to "获取联系人",
            Manifest.permission.WRITE_CONTACTS to "写入联系人",
            Manifest.permission.GET_ACCOUNTS to "获取帐号",
            Manifest.permission.ACCESS_FINE_LOCATION to "获取定位权限",
            Manifest.permission.ACCESS_COARSE_LOCATION to "获取定位权限",
            Manifest.permission.RECORD_AUDIO to "录音权限",
            Manifest.permission.READ_PHONE_STATE to "读取手机",
            Manifest.permission.CALL_PHONE to "打电话权限",
            Manifest.permission.READ_CALL_LOG to "读取通话记录",
            Manifest.permission.WRITE_CALL_LOG to "写入通话记录",
            Manifest.permission.ADD_VOICEMAIL to "添加语音邮箱",
            Manifest.permission.USE_SIP to "使用SIP视频",
            Manifest.permission.PROCESS_OUTGOING_CALLS to "处理拨出电话",
            Manifest.permission.BODY_SENSORS to "身体传感器",
            Manifest.permission.SEND_SMS to "发送短信",
            Manifest.permission.RECEIVE_SMS to "接收短信",
            Manifest.permission.READ_SMS to "读取短信",
            Manifest.permission.RECEIVE_WAP_PUSH to "接收WAP推送",
            Manifest.permission.RECEIVE_MMS to "接收彩信",
            Manifest.permission.READ_EXTERNAL_STORAGE to "读取内部储存",
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "读取外部储存"
    )
}

val permissionIcons: Map<String, Int> by lazy {
    // Icons may repeat too, as SEND_SMS and READ_SMS share one drawable.
    mapOf(
            Manifest.permission.READ_CALENDAR to R.drawable.ic_calendar_week,
            Manifest.permission.WRITE_CALENDAR to R.drawable.ic_calendar_add_solid,
            Manifest.permission.CAMERA to R.drawable.ic_camera,
            Manifest.permission.READ_CONTACTS to R.drawable.ic_customer_card_fill,
            Manifest.permission.WRITE_CONTACTS to R.drawable.ic_add_user,
            Manifest.permission.GET_ACCOUNTS to R.drawable.ic_user_solid,
            Manifest.permission.ACCESS_FINE_LOCATION to R.drawable.ic_position,
            Manifest.permission.ACCESS_COARSE_LOCATION to R.drawable.ic_location,
            Manifest.permission.RECORD_AUDIO to R.drawable.ic_radio_2,
            Manifest.permission.READ_PHONE_STATE to R.drawable.ic_cell_phone,
            Manifest.permission.CALL_PHONE to R.drawable.ic_phone,
            Manifest.permission.READ_CALL_LOG to R.drawable.ic_call,
            Manifest.permission.WRITE_CALL_LOG to R.drawable.ic_call_solid,
            Manifest.permission.ADD_VOICEMAIL to R.drawable.ic_user_plus_line,
            Manifest.permission.USE_SIP to R.drawable.ic_phone_fill,
            Manifest.permission.PROCESS_OUTGOING_CALLS to R.drawable.ic_smartphone,
            Manifest.permission.BODY_SENSORS to R.drawable.ic_baseline_sensors,
            Manifest.permission.SEND_SMS to R.drawable.ic_message_3_line,
            Manifest.permission.RECEIVE_SMS to R.drawable.ic_message_fill,
            Manifest.permission.READ_SMS to R.drawable.ic_message_3_line,
            Manifest.permission.RECEIVE_WAP_PUSH to R.drawable.ic_mail_open_fill,
            Manifest.permission.RECEIVE_MMS to R.drawable.ic_mail_fill,
            Manifest.permission.READ_EXTERNAL_STORAGE to R.drawable.ic_hard_disk_line,
            Manifest.permission.WRITE_EXTERNAL_STORAGE to R.drawable.ic_hard_disk_fill

    )
}
