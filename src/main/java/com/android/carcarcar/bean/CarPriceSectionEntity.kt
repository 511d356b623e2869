/*
 * Lets one section list hold either header titles or CarPrice rows, with each constructor choosing
 * which kind.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CarPriceSectionEntity : SectionEntity<CarPrice> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(price: CarPrice) : super(price)
}
