/*
 * Runs one of ten jobs chosen by taskId on the object passed as target, so one Runnable class can
 * be posted for many unrelated callers. Branch 1 is a long-running receive loop: it pulls raw
 * frames from a worker's queue, routes acknowledgements to a waiting sender, and assembles the
 * other frames into packets that it publishes one entry at a time. Branch 6 turns on BLE
 * notifications for the connected device, clears the pending connect timeout and reports the
 * connection state. The remaining branches are short one-shot jobs: they clear flags, release a
 * server, build and show a highlight guide, end a wait after a delay, or reset or dismiss UI. Each
 * branch casts target to its own type, so the caller must pair each taskId with a matching target.
 */
package app.background

import android.bluetooth.BluetoothGattDescriptor
import android.util.Log
import android.view.View
import app.debug.BleConnector
import app.ble.BleUuids
import bleutils.BleDebugLog
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.databinding.ActivityBelriDexBinding
import com.dradanor.orunningplus.databinding.FragmentSettingsBinding
import com.dradanor.orunningplus.function.ecg.EcgReportActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import diagnostics.QueueLog
import guide.Builder
import guide.DefaultCallback
import app.helpers.LayoutCalculator
import logging.LogHolder
import app.protocol.FcProtocolPacket
import protocol.ProtocolBundle
import protocol.ProtocolParser
import queue.RxQueueWorker
import res.StringRes
import app.click.settings.HighlightStepRunnable
import app.click.settings.RefPair
import v2.WaitTask
import app.bluetooth4.LocalServer
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * Each branch casts target to the type it expects, so a mismatched taskId and target throws
 * ClassCastException inside run; every id other than 0 to 8 falls through to the
 * WeatherSelectActivity branch.
 */
class BackgroundTask(
    val target: Any,
    val taskId: Int
) : Runnable {
    override fun run() {
        val index = taskId
        if (index == 0) {
            val action = (target as DeferredActionHolder).action
            // The flag is cleared before perform runs, so it is already false while the action
            // executes and is not touched afterwards.
            action.scheduled = false
            action.perform()
        } else if (index == 1) {
            val queue = target as RxQueueWorker
            // The loop exits only when running turns false. Each pass reads the assembler state
            // under the same lock that guards every assembler access below.
            while (queue.running) {
                val receiving = try {
                    queue.lock.lock()
                    queue.assembler.receiving
                } finally {
                    queue.lock.unlock()
                }
                var bytes: ByteArray? = null
                var interrupted = false
                try {
                    // While a packet is being assembled, wait at most 10 s for its next frame
                    bytes = if (!receiving) {
                        // When no packet is half-built, take blocks with no time limit.
                        queue.incoming.take() as ByteArray
                    } else {
                        queue.incoming.poll(10000L, TimeUnit.MILLISECONDS) as ByteArray?
                    }
                } catch (e: InterruptedException) {
                    interrupted = true
                }
                // After an interruption bytes stays null, so the size check below skips the frame
                // and the loop tests running again.
                if (interrupted) {
                    LogHolder.instance.tag("Fc#ProtocolQueue")
                    QueueLog.logInterrupted()
                } else if (bytes == null) {
                    // Timed out: abandon the partial packet and report the failure
                    LogHolder.instance.tag("Fc#ProtocolQueue")
                    QueueLog.logWarning()
                    try {
                        queue.lock.lock()
                        queue.assembler.receiving = false
                    } finally {
                        queue.lock.unlock()
                    }
                    // The response carries the sequence of the abandoned packet, and continue
                    // skips frame handling for this pass.
                    queue.sendResponse(true, queue.assembler.sequence)
                    continue
                }
                // Null or empty frames are dropped without taking the lock.
                if (bytes != null && bytes.size != 0) {
                    queue.lock.lock()
                    try {
                        // A frame that parses as an acknowledgement is never passed to the
                        // assembler.
                        val ack = ProtocolParser.parseAck(bytes)
                        if (ack != null) {
                            if (queue.awaitingAck) {
                                // Waiters are woken only when ack.b equals the expected sequence;
                                // ackFailed is the inverse of ack.a, so an ack with a = true
                                // leaves ackFailed false.
                                if (queue.expectedSequence.get() == ack.b) {
                                    queue.ackFailed = !ack.a
                                    queue.ackCondition.signalAll()
                                } else {
                                    LogHolder.instance.tag("Fc#ProtocolQueue")
                                    QueueLog.logSequenceMismatch(queue.expectedSequence.get(), ack.b)
                                }
                            } else {
                                LogHolder.instance.tag("Fc#ProtocolQueue")
                                // An acknowledgement that arrives when nothing is awaiting one is
                                // logged and dropped.
                                QueueLog.logWarning()
                            }
                        } else {
                            // Status 1 means a packet is complete and is acknowledged with false.
                            // Status 2 gets a response with true. Any other status sends no
                            // response and keeps the frame in the partial packet.
                            val status = queue.assembler.append(bytes)
                            if (status != 1) {
                                if (status == 2) {
                                    queue.sendResponse(true, queue.assembler.sequence)
                                }
                            } else {
                                // The data is taken before the response is sent, and the sequence
                                // is read after takeData.
                                val data = queue.assembler.takeData()
                                queue.sendResponse(false, queue.assembler.sequence)
                                if (data != null && data.size != 0) {
                                    // A single bundle can hold several entries, and each one
                                    // becomes its own packet with the bundle's command. For
                                    // example, a bundle with 3 entries gives 3 onNext calls in
                                    // entry order.
                                    val bundle = ProtocolBundle.parse(data)
                                    if (bundle != null) {
                                        for (entry in bundle.entries) {
                                            queue.packets.onNext(FcProtocolPacket(bundle.command, entry.id, entry.data))
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogHolder.instance.tag("Fc#ProtocolQueue")
                        QueueLog.logError()
                    } finally {
                        queue.lock.unlock()
                    }
                }
            }
            LogHolder.instance.tag("Fc#ProtocolQueue")
            // This is reached only after running has turned false.
            QueueLog.logStopped(queue.name)
        } else if (index == 2) {
            (target as EcgReportActivity).clickLocked = false
        } else if (index == 3) {
            val destinationID = ViewIds.rl_smartWatch_novel
            val handleID = LayoutIds.info_known_my_smart_watch
            val fragment = target as SettingsFragment
            // Ref holders let the step message, the ref message and the builder itself share
            // mutable values that all of them can see.
            val guideRef = Ref.ObjectRef<Builder?>()
            val showStartMode = Ref.IntRef()
            showStartMode.element = 1
            val nextStateMode = Ref.IntRef()
            nextStateMode.element = 2
            // If the today-quote row is shown, the next state mode becomes 3
            // instead of 2.
            if ((fragment.mBind as FragmentSettingsBinding).rlJaldelorNovel.visibility == View.VISIBLE) {
                nextStateMode.element = 3
            }

            val protocolBuilder = Builder(fragment.requireActivity())
            protocolBuilder.cancelable = false
            protocolBuilder.overlayEnabled = true
            // The three targets are added in this order and share one info layout. Only their
            // LayoutCalculator arguments differ: 2, the default, and 3.
            protocolBuilder.add(destinationID, handleID, LayoutCalculator(2), DefaultCallback())
            protocolBuilder.add(ViewIds.rl_settings_conn_novel, LayoutIds.info_known_my_smart_watch, LayoutCalculator(), DefaultCallback())
            protocolBuilder.add(ViewIds.rl_jaldelor_novel, LayoutIds.info_known_my_smart_watch, LayoutCalculator(3), DefaultCallback())
            // HighlightStepRunnable receives guideRef while it is still empty; the reference is
            // filled in before show() is called.
            val state = protocolBuilder.handler.obtainMessage(64, HighlightStepRunnable(showStartMode, nextStateMode, guideRef))
            protocolBuilder.stepMessage = state
            val refPair = RefPair(showStartMode, nextStateMode)
            val message = protocolBuilder.handler.obtainMessage(67, refPair)
            protocolBuilder.refMessage = message
            guideRef.element = protocolBuilder
            protocolBuilder.show()
        } else if (index == 4) {
            val waitTask = target as WaitTask
            try {
                // An interruption cuts the 8 s sleep short, and the timeout check below still
                // runs.
                Thread.sleep(8000)
            } catch (e: InterruptedException) {
            }
            // If the task already finished, nothing happens. Otherwise the result is set to null,
            // the task is marked finished, and every thread waiting on lockKey is woken. notifyAll
            // needs the monitor, which is why the synchronized block is there.
            if (!waitTask.finished) {
                waitTask.result = null
                waitTask.finished = true
                val lockKey = waitTask.lockKey
                synchronized(lockKey) {
                    (waitTask.lockKey as java.lang.Object).notifyAll()
                }
            }
        } else if (index == 5) {
            (target as LocalServer).releaseServer();
        } else if (index == 6) {
            val connector = target as BleConnector
            try {
                // A null gatt is only logged; the timeout cleanup and the state reporting below
                // still run.
                if (connector.bluetoothGatt == null) {
                   Log.d(
                        "[BLEBluetooth]",
                        "Bluetooth device not connected. mBluetoothGatt = null"
                    );
                } else {
                    val service = connector.bluetoothGatt!!.getService(BleUuids.RX_SERVICE_UUID);
                    if (service == null) {
                        BleConnector.logMessage(">>>enableRXNotification  Rx service not found!<<<<<<<<<");
                        connector.postStateMessage(1004);
                    } else {
                        val characteristic = service.getCharacteristic(
                            BleUuids.TX_CHARACTERISTIC_UUID
                        );
                        if (characteristic == null) {
                            BleConnector.logMessage(">>>>enableRXNotification  Tx characteristic not found!<<<<<<<<");
                            connector.postStateMessage(1004);
                        } else if (characteristic.getProperties() and 0x00000010 != 0) {
                            // Android delivers notifications only after both the local
                            // setCharacteristicNotification call and the write of
                            // ENABLE_NOTIFICATION_VALUE to the descriptor on the device.
                            connector.bluetoothGatt!!.setCharacteristicNotification(
                                characteristic,
                                true
                            );
                            val descriptor = characteristic.getDescriptor(
                                BleConnector.CLIENT_CONFIG_UUID
                            );
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            val writeResult =
                                connector.bluetoothGatt!!.writeDescriptor(
                                    descriptor
                                );
                            // writeDescriptor returns only whether the write was started; the
                            // outcome arrives later through the GATT callback.
                            BleDebugLog.log("writeDescriptor -> $writeResult");
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the GATT calls is logged, and the method goes on to the
                // cleanup below.
                BleDebugLog.logException(e);
            }
            // Removing the pending timeout runnable stops it from firing after the connection has
            // been handled here.
            if (connector.connectTimeoutTask != null) {
                connector.handler.removeCallbacks(connector.connectTimeoutTask!!);
                connector.connectTimeoutTask = null;
            }
            BleDebugLog.log("sendCallbackConnectDeivce  " + (connector.listeners == null));
            if (connector.listeners != null && !connector.listeners!!.isEmpty()) {
                val count = connector.listeners!!.size;
                var index = 0;
                while (index < count) {
                    val listener = connector.listeners!!.get(index);
                    index += 1;
                }
            }
            val device = connector.currentDevice;
            // Type 3 is a dual-mode device; only report it connected once it is bonded
            if (connector.bondInProgress && device != null && device.getType() == 3) {
                BleDebugLog.log("是双模蓝牙");
                // A null adapter yields an empty set, so no state is reported for a dual-mode
                // device in that case.
                val bondedDevices = connector.bluetoothAdapter?.getBondedDevices() ?: emptySet();
                var idx = 0;
                // State 2 is set for each bonded entry whose address matches. If the device is not
                // bonded, no state is set, and connectPending is not checked on this path.
                while (idx < bondedDevices.size) {
                    val bondedDevice = bondedDevices.elementAt(idx);
                    if (bondedDevice.getAddress() ==
                            connector.currentDevice!!.getAddress()
                    ) {
                        BleDebugLog.log("是双模蓝牙 已配对");
                        connector.updateConnectionState(2);
                    }
                    idx += 1;
                }
            } else if (connector.connectPending) {
                connector.updateConnectionState(2);
            }
            // formatMode is reset to 0 at the end of every run of this branch, whatever the GATT
            // outcome.
            DateFormatUtils.formatMode = 0;
        } else if (index == 7) {
            BelriDexActivity.DEFAULT_MODE
            val detectionActivity = target as BelriDexActivity
            // The toast and the status text show the same string, and the progress circle is reset
            // to "0" and 0 percent.
            detectionActivity.showToast(StringRes.measurement_error2);
            detectionActivity.isRunning = true;
            (detectionActivity.mBind as ActivityBelriDexBinding).tvStatus.setText(
                OSportApplication.Companion.getContext()!!.getResources().getString(
                    StringRes.measurement_error2
                )
            );
            (detectionActivity.mBind as ActivityBelriDexBinding).circleProgress.setCenterStr("0");
            (detectionActivity.mBind as ActivityBelriDexBinding).circleProgress.setPercent(0f);
            detectionActivity.setDetectingState(false);
        } else if (index == 8) {
            val adapter = target as NewWeatherAdapter
            val dialog = adapter.progressDialog
            // The dialog may be null; it is dismissed only when it exists and is showing.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss();
            }
        } else {
            // This is the fallback branch for every taskId not handled above.
            val selectActivity = target as WeatherSelectActivity
            if (selectActivity.dialog.isShowing) {
                selectActivity.dialog.dismiss();
            }
        }
    }
}
