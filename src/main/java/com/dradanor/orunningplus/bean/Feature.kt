package com.dradanor.orunningplus.bean

/** One route of an OpenRouteService directions answer (GeoJSON feature, parsed with Gson). */
class Feature {
    @get:JvmName("geometryValue")
    var geometry: Geometry = Geometry()

    fun getGeometry(): Geometry = geometry

    /** The route line: [longitude, latitude] pairs. */
    class Geometry {
        @get:JvmName("coordinatesValue")
        var coordinates: List<List<Double>> = emptyList()
        var type: String? = null

        fun getCoordinates(): List<List<Double>> = coordinates
    }
}
