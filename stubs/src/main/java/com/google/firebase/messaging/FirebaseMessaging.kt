// Stand-in for Firebase Cloud Messaging (a cloud service, not served): there is no registration token without
// Firebase's servers, so asking for it fails.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseStandIn

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = FirebaseStandIn.unavailable("Firebase Cloud Messaging")

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
