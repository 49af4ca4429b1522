package track

import com.dradanor.db.model.GpsModel
import com.google.android.gms.maps.model.LatLng

/**
 * Route helpers of the sport list: [converter] turns a record's stored GPS points into map
 * coordinates for its route thumbnail.
 */
class TrackManager private constructor() {

    /** Turns stored GPS points into map coordinates. */
    fun interface Converter {
        fun toLatLngList(points: List<GpsModel>): List<LatLng>
    }

    /** The points' own latitude and longitude, in stored order. */
    var converter: Converter? = Converter { points -> points.map { LatLng(it.lat, it.lon) } }

    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { TrackManager() }

        @JvmStatic
        fun getInstance(): TrackManager = instance
    }
}
