/*
 * Immutable record pairing bean, money and num counts with their URLs, plus images, qrcode and
 * nested Share data.
 */
package com.android.carcarcar.bean

data class  Tuiguang(
      val bean: Int,
      val bean_url: String,
      val keep_img: String,
      val money: Int,
      val money_url: String,
      val num: Int,
      val num_url: String,
      val qrcode: String,
      val share: Share
)
