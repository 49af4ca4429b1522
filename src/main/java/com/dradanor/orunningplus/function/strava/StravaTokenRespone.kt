/*
 * Holds the Strava token reply that Gson fills; fields left out of the JSON keep their empty or
 * zero defaults.
 */
package com.dradanor.orunningplus.function.strava

class StravaTokenRespone {
    var token_type = ""
    var access_token = ""
    var refresh_token = ""
    var expires_at = 0
    var state = ""
    override fun toString(): String {
        return "StravaTokenRespone(token_type='$token_type', access_token='$access_token', refresh_token='$refresh_token', expires_at=$expires_at, state='$state')"
    }


}
