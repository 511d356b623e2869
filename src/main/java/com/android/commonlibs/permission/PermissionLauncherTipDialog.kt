/*
 * Builds and shows a dialog that explains which runtime permissions are still missing before it
 * asks for them. Callers chain the setters, usually starting from create(), and must call
 * permissions() before show(), because show() dereferences that array with !!. show() keeps only
 * the permissions that RxPermissions reports as not granted and calls success at once when none
 * remain. Otherwise it fills the layout with a title, a message and a PermissionItemAdapter grid.
 * Leaving the dialog by its button or by cancelling passes the same missing list to check(), which
 * hands the actual request to PermissionUtil.checkPermissions.
 */
package com.android.commonlibs.permission

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView

import com.android.commonlibs.R
import com.android.commonlibs.widget.NoScrollerGridView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tbruyelle.rxpermissions2.RxPermissions

class PermissionLauncherTipDialog(private val activity: Activity) {
    private var title: String? = null
    private var message: String? = null
    private var success: (() -> Unit)? = null
    private var fail: (() -> Unit)? = null
    private var permissions: Array<out String>? = null
    fun title(title: String): PermissionLauncherTipDialog {
        this.title = title
        return this
    }

    fun message(message: String): PermissionLauncherTipDialog {
        this.message = message
        return this
    }

    fun permissions(permissions: Array<out String>): PermissionLauncherTipDialog {
        this.permissions = permissions
        return this
    }

    fun successCall(success: () -> Unit): PermissionLauncherTipDialog {
        this.success = success
        return this
    }

    fun failedCall(fail: (() -> Unit)?): PermissionLauncherTipDialog {
        this.fail = fail
        return this
    }

    fun show() {
        if (permissions!!.isEmpty()) {
            success?.invoke()
            return
        }
        val rxPermissions = RxPermissions(activity)
        val permissionList = ArrayList<String>()
        for (it in permissions!!) {

            if (!rxPermissions.isGranted(it)) {
                permissionList.add(it)
            }
        }
        if (permissionList.isEmpty()) {
            success?.invoke()
            return
        }
        val title = if (title.isNullOrEmpty()) "提示" else title!!
        // An empty or unset title or message falls back to built-in text, and the default message
        // embeds the app's label from the package manager.
        val message = if (message.isNullOrEmpty()) "为了您能正常使用${activity.applicationInfo.loadLabel(activity.packageManager)}，需要以下权限" else message!!
        val view = LayoutInflater.from(activity).inflate(R.layout.permission_request_dialog, null, false)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        val gvPermission: NoScrollerGridView = view.findViewById(R.id.gvPermission)
        val bnBtn = view.findViewById<QMUIRoundButton>(R.id.goto_settings)
        tvTitle.text = title
        tvDesc.text = message
        val myPermissionItemAdapter = PermissionItemAdapter(permissionList, gvPermission)
        gvPermission.adapter = myPermissionItemAdapter
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // Taps outside do not close the dialog, but cancelling it another way, such as with the
        // back key, still runs the permission request.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener {
            check(permissionList)
        }
        bnBtn.setOnClickListener {
            check(permissionList)
            // dismiss() does not fire the cancel listener, so a button tap requests the
            // permissions only once.
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun check(permissionList: ArrayList<String>) {

        // checkPermissions needs a non-null success, so an unset callback becomes an empty lambda,
        // while fail may stay null.
        PermissionUtil.checkPermissions(activity, permissionList.toTypedArray(), success ?: {}, fail)
    }

    companion object {
        fun create(activity: Activity) = PermissionLauncherTipDialog(activity)
    }
}
