/*
 * Puts Province items and header rows into one sectioned list type.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

//省分组信息
class ProvinceSectionEntity:SectionEntity<Province>{
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    /**
     * Item row wrapping one Province.
     */
    constructor(province:Province):super(province)
}
