// Stand-in for Firebase measurement internals that app.tasks.BackgroundTask (kind 21) calls; no served package has them under this name.
package p9

class g {
    /** Hands a list of values over under a name. */
    fun i(name: String, values: List<*>) {
        throw UnsupportedOperationException("Firebase measurement internals are not part of this build")
    }
}
