// Stand-in for Veepoo SDK internals (the ECG sample feeds that its decompiled copy app/ble/command2/EcgDetector.java, left out for good, fills) that ClockFaceTimerTask (kinds 7–10) reads; no served package has them under this name.
package ecgbuffer

import com.veepoo.protocol.listener.data.IECGDetectListener
import java.util.concurrent.CopyOnWriteArrayList

/** The 250 Hz feed: the samples received so far in [values]; [readIndex] is the first not yet handed to [listener]. */
class EcgBuffers(@JvmField val listener: IECGDetectListener) {
    @JvmField val values = CopyOnWriteArrayList<Int>()
    @JvmField var readIndex = 0
}

/** The feed of channel [channelNo]: [values] with their [flags]; [readIndex] is the first not yet handed to [listener]. */
class EcgChannel(@JvmField val channelNo: Int, @JvmField val listener: IECGDetectListener?) {
    @JvmField val values = CopyOnWriteArrayList<Int>()
    @JvmField val flags = CopyOnWriteArrayList<Int>()
    @JvmField var readIndex = 0
}
