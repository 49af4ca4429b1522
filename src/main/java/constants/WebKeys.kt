package constants

/** Extra names of the web page screen, the same as [IntentKeys]'s, and whether it was opened from the FAQ list. */
object WebKeys {
    const val WEB_URL = IntentKeys.URL
    const val WEB_TITLE = IntentKeys.TITLE
    const val FROM_FAQ = "from_faq"
}
