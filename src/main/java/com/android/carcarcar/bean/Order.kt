/*
 * Holds an order's number and amount, both kept as strings.
 */
package com.android.carcarcar.bean

data class Order(val money:String,val order_no:String)
