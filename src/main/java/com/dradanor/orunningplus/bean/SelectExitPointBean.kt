package com.dradanor.orunningplus.bean

import com.google.android.gms.maps.model.LatLng

/** A labelled point of a planned route offered as an exit point: name, distance along the route (m) and position. */
class SelectExitPointBean(
    var name: String?,
    var distance: Int?,
    var latLng: LatLng?,
    var isSelect: Boolean
)
