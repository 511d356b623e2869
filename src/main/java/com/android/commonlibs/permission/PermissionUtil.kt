/*
 * Wraps RxPermissions so callers get a plain success or failure callback for a set of runtime
 * permissions. checkPermissions does the work. It goes straight to success when the list is empty,
 * when the device predates Android 6.0 or when every permission is already granted. Otherwise it
 * requests only the missing permissions and reports once for the whole batch. The named helpers
 * each fix a permission list and delegate to checkPermissions, getDeniedPermissionName turns
 * permissions into a label string through permissionNames, and the last two methods open the app's
 * system settings page and read the permissions the manifest requests.
 */
package com.android.commonlibs.permission

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionUtil {
    /**
     * 检查权限
     * @param activity android.app.Activity
     * @param permissions Array<String> 需要检查的权限
     * @param success Function0<Unit> 请求权限成功的回调
     * @param fail Function0<Unit>? 请求权限失败的回调
     */
    @SuppressLint("CheckResult")
    fun checkPermissions(activity: Activity, permissions: Array<String>, success: () -> Unit, fail: (() -> Unit)? = null) {
        if (permissions.isEmpty()) {
            success()//所有权限都申请成功回调
            return
        }
        // Below API 23 there are no runtime permissions because they are granted at install, so
        // there is nothing to ask for.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            success()
            return
        }
        val rxPermissions = RxPermissions(activity)
        val permissionList = ArrayList<String>()
        for (it in permissions) {
            if (!rxPermissions.isGranted(it)) {
                permissionList.add(it)//某个权限
            }
        }
        if (permissionList.isEmpty()) {
            success()//所有权限都申请成功回调
            return
        }
        // requestEach emits one result per requested permission, and buffer(size) gathers them
        // into a single list, so the callback fires once. For example, three missing permissions
        // give one list of three results. The returned Disposable is not kept.
        rxPermissions.requestEach(*permissionList.toTypedArray())
                .buffer(permissionList.size)
                .subscribe {
                    // One denial is enough to call fail. When fail is null, a denial triggers no
                    // callback.
                    val allGranted = it.none { !it.granted }
                    when {
                        allGranted -> success()//所有权限都申请成功回调
                        else -> fail?.invoke()
                    }

                }
    }
    /*
     * 得到被拒绝权限信息
     */
    fun getDeniedPermissionName(permission: List<String>): String {
        val builder = StringBuilder()
        for (p in permission)
            // Each known label is appended once and followed by 、, and the trailing separator
            // stays. For example, [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA] gives the
            // location label and the camera label, each followed by 、. Unknown permissions are
            // skipped, and an empty list gives an empty string.
            permissionNames[p]?.let { s -> if (!builder.contains(s)) builder.append(s).append("、") }
        return builder.toString()
    }

    //读取内部储存、写入外部储存、相机

    fun launchCamera(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        // Storage write and read plus camera go in one batch, so a single callback covers all
        // three.
        val permissions = listOf( Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     * 方位
     */
    fun location(activity: Activity,success: () -> Unit, fail: (() -> Unit)?=null) {
        // Both location levels are requested together, and success needs both to be granted.
        var permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     *  获取联系人
     */
    fun requestContacts(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        val permissions = listOf(Manifest.permission.READ_CONTACTS).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     *  读/写 外存储权限
     */
    fun externalStorage(activity: Activity,success: () -> Unit, fail: (() -> Unit)?= null) {
        val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     * 发送 / 读取 短信
     */
    fun sendSms(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        val permissions = listOf(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     * 打电话权限request
     */
    fun callPhone(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        val permissions = listOf(Manifest.permission.CALL_PHONE).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     * 读取手机状态
     */
    fun readPhonestate(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        val permissions = listOf(Manifest.permission.READ_PHONE_STATE).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }


    //录音
    fun microPhone(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        val permissions = listOf(
                Manifest.permission.RECORD_AUDIO).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }

    /**
     * body_sensors
     */
    fun body_sensors(activity: Activity,success: () -> Unit, fail: (() -> Unit)? = null) {
        val permissions = listOf(Manifest.permission.BODY_SENSORS).toTypedArray()
        checkPermissions(activity, permissions, success, fail)
    }


    /**
     * 跳转到app设置界面
     */
    fun launchAppDetailsSettings(context: Context) {
        val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        localIntent.data = Uri.parse("package:" + context.packageName)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        context.startActivity(localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getAppPermissions(context: Context): Array<String> {
        var permissions = emptyArray<String>()
        val info: PackageInfo
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest. If the package lookup
            // fails, the stack trace is printed and the empty array is returned.
            info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            permissions = info.requestedPermissions
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return permissions
    }

}
