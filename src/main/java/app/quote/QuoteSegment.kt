package app.quote

/**
 * One daily quote as it is sent to the watch: its day (timestamp in seconds), text and author.
 */
class QuoteSegment {
    var timestamp: Long = 0
    var author: String? = null
    var catchphrase: String? = null
}
