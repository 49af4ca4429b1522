// Stand-in for Firebase Crashlytics (a cloud service, not served): the collection switch is stored as the real library
// stores it, in the app's preferences; nothing is ever reported.
package com.google.firebase.crashlytics

import com.google.firebase.FirebaseStandIn

class FirebaseCrashlytics private constructor() {
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        FirebaseStandIn.application()
            ?.getSharedPreferences("com.google.firebase.crashlytics", 0)
            ?.edit()?.putBoolean("firebase_crashlytics_collection_enabled", enabled)?.apply()
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
