// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx is not served): the receiver of the
// Firebase.analytics and Firebase.remoteConfig extensions.
package com.google.firebase.ktx

object Firebase
