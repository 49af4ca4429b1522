// Stand-in for Firebase In-App Messaging / A/B Testing internals (the headless listener and its experiment registry) that app.tasks.BackgroundTask (kind 22) calls; no served package has them under this name.
package pa

import com.google.firebase.abt.AbtException

/** The listener that holds the registry experiments are handed to. */
class a_2(@JvmField val a: AbtRegistry)

/** This build has no analytics, so the registry refuses experiments with AbtException. */
class AbtRegistry {
    fun d() {
        throw AbtException("Firebase A/B Testing is not part of this build")
    }

    fun a(experiments: List<b9.a_2>) {
        throw AbtException("Firebase A/B Testing is not part of this build")
    }
}
