// Stand-in for StravaZpot's StravaConfig (com.sweetzpot.stravazpot is not served; Strava is a cloud service): holds
// the access token the upload API was built with.
package com.sweetzpot.stravazpot.common.api

class StravaConfig private constructor(val token: String) {
    class Builder internal constructor(private val token: String) {
        fun build(): StravaConfig = StravaConfig(token)
    }

    companion object {
        @JvmStatic
        fun withToken(token: String): Builder = Builder(token)
    }
}
