package app.model

/** The watch's summary packet: a count, a value (with its copy) and an extra 16-bit figure. */
class SummaryData {
    var count: Int = 0
    var value: Float = 0f
    var secondValue: Float = 0f
    var extra: Int = 0

    override fun toString(): String = "SummaryData(count=$count, value=$value, secondValue=$secondValue, extra=$extra)"
}
