/*
 * Describes a region by its corner bounds, along with the asking device, its storage reserve and
 * its current position. Every field starts at zero or empty text, with model at null, so any field
 * left unset is sent with that value.
 */
package com.dradanor.orunningplus.bean

/** The offline-map server request for a map file of a region (sent as JSON body). */
class GenerateFileRequest {
    var type: Int = 0
    var minLongitude: Double = 0.0
    var minLatitude: Double = 0.0
    var maxLongitude: Double = 0.0
    var maxLatitude: Double = 0.0
    var deviceUuid: String = ""
    var manufacturer: String = ""
    var model: String? = null
    var reservedStorage: Long = 0
    var locationLat: Double = 0.0
    var locationLon: Double = 0.0

    /**
     * Prints all eleven fields in the order they are declared.
     */
    override fun toString(): String =
        "GenerateFileRequest(type=$type, minLongitude=$minLongitude, minLatitude=$minLatitude, maxLongitude=$maxLongitude, " +
            "maxLatitude=$maxLatitude, deviceUuid=$deviceUuid, manufacturer=$manufacturer, model=$model, " +
            "reservedStorage=$reservedStorage, locationLat=$locationLat, locationLon=$locationLon)"
}
