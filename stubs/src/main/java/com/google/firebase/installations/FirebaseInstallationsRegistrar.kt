// Stand-in for Firebase Installations' registrar (a cloud service, not served) whose factory GpsMultiListener (kind 7) calls: it hands out the installations stand-in.
package com.google.firebase.installations

import com.google.crypto.tink.internal.t_2

object FirebaseInstallationsRegistrar {
    @JvmStatic
    fun a(container: t_2): Any = FirebaseInstallations.getInstance()
}
