/*
 * Adapts CarColor to a sectioned list: one constructor builds a titled header row, the other an
 * item row.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class ColorSectionEntity: SectionEntity<CarColor> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(carColor: CarColor) : super(carColor)

}
