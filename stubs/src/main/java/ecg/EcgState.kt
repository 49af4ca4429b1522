// Stand-in for the YC watch SDK's ECG session state that BleCommandSender (the SDK's client copy) reads and updates; no served package has it under this name.
package ecg

object EcgState {
    /** Samples seen this session. */
    @JvmField var sampleCount: Int = 0

    /** The raw sign-extended samples, as received. */
    @JvmField val rawValues: java.util.ArrayList<Int> = java.util.ArrayList()

    /** The clamped samples stored so far. */
    @JvmField val filteredValues: java.util.ArrayList<Int> = java.util.ArrayList()

    /** The amplitudes recorded every 400 samples. */
    @JvmField val amplitudes: java.util.ArrayList<Int> = java.util.ArrayList()

    /** The clamp bound of a sample (none unless set). */
    @JvmField var valueLimit: Int = Int.MAX_VALUE

    /** How many first samples of a session count as 0 (none unless set). */
    @JvmField var warmupCount: Int = 0

    /** The current window's range, reset to inverted extremes. */
    @JvmField var minValue: Int = valueLimit
    @JvmField var maxValue: Int = -valueLimit
}
