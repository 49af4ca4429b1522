// Stand-in for the Topstep Fc SDK internals (its setting record helpers) that MelriTecDeviceManager (interval reminders) calls; no served package has them under this name.
package ea

/** Setting record helpers. */
object d {
    /** The interval reminder [record] as the app edits it: an old 5-byte record widened to 7 bytes, others as they are. */
    @JvmStatic
    fun b(record: ByteArray?): ByteArray? = if (record != null && record.size == 5) record.copyOf(7) else record
}
