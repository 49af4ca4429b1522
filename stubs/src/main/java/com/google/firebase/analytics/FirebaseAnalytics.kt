// Stand-in for Firebase Analytics (a cloud service, not served): user properties are kept in memory and never sent.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {
    private val userProperties = HashMap<String, String?>()

    @Synchronized
    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}
