// Stand-in for Veepoo SDK internals (one batch of its ECG feed) that ClockFaceTimerTask (kind 9) fills; no served package has it under this name.
package ecgsample

/** One batch of ECG samples: [values] and their [flags], slot by slot. */
class EcgSamples {
    @JvmField var values: IntArray? = null
    @JvmField var flags: IntArray? = null
}
