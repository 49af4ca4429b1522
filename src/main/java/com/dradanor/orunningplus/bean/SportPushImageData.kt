package com.dradanor.orunningplus.bean

/**
 * The server's sport images, read from JSON: for each image set, the image address by sport
 * number (as a string key).
 */
class SportPushImageData {
    var fruity: HashMap<String, String> = HashMap()
    var abstractImages: HashMap<String, Any?> = HashMap()
    var roundSelected: HashMap<String, String> = HashMap()
    var roundUnSelected: HashMap<String, String> = HashMap()
    /** The header image of the sport details screen. */
    var activityHeader: HashMap<String, String> = HashMap()
}
