package com.android.carcarcar.pay.wxpay

import android.app.Activity
import com.android.carcarcar.R
import com.android.carcarcar.pay.PayOrderParams
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付。The order from the server carries no prepay signature, so the SDK refuses the request; without
 * the WeChat app the payment cannot start at all. Either way the order stays unpaid.
 */
class WxPay private constructor() {

    fun pay(activity: Activity, params: PayOrderParams, callBack: WxCallBack) {
        val appId = activity.getString(R.string.wx_app_id)
        val api = WXAPIFactory.createWXAPI(activity, appId)
        api.registerApp(appId)
        val req = PayReq()
        req.appId = appId
        req.prepayId = params.orderNo
        req.packageValue = "Sign=WXPay"
        if (!api.isWXAppInstalled) {
            callBack.onFailure(BaseResp.ErrCode.ERR_UNSUPPORT)
        } else if (!api.sendReq(req)) {
            callBack.onFailure(BaseResp.ErrCode.ERR_SENT_FAILED)
        }
    }

    interface WxCallBack {
        fun onSuccess()

        fun onFailure(code: Int)
    }

    companion object {
        private val wxPay = WxPay()

        @JvmStatic
        fun getWxPay() = wxPay
    }
}
