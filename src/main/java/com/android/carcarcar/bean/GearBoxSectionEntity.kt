/*
 * Adapts GearBox to a sectioned list: one constructor builds a titled header row, the other an
 * item row.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class GearBoxSectionEntity: SectionEntity<GearBox> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(gearBox: GearBox) : super(gearBox)

}
