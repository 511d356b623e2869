/*
 * Wraps either a header string or a SeriesType item as one section list row.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class SeriesSectionEntity : SectionEntity<SeriesType> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(type: SeriesType) : super(type)
}
