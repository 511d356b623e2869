/*
 * Shows the user's promotion screen: a QR code, three counters, links to detail pages, share
 * buttons and a button that saves an image. initUI sets the title and shows the loading state.
 * initData then requests a Tuiguang record through the view model, and the success callback fills
 * the views and attaches every click listener. All listeners use that same response, so nothing is
 * clickable until it arrives. Sharing goes through the Umeng ShareAction, and saving goes through
 * Glide and BitmapUtil.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.android.carcarcar.R
import com.android.carcarcar.bean.Share
import com.android.carcarcar.bean.Tuiguang
import com.android.carcarcar.databinding.MineRecommendQrCodeFragmentBinding
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.mine.viewmodel.MineRecomQrCodeViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.util.BitmapUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

/**
 * 我的推广
 */
class MineRecomQrCodeFragment : BaseTopbarFragment<MineRecommendQrCodeFragmentBinding>() {

    /**
     * Created lazily and scoped to this fragment, so the first access in initData creates the view
     * model and later accesses reuse it.
     */
    private val mineRecomQrCodeViewModel: MineRecomQrCodeViewModel by lazy {
        ViewModelProviders.of(this).get(MineRecomQrCodeViewModel::class.java)
    }

    companion object {
        fun newInstance(): MineRecomQrCodeFragment {
            return MineRecomQrCodeFragment()
        }
    }

    /**
     * The loading state stays until the success callback in initData calls showContent; no other
     * path in this class clears it.
     */
    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("推广二维码")
        showLoading()
    }

    override fun initData() {
        mineRecomQrCodeViewModel.tuiguang(this).subscribe(object : ApiSubscriber<Tuiguang>() {
            override fun onApiSuccess(data: Tuiguang?, msg: String) {
                showContent()
                // With a null payload the content is still shown, but the views keep their layout
                // defaults and no button gets a click listener.
                if (data != null) {
                    // Each lookup uses view!!, so this code requires the fragment's view to still
                    // exist when the response arrives; otherwise it throws.
                    MineBindingAdapter.loadAvatar(view!!.findViewById<ImageView>(R.id.qrCode), data.qrcode)
                    view!!.findViewById<TextView>(R.id.recommendCountText).text = data.num.toString()
                    view!!.findViewById<TextView>(R.id.beansCountText).text = data.bean.toString()
                    view!!.findViewById<TextView>(R.id.recommendMoneyText).text = data.money.toString()

                    // Each lambda captures this response's data, so a click opens the URL from the
                    // most recent successful load.
                    view!!.findViewById<LinearLayout>(R.id.recommendCountLayout).setOnClickListener {
                        context?.start(WebPageFragment.newInstance("推广人数", data.num_url))
                    }
                    view!!.findViewById<LinearLayout>(R.id.recommendbeansLayout).setOnClickListener {
                        context?.start(WebPageFragment.newInstance("获得开心豆", data.bean_url))
                    }
                    view!!.findViewById<LinearLayout>(R.id.recommendMoneyLayout).setOnClickListener {
                        context?.start(WebPageFragment.newInstance("获得佣金", data.money_url))
                    }

                    // The three share buttons differ only in the target platform and pass the same
                    // Share payload.
                    view!!.findViewById<LinearLayout>(R.id.shareWXLayout).setOnClickListener {
                        share(SHARE_MEDIA.WEIXIN, data.share)
                    }
                    view!!.findViewById<LinearLayout>(R.id.shareFriendsLooperLayout).setOnClickListener {
                        share(SHARE_MEDIA.WEIXIN_CIRCLE, data.share)
                    }
                    view!!.findViewById<LinearLayout>(R.id.shareQQLayout).setOnClickListener {
                        share(SHARE_MEDIA.QQ, data.share)
                    }
                    view!!.findViewById<LinearLayout>(R.id.shareLocalLayout).setOnClickListener {
                        // Loads keep_img as a Bitmap, which can be a different image from the
                        // displayed qrcode. The target is not bound to a view, so saving starts
                        // once decoding finishes.
                        Glide.with(_mActivity).asBitmap().load(data.keep_img).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                saveBitmap(resource)
                            }
                        })
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_recommend_qr_code_fragment
    }

    /**
     * A null bitmap returns without any toast. Otherwise the file goes under the SD path plus the
     * package name, named by the current millisecond, for example 1712345678901.jpg.
     */
    private fun saveBitmap(bm: Bitmap?) {
        if (bm != null) {
            val filePath = BitmapUtil.saveBitmap(
                context,
                bm,
                BitmapUtil.getSDPath() + File.separator + _mActivity.packageName,
                System.currentTimeMillis().toString() + ".jpg",
                Bitmap.CompressFormat.JPEG,
                true
            )
            // BitmapUtil reports the result only through the returned path, so an empty or null
            // path counts as a failed save.
            if (!TextUtils.isEmpty(filePath)) {
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Attaches the title as text, the share image and a web card built from url, title, desc and
     * the image, then opens the chosen platform.
     */
    private fun share(shareMedia: SHARE_MEDIA, shareData: Share) {
        ShareAction(_mActivity).setPlatform(shareMedia).withText(shareData.title)
            .withMedia(UMImage(_mActivity, shareData.img))
            .withMedia(
                UMWeb(
                    shareData.url, shareData.title,
                    shareData.desc, UMImage(_mActivity, shareData.img)
                )
            )
            .setCallback(object : UMShareListener {
                // All four callbacks are empty, so start, success, cancel and error produce no
                // feedback in this fragment.
                override fun onStart(p0: SHARE_MEDIA?) {

                }

                override fun onResult(p0: SHARE_MEDIA?) {

                }

                override fun onCancel(p0: SHARE_MEDIA?) {

                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                }
            }).share()
    }
}
