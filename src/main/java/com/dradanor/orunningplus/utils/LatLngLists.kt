package com.dradanor.orunningplus.utils

import com.google.android.gms.maps.model.LatLng
import io.realm.RealmList

/**
 * The points as the flat list a stored plan keeps them in: lat0, lng0, lat1, lng1 ... (what
 * [CommonUtils.realmListToLatLngList] reads back).
 */
fun List<LatLng>.asRealmDoubleList(): RealmList<Double> {
    val list = RealmList<Double>()
    for (point in this) {
        list.add(point.latitude)
        list.add(point.longitude)
    }
    return list
}
