package state

/** Whether automatic sharing to Strava may run: set once the Strava token has been checked. */
object SharingState {
    @JvmStatic
    var sharingEnabled: Boolean = false
}
