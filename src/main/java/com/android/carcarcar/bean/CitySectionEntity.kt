/*
 * Adapts City to a sectioned list, building either a titled header row or a city item row.
 */
package com.android.carcarcar.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CitySectionEntity: SectionEntity<City> {

    constructor(isHeader: Boolean, header: String) : super(isHeader, header)

    constructor(city: City) : super(city)

}
