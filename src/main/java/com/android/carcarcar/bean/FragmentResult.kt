/*
 * Collects the integer request codes that tell apart results returning from each selection,
 * capture, estimate or editing request.
 */
package com.android.carcarcar.bean

/**
 * Each code differs from every other, so a result handler can branch on the code alone. The values
 * are not assigned in declaration order, so a new code must be checked against all existing ones,
 * including 0x999.
 */
object FragmentResult{
    /**
     * @value 拍照
     */
    const val REQUEST_IMAGE = 0x1000

    /**
     * @value 摄像
     */
    const val REQUEST_CAMERA = 0x1001

    /**
     * 选择城市
     */
    const val REQUEST_CITY = 0x1002


    /**
     * 车辆颜色
     */
    const val REQUEST_CAR_COLOR = 0x1004


    /**
     * 变速箱类型
     */
    const val REQUEST_GEAR_BOX = 0x1005

    /**
     * 品牌，车系，年份，车型
     */
    const val REQUEST_BRAND = 0x1003

    /**
     * 过户次数
     */
    const val REQUEST_CAR_TRANSFER = 0x1012

    /**
     * 车辆归属地
     */
    const val REQUEST_CAR_PLACE = 0x1006

    /**
     * 车辆归属地
     */
    const val REQUEST_CAR_BELONG_PLACE = 0x1007

    /**
     * 车龄
     */
    const val REQUEST_CAR_AGE = 0x1008

    /**
     * 排量
     */
    const val REQUEST_DISPLACEMENT = 0x1009


    /****************** 视频 ****************/
    const val REQUEST_VIDEO = 0x999


    /**
     * 价格估算
     */
    const val REQUEST_CAR_PRICE = 0x1010

    /**
     * 图片编辑
     */
    const val REQUEST_IMAGE_EDIT = 0x1011
}
