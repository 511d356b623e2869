/*
 * Wraps CarAge for a sectioned list: header rows carry a title, item rows carry one CarAge.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CarAgeSectionEntity : SectionEntity<CarAge> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(carAge: CarAge) : super(carAge)

}
