package com.dradanor.orunningplus.function.googleDrive

import com.dradanor.db.model.SleepModel
import io.realm.kotlin.MutableRealm
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Writes one sleep stage of the watch (mac) from start to end (stored in seconds) as a sleep
 * segment: a stored segment with the same start and mode gets the new end, otherwise a new
 * segment is added. weekOfYear is the week the stage starts in (as the caller computed it).
 */
class WriteSleepRangeTask(
    private val mac: String,
    private val start: Date,
    private val end: Date,
    private val mode: Ref.IntRef,
    private val weekOfYear: Int
) : (MutableRealm) -> Any {
    override fun invoke(realm: MutableRealm): Any {
        val startSeconds = start.time / 1000
        val endSeconds = end.time / 1000
        val existing = realm.query(
            SleepModel::class,
            "mac == $0 AND time == $1 AND sleepMode == $2 AND subsection == $3",
            mac, startSeconds, mode.element, true
        ).first().find()
        if (existing == null) {
            val model = SleepModel()
            model.mac = mac
            model.time = startSeconds
            model.startTime = startSeconds
            model.endTime = endSeconds
            model.sleepMode = mode.element
            model.subsection = true
            realm.copyToRealm(model)
        } else {
            existing.startTime = startSeconds
            existing.endTime = endSeconds
        }
        return Unit
    }
}
