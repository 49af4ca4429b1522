package com.dradanor.orunningplus.bean

/** The offline-map service settings from the remote configuration (parsed with Gson). */
class MapAuthData {
    var mapUrl: String = ""
    var token: String = ""
    var userId: String = ""
}
