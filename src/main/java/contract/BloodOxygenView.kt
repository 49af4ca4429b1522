package contract

/** The blood oxygen screen as its presenter fills it: the day's average and maximum, in percent. */
interface BloodOxygenView : app.mvp.LocationTarget {
    fun showOxygenValues(avg: Int, max: Int)
}
