package reminder

/** The watch's general settings screen: rows are redrawn one at a time after a change. */
interface UniversalSettingsView : app.mvp.LocationTarget {
    fun refreshItem(position: Int)

    /** Opens a one- or two-column picker; the chosen indexes go back to the presenter under [type]. */
    fun showPickerDialog(
        title: String, type: Int, options1Items: ArrayList<String>, options2Items: ArrayList<String>?,
        optionSelect: Int, optionReSelect: Int, text1: String, text2: String
    )
}
