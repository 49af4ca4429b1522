package app.jaldelor

/**
 * Which picker of the daily quote settings is open: the notification time or the quote language.
 * MonthClickListener reads the ordinal.
 */
enum class PickerCallback {
    TIME,
    LANG
}
