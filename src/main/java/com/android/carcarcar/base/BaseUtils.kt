/*
 * Static helpers shared across the app, mostly around the PictureSelector picker. The picker
 * builders open the gallery, camera or video recorder on a fragment and tag the launch with a
 * FragmentResult request code, and the getImgPath overloads turn the returned LocalMedia back into
 * file paths. For editing, server image strings are wrapped as LocalMedia so they can be handed
 * back to the picker, and the two path filters later split the picked list into local paths and
 * paths starting with "http". The other helpers wrap HTML for a WebView, read package, process and
 * task info, size views against the screen width, copy text and confirm a phone call; no state is
 * kept between calls.
 */
package com.android.carcarcar.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.android.carcarcar.R
import com.android.carcarcar.bean.FragmentResult
import com.android.commonlibs.base.showToast
import com.android.commonlibs.permission.PermissionUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object BaseUtils {

    @JvmStatic
    fun selectPicture(fragment: Fragment, count: Int, mSelectedList: List<LocalMedia>) {
        // Gallery pick that never calls enableCrop, so whether cropping runs is left to the
        // picker's own default; items in mSelectedList are passed back in as the current
        // selection.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//图片.ofImage()
                .maxSelectNum(count)// 最大图片选择数量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .compress(true)// 是否压缩 true or false
                .selectionMedia(mSelectedList)// 是否传入已选图片 List<LocalMedia> list
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .freeStyleCropEnabled(true) //裁剪框是否可拖拽 true or false
                .forResult(FragmentResult.REQUEST_IMAGE)//结果回调onActivityResult code

    }

    @JvmStatic
    fun selectPicture(fragment: Fragment, count: Int, isCrop: Boolean, mSelectedList: List<LocalMedia>) {
        // Same as the overload above except that isCrop explicitly turns cropping on or off; when
        // on, the crop frame can be dragged freely and rotated.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//图片.ofImage()
                .maxSelectNum(count)// 最大图片选择数量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(isCrop)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .selectionMedia(mSelectedList)// 是否传入已选图片 List<LocalMedia> list
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .freeStyleCropEnabled(true) //裁剪框是否可拖拽 true or false
                .forResult(FragmentResult.REQUEST_IMAGE)//结果回调onActivityResult code

    }

    @JvmStatic
    fun selectPicture(fragment: Fragment, count: Int, x: Int, y: Int, mSelectedList: List<LocalMedia>?) {
        // Always crops, with the frame locked to x:y (for example 16 and 9) because free-style
        // dragging is off; mSelectedList may be null here, unlike in the other two overloads.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())//图片.ofImage()
                .maxSelectNum(count)// 最大图片选择数量 int
                .isCamera(true)// 是否显示拍照按钮 true or false
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .withAspectRatio(x, y)// int 裁剪比例
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .selectionMedia(mSelectedList)// 是否传入已选图片 List<LocalMedia> list
                .forResult(FragmentResult.REQUEST_IMAGE)//结果回调onActivityResult code
    }

    @JvmStatic
    fun launchCamera(fragment: Fragment, isCrop: Boolean) {
        // Goes straight to the camera and reports under REQUEST_CAMERA instead of REQUEST_IMAGE,
        // so the fragment's onActivityResult can tell a capture from a gallery pick.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())//图片.ofImage()
                .enableCrop(isCrop)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .freeStyleCropEnabled(true) //裁剪框是否可拖拽 true or false
                .forResult(FragmentResult.REQUEST_CAMERA)//结果回调onActivityResult code
    }

    @JvmStatic
    fun launchCamera(fragment: Fragment, isCrop: Boolean, x: Int, y: Int) {
        // The x:y ratio is passed even when isCrop is false.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())//图片.ofImage()
                .enableCrop(isCrop)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .withAspectRatio(x, y)// int 裁剪比例
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .forResult(FragmentResult.REQUEST_CAMERA)//结果回调onActivityResult code
    }

    @JvmStatic
    fun launchVideo(fragment: Fragment, seconds: Int) {
        // Records a single video; seconds is used both as the recording length and as the longest
        // selectable video, so one value caps both.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofVideo())//视频.ofVideo()
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .maxSelectNum(1)// 最大选择数量
                .recordVideoSecond(seconds)// 录制视频秒数
                .videoMaxSecond(seconds)
                .videoQuality(1)
                .forResult(FragmentResult.REQUEST_VIDEO)//结果回调onActivityResult code
    }

    @JvmStatic
    fun selectVideo(fragment: Fragment, seconds: Int) {
        // Gallery pick of exactly one video, with the same seconds limit; the result comes back
        // under REQUEST_VIDEO like a recording does.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())//视频.ofVideo()
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .maxSelectNum(1)// 最大选择数量
                .recordVideoSecond(seconds)// 录制视频秒数
                .videoMaxSecond(seconds)
                .videoQuality(1)
                .forResult(FragmentResult.REQUEST_VIDEO)//结果回调onActivityResult code
    }

    @JvmStatic
    fun selectVideo(fragment: Fragment, seconds: Int, num: Int) {
        // As above, but num sets how many videos may be chosen at once.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())//视频.ofVideo()
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .maxSelectNum(num)// 最大选择数量
                .recordVideoSecond(seconds)// 录制视频秒数
                .videoMaxSecond(seconds)
                .videoQuality(1)
                .forResult(FragmentResult.REQUEST_VIDEO)//结果回调onActivityResult code
    }


    /**
     * 获取图片地址
     *
     * @param data
     */
    @JvmStatic
    fun getImgPath(data: Intent): List<String> {
        val list = mutableListOf<String>()
        // Reads the picker's result out of the Intent delivered to onActivityResult; a null or
        // empty result yields an empty list rather than an error.
        val selectList = PictureSelector.obtainMultipleResult(data)
        // 图片选择结果回调
        if (selectList != null && selectList.size > 0) {
            for (localMedia in selectList) {
                //判断是否压缩了
                if (localMedia.isCompressed) {
                    list.add(localMedia.compressPath)
                } else {
                    //判断是否裁剪了
                    if (localMedia.isCut) {
                        list.add(localMedia.cutPath)
                    } else {
                        list.add(localMedia.path)
                    }
                }
            }
        }
        return list
    }


    /**
     * 获取图片地址
     *
     * @param selectList
     */
    @JvmStatic
    fun getImgPath(selectList: List<LocalMedia>?): List<String> {
        // Same priority rule as the Intent overload, but for a list the caller already holds, such
        // as an edit screen's mixed local and network items; the two filters below build on it.
        val list = mutableListOf<String>()
        // 图片选择结果回调
        if (selectList != null && selectList.isNotEmpty()) {
            for (localMedia in selectList) {
                //判断是否压缩了
                if (localMedia.isCompressed) {
                    list.add(localMedia.compressPath)
                } else {
                    //判断是否裁剪了
                    if (localMedia.isCut) {
                        list.add(localMedia.cutPath)
                    } else {
                        list.add(localMedia.path)
                    }
                }
            }
        }
        return list
    }

    /**
     * 把服务器返回的逗号分隔的图片地址转换成LocalMedia格式
     *
     * @param imgUrls
     */
    @JvmStatic
    fun netImgUrlToLocalForEdit(imgUrls: String): List<LocalMedia> {
        val list = mutableListOf<LocalMedia>()
        // An empty string returns an empty list. "a.jpg,b.jpg" splits into two LocalMedia whose
        // path is each URL, so getImgPath later returns those URLs unchanged.
        if (!TextUtils.isEmpty(imgUrls)) {
            val split = TextUtils.split(imgUrls, ",")
            if (split.size > 0) {
                for (url in split) {
                    val localMedia = LocalMedia(url, 0, 0, null)
                    list.add(localMedia)
                }
            }
        }
        return list
    }

    @JvmStatic
    fun netImgUrlToLocalForEdit(netUrl: List<String>?): List<LocalMedia> {
        val list = mutableListOf<LocalMedia>()
        // A null list gives an empty result; unlike the String overload, nothing is split and
        // empty entries are kept as they are.
        netUrl?.let {
            for (url in netUrl) {
                val localMedia = LocalMedia(url, 0, 0, null)
                list.add(localMedia)
            }
        }

        return list
    }

    /**
     * 获取本地图片路径（不以http开头的路径）
     *
     * @param localMediaList
     */
    @JvmStatic
    fun getLocalImgPathForEdit(localMediaList: List<LocalMedia>): List<String> {
        // Paths are resolved through getImgPath first, so a compressed or cropped local copy is
        // judged by its new path. Anything not starting with "http" counts as local.
        val imgPaths = getImgPath(localMediaList)
        val list = mutableListOf<String>()
        for (i in imgPaths.indices) {
            if (!imgPaths[i].startsWith("http")) {
                list.add(imgPaths[i])
            }
        }
        return list
    }

    /**
     * 获取网络图片路径，去除了本地图片
     *
     * @param localMediaList
     */
    @JvmStatic
    fun getNetImagePathsForEdit(localMediaList: List<LocalMedia>): List<String> {
        // The complement of the method above: only resolved paths starting with "http" are kept,
        // which also covers "https" URLs.
        val imgPaths = getImgPath(localMediaList)
        val list = mutableListOf<String>()
        for (i in imgPaths.indices) {
            if (imgPaths[i].startsWith("http")) {
                list.add(imgPaths[i])
            }
        }
        return list
    }


    /**
     * 获取网页内容的html格式：
     *
     * @param bodyHTML
     */
    @JvmStatic
    fun getHtmlData(bodyHTML: String): String {
        // The style rule caps images at the page width, and the script from getJsData is placed
        // after the body content so it runs once the img and video elements already exist.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%;" +
                " width:auto; " +
                "height:auto;}  " +
                "</style>" +
                "</head>" +
                "<body>$bodyHTML${getJsData()}</body></html>"
    }

    @JvmStatic
    fun getHtmlDataNoBodyPadding(bodyHTML: String): String {
        // Identical to getHtmlData except that body margin and padding are set to zero, so content
        // touches the WebView edges.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%;" +
                " width:auto; " +
                "height:auto;} body{margin:0;padding:0;}" +
                "</style>" +
                "</head>" +
                "<body>$bodyHTML${getJsData()}</body></html>"
    }

    // 给相对路径的图片地址补上服务器前缀
    @JvmStatic
    private fun getHTML(des: String): String {

        // Splits the text on the literal opening `<img src="`. Piece 0 is the text before the
        // first image and is left alone; every later piece begins with a src value.
        if (TextUtils.isEmpty(des)) {
            return ""
        }
        val split = des.split("<img src=\"".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var html = ""
        // With no image tag the split has one piece, html stays empty and des is returned
        // unchanged. Example: `a<img src="p/1.jpg">` gives ["a", `p/1.jpg">`]; "p/1." is not
        // "http", so the fixed server prefix is inserted before rejoining.
        if (split.isNotEmpty() && split.size > 1) {
            for (i in split.indices) {
                if (i != 0) {
                    val substring = split[i].substring(0, 4)
                    if (substring != "http") {
                        split[i] = "<img src=\"" + "http://images.example/" + split[i]
                    } else {
                        split[i] = "<img src=\"" + split[i]
                    }
                }
            }
            html = split.joinToString(separator = "")
        }
        return if (!TextUtils.isEmpty(html)) {
            html
        } else
            des
    }

    /**
     * The annotation silences lint's missing-permission warning on the ACTION_CALL intent.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun showCallDialog(activity: Activity, phone: String?) {
        // Cancel only closes the dialog. OK closes it and hands PermissionUtil.callPhone two
        // lambdas: one builds a tel: URI and starts ACTION_CALL, which places the call directly
        // instead of opening the dialer; the other shows a toast saying the permission was
        // refused.
        QMUIDialog.MessageDialogBuilder(activity).setTitle("拨打电话")
                .setMessage(phone)
                .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, index ->
                    dialog.dismiss()
                }.addAction(R.string.ok) { dialog, index ->
                    dialog.dismiss()
                    PermissionUtil.callPhone(activity, {
                        val data = Uri.parse("tel:$phone")
                        val intent = Intent(Intent.ACTION_CALL, data)
                        activity.startActivity(intent)
                    }, { activity.showToast("您已拒绝拨打电话权限！") })
                }.show()
    }

    /**
     * 判断当前activity栈中是否只有一个activity在运行
     * @param context
     * @return boolean
     */
    @JvmStatic
    fun isSingleActivity(context: Context): Boolean {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var runningTasks: MutableList<ActivityManager.RunningTaskInfo>? = null
        try {
            // Only the top task is requested. If the system throws SecurityException, runningTasks
            // stays null and the method returns false.
            runningTasks = mActivityManager.getRunningTasks(1)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        var isSingle = false
        if (runningTasks != null && runningTasks.size >= 1) {
            val topTask = runningTasks[0]
            // numRunning counts the running activities in the top task, so the result is true only
            // when exactly one is running and false for zero or several.
            isSingle = topTask.numRunning == 1
        }
        return isSingle
    }

    @JvmStatic
    fun copyUrl(context: Context, url: String) {
        // The text is placed on the system clipboard and a short toast confirms it; the toast
        // shows even when url is empty.
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setText(url)
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun setViewHeightRatio(context: Context, view: View, ratio: Float) {
        // Passes offset 0, so the height is the full screen width times ratio.
        setViewHeightRatio(context, view, ratio, 0f)
    }

    /**
     * 设置view的高度，设置成宽度的百分比
     *
     * @param context
     * @param view
     * @param ratio   高：屏幕宽*ratio
     * @param offset  宽度偏移量
     */
    @JvmStatic
    fun setViewHeightRatio(context: Context, view: View, ratio: Float, offset: Float) {
        val layoutParams = view.layoutParams
        // Height is (screen width - offset) * ratio, cut to an int. For example, 1080 px wide,
        // offset 0 and homeBannerRatio (456/900) give 547 px. The view must already have layout
        // params.
        layoutParams.height = ((context.resources.displayMetrics.widthPixels - offset) * ratio).toInt()
        view.layoutParams = layoutParams
    }


    /**
     * 获取首页广告比例
     */
    val homeBannerRatio: Float
        get() = 456.0f / 900.0f

    /**
     * 获取广告比例
     */
    val bannerRatio: Float
        get() = 276.0f / 900.0f

    /**
     * 获取货源广告比例
     */
    val carSourceBannerRatio: Float
        get() = 600.0f / 900.0f

    /**
     * 获取当前版本名称
     *
     * @param context
     */
    @JvmStatic
    fun getVersionName(context: Context): String {
        var packageInfo: PackageInfo? = null
        try {
            // If the package lookup fails, the exception is only printed and the method returns an
            // empty string instead of throwing.
            packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return packageInfo?.versionName ?: ""
    }

    /**
     * 获取当前android:versionCode
     *
     * @param context
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        var packageInfo: PackageInfo? = null
        try {
            // Same lookup as getVersionName; on failure it returns 0. It reads the Int versionCode
            // field, not the newer long version code.
            packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return packageInfo?.versionCode ?: 0
    }

    /**
     * 获取进程名称
     *
     * @param cxt
     * @param pid
     */
    @JvmStatic
    fun getProcessName(cxt: Context, pid: Int): String {
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Walks the running app processes for a matching pid. An empty string is returned both
        // when the system gives no list and when no process matches.
        val runningApps = am.runningAppProcesses ?: return ""
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return ""
    }

    /**
     * 获取限制网页中图片和视频宽度的javascript
     */
    @JvmStatic
    fun getJsData(): String {
        // The inline script sets every img and video to max-width 100% and automatic height, so
        // wide media keeps its aspect ratio and does not overflow the page. The CSS rule in
        // getHtmlData does the same for images only.
        return ("<script>(function(){"
                + "var imgs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<imgs.length;i++){" + "imgs[i].style.maxWidth = \"100%\"; "
                + "imgs[i].style.height = \"auto\";}"
                + "var video = document.getElementsByTagName(\"video\"); "
                + "for(var i=0;i<video.length;i++){" + "video[i].style.maxWidth = \"100%\"; "
                + "video[i].style.height = \"auto\";}" + "})()</script>")
    }


}
