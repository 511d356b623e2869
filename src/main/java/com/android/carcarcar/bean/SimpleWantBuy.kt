/*
 * Open wanted-to-buy record whose ids default to zero and whose text fields default to empty
 * strings.
 */
package com.android.carcarcar.bean

open class SimpleWantBuy {
    /**
     * Both ids have private setters, so only this class can reassign them.
     */
    var buy_id: Int = 0
        private set
    var consume_id: Int = 0
        private set

    val buy_title: String = ""
    val price: String = ""
    val age: String = ""
    val colour: String = ""
    val buy_city: String = ""
    val describe: String = ""
    val desc: String = ""
    val views: String = ""
    val create_time: String = ""
}
