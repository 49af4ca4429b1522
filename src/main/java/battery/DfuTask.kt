/*
 * Bundles several Action callbacks chosen by kind, each casting first and second to the types it
 * needs. Kind 0 sets a queue deadline from a list size. Kind 1 starts a DFU after checking that
 * the adapter supports the configured work mode, and kind 2 stores a packet's key data in a
 * recorder. Kind 3 asks an unbonded device to bond, and any other kind completes a TaskWorker
 * task.
 */
package battery

import android.bluetooth.BluetoothDevice
import com.realsil.sdk.dfu.model.DfuConfig
import error.DfuErrorFactory
import feature.PacketRecorder
import app.helper.SdkHelper
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.core.ObservableEmitter
import logging.Logger
import mode.WorkMode
import process.DfuProcess
import app.protocol.FcProtocolPacket
import queue.PendingQueue
import worker.TaskWorker

class DfuTask(val kind: Int, val first: Any, val second: Any) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                val queue = first as PendingQueue
                // The deadline grows by 20 ms per list item, so 15 items give the current time
                // plus 300 ms.
                queue.deadline = System.currentTimeMillis() + (second as ArrayList<*>).size * 20
            }
            1 -> {
                val emitter = first as ObservableEmitter<*>
                val process = second as DfuProcess
                // Blocks the calling thread for two seconds before reading the adapter state. The
                // disposed check that follows skips all work if the subscriber left during the
                // wait.
                Thread.sleep(2000L)
                if (!emitter.isDisposed) {
                    val dfuAdapter = process.dfuAdapter
                    val adapterState = dfuAdapter.adapterState
                    // A null adapter state is treated like an empty mode list, which ends in the
                    // error at the bottom.
                    val supportedModes: ArrayList<*> = if (adapterState != null) {
                        adapterState.supportedModes
                    } else {
                        ArrayList<Any>()
                    }
                    if (supportedModes.isNotEmpty()) {
                        val dfuConfig = process.dfuConfig
                        val value = dfuConfig.value as DfuConfig
                        // look for a supported mode matching the configured one
                        var matched = false
                        val iterator = supportedModes.iterator()
                        while (iterator.hasNext()) {
                            // The loop stops at the first supported WorkMode that matches the
                            // config; if nothing matches, control falls through to the error
                            // below.
                            if ((iterator.next() as WorkMode).mode == value.c) {
                                matched = true
                                break
                            }
                        }
                        if (matched) {
                            val otaDeviceInfo = dfuAdapter.otaDeviceInfo
                            val log = Logger.tree
                            log.tag("Fc#DfuProcess8762C")
                            otaDeviceInfo.toString()
                            log.debug()
                            (dfuConfig.value as DfuConfig).b_3 = otaDeviceInfo.configValue
                            // A disposed emitter means the DFU is never started. If startDfu
                            // returns true the task ends quietly; false is reported as an error
                            // through the emitter.
                            if (emitter.isDisposed || dfuAdapter.startDfu(dfuConfig.value as DfuConfig, dfuAdapter.otaDeviceInfo)) {
                                return
                            }
                            log.tag("Fc#DfuProcess8762C")
                            log.debug()
                            emitter.onError(DfuErrorFactory.ofCode(2147483645, 6))
                            return
                        }
                    } else {
                        Logger.tree.tag("Fc#DfuProcess8762C")
                        Logger.tree.debug()
                    }
                    // Reached when the mode list is empty or no mode matched; both cases end the
                    // stream with an error.
                    Logger.tree.tag("Fc#DfuProcess8762C")
                    Logger.tree.debug()
                    emitter.onError(DfuErrorFactory.ofCode(0, 7))
                }
            }
            2 -> {
                val recorder = first as PacketRecorder
                val packet = second as FcProtocolPacket
                recorder.data = packet.keyData
            }
            3 -> {
                val device = first as BluetoothDevice
                val helper = second as SdkHelper
                val bondState = device.bondState
                val tag = helper.tag as String
                // Only devices in BOND_NONE get a bond request; devices already bonding or bonded
                // are just logged with their state.
                if (bondState == BluetoothDevice.BOND_NONE) {
                    val created: Boolean = try {
                        // Reflection calls the createBond overload that takes an int, passing 1.
                        // If that lookup or call throws, the public no-argument createBond is used
                        // instead, and its result is logged.
                        val createBond = BluetoothDevice::class.java.getMethod("createBond", Int::class.javaPrimitiveType)
                        createBond.invoke(device, 1) as Boolean
                    } catch (e: Exception) {
                        Logger.tree.warn(device.address)
                        device.createBond()
                    }
                    Logger.tree.tag(tag)
                    Logger.tree.debug(device.address, created)
                } else {
                    Logger.tree.tag(tag)
                    Logger.tree.debug(device.address, bondState)
                }
            }
            else -> {
                TaskWorker.complete(first as TaskWorker, second as String)
            }
        }
    }
}
