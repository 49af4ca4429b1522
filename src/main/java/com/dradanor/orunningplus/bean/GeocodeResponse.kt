package com.dradanor.orunningplus.bean

/** One place found by a Nominatim search (parsed with Gson): its name and position (as text). */
class GeocodeResponse {
    @get:JvmName("displayNameValue")
    var display_name: String? = null
    @get:JvmName("latValue")
    var lat: String? = null
    @get:JvmName("lonValue")
    var lon: String? = null

    fun getDisplay_name(): String? = display_name

    fun getLat(): String? = lat

    fun getLon(): String? = lon

    override fun toString(): String = "GeocodeResponse(display_name=$display_name, lat=$lat, lon=$lon)"
}
