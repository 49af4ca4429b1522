package com.dradanor.orunningplus.manager

/**
 * Orders the watch's history records (maps of Int year, month, day, hour, minute and second) by
 * their time, earliest first. Kind 0 is the heart-rate history, the only kind the callers use.
 */
class HeartRateComparator(private val kind: Int) : Comparator<Map<String, Any>> {

    override fun compare(a: Map<String, Any>, b: Map<String, Any>): Int = when (kind) {
        0 -> timeKey(a).compareTo(timeKey(b))
        else -> 0
    }

    // yyyyMMddHHmmss as one number, so numeric order is time order.
    private fun timeKey(record: Map<String, Any>): Long {
        var key = 0L
        for ((name, width) in listOf("year" to 10000L, "month" to 100L, "day" to 100L,
                "hour" to 100L, "minute" to 100L, "second" to 100L)) {
            key = key * width + ((record[name] as? Int) ?: 0)
        }
        return key
    }
}
