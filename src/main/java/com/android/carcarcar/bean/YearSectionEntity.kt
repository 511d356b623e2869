/*
 * Adapts CarYearType items to a sectioned list, with one constructor for header rows and one for
 * item rows.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class YearSectionEntity:SectionEntity<CarYearType> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(type: CarYearType) : super(type)
}
