/*
 * Open car listing holder in which every field defaults to zero or an empty string.
 */
package com.android.carcarcar.bean

open class SimpleCarData {
    var sell_id: Int = 0
        private set
    var consume_id: Int = 0
        private set
    var is_detection: Int = 0
        private set
    val sell_title: String = ""
    val original_price: String = ""
    val img: String = ""
    val create_time: String = ""
    /**
     * Only price can be reassigned from outside this class.
     */
    var price: String = ""
    val describe: String = ""

}
