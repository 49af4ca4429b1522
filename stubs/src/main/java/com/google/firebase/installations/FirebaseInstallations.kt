// Stand-in for Firebase Installations (a cloud service, not served): there is no installation id without Firebase's
// servers, so asking for it fails.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseStandIn

class FirebaseInstallations private constructor() {
    val id: Task<String>
        get() = FirebaseStandIn.unavailable("Firebase Installations")

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
