package com.dradanor.orunningplus.bean

/** Strava's OAuth token answer (parsed by Retrofit's Gson). */
class TokenRespone {
    var token_type: String? = null
    var access_token: String? = null
    var refresh_token: String? = null
    /** When the access token expires, in epoch seconds. */
    var expires_at: Long = 0
}
