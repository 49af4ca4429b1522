// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the function config of the device state that TaggedHandler (kind 14) reads and writes; no served package has it under this name.
package feature

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Completable
import stubs.SimulatedWatch

/** The watch's function switches as a bit field: bit n sits in the 4-byte word n / 32, counted from the end of that word. */
class FunctionConfig(val bytes: ByteArray?) {
    fun isBitSet(bit: Int): Boolean {
        val data = bytes ?: return false
        val lastIndex = (bit / 32 + 1) * 4 - 1
        val index = lastIndex - (bit % 32) / 8
        if (index >= data.size) return false
        return data[index].toInt() and (1 shl (bit % 8)) != 0
    }
}

/** The function config the watch reported (its setting under key 20); empty until it reports one. */
fun DeviceState.getFunctionConfig(): FunctionConfig = FunctionConfig(values[20.toByte()] as? ByteArray)

/**
 * Writes one setting to the watch. With no watch connected it fails with [BleDisconnectedException];
 * the simulated watch records what it was sent.
 */
fun DeviceState.setConfig(key: Byte, config: Any): Completable = Completable.defer {
    if (!SimulatedWatch.connected) {
        Completable.error(BleDisconnectedException(SimulatedWatch.macAddress))
    } else {
        SimulatedWatch.received.add(config)
        Completable.complete()
    }
}
