// Stand-in for Veepoo SDK internals (one batch of its second ECG feed) that ClockFaceTimerTask (kind 10) fills; no served package has it under this name.
package ecgsamplealt

/** One batch of ECG samples: [values] and their [flags], slot by slot. */
class EcgSamplesAlt {
    @JvmField var values: IntArray? = null
    @JvmField var flags: IntArray? = null
}
