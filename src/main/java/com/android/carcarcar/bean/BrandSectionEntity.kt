/*
 * Wraps CarBrand for a sectioned list: header rows carry a title, item rows carry one brand.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class BrandSectionEntity : SectionEntity<CarBrand> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(carBrand: CarBrand) : super(carBrand)
}
