package com.dradanor.orunningplus.bean

/** An OpenRouteService directions answer (GeoJSON feature collection, parsed with Gson). */
class RouteResponse {
    var type: String? = null
    var features: List<Feature> = emptyList()

    override fun toString(): String = "RouteResponse(type=$type, features=${features.size})"
}
