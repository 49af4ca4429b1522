package reminder

/** The watch's general settings screen: rows are redrawn one at a time after a change. */
interface UniversalSettingsView : app.mvp.LocationTarget {
    fun refreshItem(position: Int)
}
