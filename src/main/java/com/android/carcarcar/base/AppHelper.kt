/*
 * Collects app-wide helpers in one singleton: turning local image files into base64 data URIs and
 * uploading them one by one, sliding a floating view in and out as a RecyclerView scrolls, and
 * filling an ad banner whose clicks open detail pages. imageToBase64 supplies the request body for
 * uploadImg. The two animation flags live on the object, so every RecyclerView bound through
 * rvBindFloatView reads and writes the same pair.
 */
package com.android.carcarcar.base

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import com.android.carcarcar.R
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.bean.Ad
import com.android.carcarcar.enumerate.AdType
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment
import com.android.carcarcar.ui.news.NewDetailFragment
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment
import com.android.carcarcar.widget.bannerholder.HolderView
import com.android.commonlibs.base.start
import com.android.commonlibs.net.Result
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Flowable
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object AppHelper {
    /**
     * Set when a slide-in animation starts and cleared by a downward scroll; while set, further
     * upward scroll events do not restart the slide-in.
     */
    private var isInAnimating: Boolean = false
    private var isOutAnimating: Boolean = false

    /** Reads the image file and returns it as a base64 data URI, or "" on failure. */
    fun imageToBase64(path: String): String {
        if (TextUtils.isEmpty(path)) {
            return ""
        }
        var inputStream: InputStream? = null
        var data = ""
        try {
            inputStream = FileInputStream(path)
            // The buffer is sized from available() and filled by a single read call.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            // The MIME subtype comes from the file extension, so "/sdcard/a.png" yields
            // "data:image/png;base64,...". A path with no dot puts the whole path in that slot.
            val type = path.substringAfterLast(".")
            data = "data:image/$type;base64," + Base64.encodeToString(buffer, Base64.DEFAULT)
        } catch (e: IOException) {
            // On an IOException, data keeps its initial "", which matches the empty-path result.
            // The finally block still closes the stream if it was opened.
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return data
    }

    /**
     * Each path is encoded and sent under the "base64" key. The result is a single emitted list of
     * the URLs returned by the server.
     */
    fun uploadImg(lifecycleOwner: LifecycleOwner, imagePath: List<String>): Flowable<MutableList<String>> {
        val list = ArrayList<Flowable<Result<String>>>()
        imagePath.forEach {
            list.add(ApiClient.publicApi.uploadImg(mapOf("base64" to imageToBase64(it))))
        }
        // concat subscribes to one upload at a time, so uploads run in sequence and URLs come out
        // in the same order as imagePath. toList then gathers them into one list, emitted when the
        // stream completes.
        return Flowable.concat(list)
                .map {
                    // A failed upload becomes "" and the filter below drops it. With three paths
                    // where the second fails, the list holds two URLs, so positions no longer
                    // match imagePath.
                    if (it.isSuccess) it.data!! else ""
                }
                .filter {
                    it.isNotEmpty()
                }
                .bindToLifecycle(lifecycleOwner)
                .toList().toFlowable()
                .compose(RxSchedulersTransformer.flowableTransformer())
    }

    /**
     * Scrolls of 5 px or less in either direction are ignored. For example, dy = -3 does nothing,
     * while dy = -8 slides the view up from the bottom. A downward scroll with dy = 8 slides it
     * out.
     */
    fun rvBindFloatView(view: View, recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < -5) {
                    if (!isInAnimating) {
                        QMUIViewHelper.slideIn(view, 200, object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {

                            }

                            override fun onAnimationEnd(animation: Animation?) {

                            }

                            override fun onAnimationStart(animation: Animation?) {
                                isInAnimating = true
                            }
                        }, true, QMUIDirection.BOTTOM_TO_TOP)
                    }
                    // Clearing the opposite flag allows the next downward scroll to start a
                    // slide-out again.
                    isOutAnimating = false
                } else if (dy > 5) {
                    if (!isOutAnimating) {
                        QMUIViewHelper.slideOut(view, 200, object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {

                            }

                            override fun onAnimationEnd(animation: Animation?) {

                            }

                            override fun onAnimationStart(animation: Animation?) {
                                isOutAnimating = true
                            }
                        }, true, QMUIDirection.TOP_TO_BOTTOM)
                    }
                    // This mirrors the reset above, so a later upward scroll can slide the view
                    // back in.
                    isInAnimating = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // When scrolling settles, the view is checked for GONE instead of checking the
                // flags, and a hidden view is slid back in.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (view.visibility == View.GONE) {
                        QMUIViewHelper.slideIn(view, 200, object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation?) {

                            }

                            override fun onAnimationEnd(animation: Animation?) {

                            }

                            override fun onAnimationStart(animation: Animation?) {
                                isInAnimating = true
                            }
                        }, true, QMUIDirection.BOTTOM_TO_TOP)
                        isOutAnimating = false
                    }
                }
            }
        })
    }

    /**
     * The pages are the ad image URLs in adList order, so the clicked position indexes straight
     * back into adList. Pages turn every 3000 ms.
     */
    fun bindBanner(context: Context?, convenientBanner: ConvenientBanner<String>, adList: List<Ad>) {
        convenientBanner.setPages(object : CBViewHolderCreator<Any?> {
            override fun createHolder(): Holder<String> {
                return HolderView()
            }

        }, adList.map { it.ad_img })
                .setPageIndicator(intArrayOf(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener {
                    val ad = adList[it]
                    val adType = ad.ad_type
                    // An ad_type matching none of the four AdType values, or a null context,
                    // leaves the click with no effect.
                    when (adType) {
                        // An empty type_value falls back to id 0, or to "0" for news. For LINK
                        // ads, type_value is passed to the web page as its address.
                        AdType.CAR_SOURCE.value -> context?.start(CarSourceDetailFragment.newInstance(if (ad.type_value.isEmpty()) 0 else ad.type_value.toInt()))
                        AdType.BUYING.value -> context?.start(WantBuyDetailFragment.newInstance(if (ad.type_value.isEmpty()) 0 else ad.type_value.toInt()))
                        AdType.NEWS.value -> context?.start(NewDetailFragment.newInstance(if (ad.type_value.isEmpty()) "0" else ad.type_value))
                        AdType.LINK.value -> context?.start(WebPageFragment.newInstance("链接",ad.type_value))
                    }
                }
                .startTurning(3000)
    }
}
