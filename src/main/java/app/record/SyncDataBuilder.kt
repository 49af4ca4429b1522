package app.record

import app.sync2.SyncRecord

/**
 * Builds the items of one kind of synced data from the fixed-size records that
 * app.sync2.SyncDataParser cuts out of the watch's packets.
 */
interface SyncDataBuilder<T> {
    /** Bytes per record. */
    val recordSize: Int

    /** A header was read: the records that follow belong to [session]. */
    fun startSession(session: SyncRecord)

    /** One record: the first [recordSize] bytes of [buffer], taken at [timestamp] (ms). */
    fun addRecord(timestamp: Long, buffer: ByteArray)

    /** The items built so far. */
    fun build(): List<T>
}
