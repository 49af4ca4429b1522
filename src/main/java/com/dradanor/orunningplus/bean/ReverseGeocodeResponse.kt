package com.dradanor.orunningplus.bean

/** The place at a position, from a Nominatim reverse lookup (parsed with Gson). */
class ReverseGeocodeResponse {
    @get:JvmName("displayNameValue")
    var display_name: String? = null
    @get:JvmName("latValue")
    var lat: String? = null
    @get:JvmName("lonValue")
    var lon: String? = null
    @get:JvmName("addressValue")
    var address: Address? = null

    fun getDisplay_name(): String? = display_name

    fun getLat(): String? = lat

    fun getLon(): String? = lon

    fun getAddress(): Address? = address

    /** The parts of the address; a part the answer lacks is empty. */
    class Address {
        var road: String = ""
        var suburb: String = ""
        var city_district: String = ""
        var city: String = ""
        var county: String = ""
        var state: String = ""
        var country: String = ""
        var country_code: String = ""
        var postcode: String = ""

        override fun toString(): String =
            "Address(road=$road, suburb=$suburb, city_district=$city_district, city=$city, county=$county, state=$state, country=$country)"
    }

    override fun toString(): String = "ReverseGeocodeResponse(display_name=$display_name, lat=$lat, lon=$lon, address=$address)"
}
