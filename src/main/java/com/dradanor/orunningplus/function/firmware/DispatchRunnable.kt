/*
 * Bundles many unrelated short actions into one Runnable: the constructor stores a target and an
 * integer type, and run casts target to the class that type's branch needs and acts on it. Most
 * branches are one-off UI steps, such as toasts, dismissing dialogs, showing or hiding views and
 * refreshing lists. Others send a BLE bind command, reconnect a DFU device, post ECG data or save
 * a key map. Type 23 is a long-running worker that executes queued operations one after another
 * until its queue stops, then drains what is left. Callers must pair each type with the matching
 * target class.
 */
package com.dradanor.orunningplus.function.firmware

import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import ads.DefaultAdsRequestStrategyNoAdService
import adtasks.DefaultAdsRequestStrategyNoAdServiceConsumer
import app.callbacks.EventDispatcher
import camera.PreviewHolder
import com.google.android.gms.internal.measurement.z3_2
import com.huawei.riemann.location.gwivdr.utils.InputFreqCheckThread
import com.huawei.riemann.location.gwivdr.utils.KeepAliveManager
import com.jieli.component.utils.ComponentUtilsAliases
import com.journeyapps.barcodescanner.CameraPreview
import com.kct.command.BLEBluetoothManager
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivityCameraBinding
import com.dradanor.orunningplus.databinding.ActivityInitializeRunningBinding
import com.dradanor.orunningplus.function.businessCard.WechatBusinessCardActivity
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.DeviceDisplayActivity
import com.dradanor.orunningplus.function.main.limitRemind.AddLimitRemindActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity
import com.dradanor.orunningplus.function.sportPush.SportPushSeatActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.FunDoDeviceManager
import com.dradanor.orunningplus.service.BleService
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.superbanner.SuperBanner
import com.dradanor.orunningplus.view.superbanner.`SuperBanner$executeDelayedTask$1`
import event.EventMessage
import executors.TaskExecutor
import bleutils.ByteHexUtils as HexUtils
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.PriorityBlockingQueue
import keys.KeysSerializer
import keystore.KeyFileStore
import keystore.KeyMap
import kotlin.jvm.internal.Ref
import logging.LogHelper
import notify.CheckedStateListener
import notify.ReminderDialogListener
import queue.OperationQueue
import queue.QueueEntry
import res.StringRes
import app.planui.listeners.DelayedInitThread
import rxble.ConnectionHolder
import sync.Latch
import toggle.ToggleState
import trace.Tracer
import tracing.TraceConfig
import transfer.TransferState

/** Runs one of several small tasks on [target], chosen by [type]. */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    /**
     * Wraps a plain lambda as type 12, whose branch just invokes it.
     */
    constructor(function: () -> Unit) : this(function, 12)

    /**
     * target is cast to the class the chosen branch expects, so a target that does not match its
     * type throws ClassCastException here; any type outside 0 to 28 falls to the KeepAliveManager
     * branch.
     */
    override fun run() {
        when (type) {
            // Shows the network error text as a long toast on the firmware update screen.
            0 -> {
                val act = target as FirmwareUpdateActivity
                Toast.makeText(
                    act,
                    ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.network_error, "getString(...)"),
                    Toast.LENGTH_LONG
                ).show()
            }

            1 -> {
                val act = target as MainActivity
                // Each dialog is dismissed only if it exists and is showing, so running this with
                // nothing open does nothing.
                if (act.agpsDialog?.isShowing == true) act.agpsDialog?.dismiss()
                if (act.agpsPopup?.getaAgpsPopup()?.isShowing == true) act.agpsPopup?.getaAgpsPopup()?.dismiss()
            }

            2 -> (target as DialContainerFragment).refreshDialFragment()
            3 -> (target as SportPushSeatActivity).progressDialog?.dismiss()
            4 -> (target as BleDeviceManager).isConnecting = false
            5 -> {
                GeoLogUtils.debug("发送绑定指令............")
                val mac = ComponentUtilsAliases.h()
                val devicemanager = target as FunDoDeviceManager

                // Nothing is sent while the device manager is disconnected. Both paths parse the
                // stored DEVICE_MAC, which defaults to twelve zeros, with HexUtils.parse and pack
                // it with a second address into a bind command.
                if (devicemanager.isConnected) {
                    // An empty result from ComponentUtilsAliases.h() sends the bind command with "FF:FF:FF:FF:FF:FF"
                    // in its place.
                    if (mac != "") {
                        val bindtByte: ByteArray =
                            BLEBluetoothManager.BLE_COMMAND_a2d_setBindDevice_pack(
                                HexUtils.parse(SharedPrefsUtils.getV("DEVICE_MAC", "000000000000")),
                                mac
                            )
                        devicemanager.sendData(bindtByte)
                    } else {
                        val bindtByte: ByteArray =
                            BLEBluetoothManager.BLE_COMMAND_a2d_setBindDevice_pack(
                                HexUtils.parse(SharedPrefsUtils.getV("DEVICE_MAC", "000000000000")),
                                "FF:FF:FF:FF:FF:FF"
                            )
                        devicemanager.sendData(bindtByte)
                    }
                }
            }

            6 -> {
                LogHelper.log("重新连接至DFU设备   ", (target as BluetoothDevice).name)
                // target is already smart-cast to BluetoothDevice by the cast above; a null device
                // name is passed as an empty string.
                AccountManager.getConnectionManager().connDevice(target.address, target.name ?: "")
            }

            // Wraps the IntArray in an event tagged ECG_INFO_DATA and posts it through the
            // EventDispatcher instance.
            7 -> EventDispatcher.getInstance().post(EventMessage("ECG_INFO_DATA", target as IntArray))
            8 -> (target as BleService).reconnectTimer.start()
            9 -> {
                val dialog = target as CommonDialog
                CommonDialog.onDelayElapsed(dialog)
            }

            10 -> {
                val dialog = target as CommonDialog
                CommonDialog.onDelayElapsed(dialog)
            }

            11 -> {
                val banner = target as SuperBanner
                `SuperBanner$executeDelayedTask$1`.execute(banner)
            }

            12 -> (target as () -> Unit).invoke()
            13 -> {
                val frag = target as VallaTiaFragment
                // Replaces the adapter's contents with todayItems; nothing happens if the adapter
                // has not been set.
                frag.adapter?.setNewData(frag.todayItems)
            }

            14 -> (target as ScrollView).fullScroll(View.FOCUS_DOWN)
            15 -> {
                val act = target as NotifiManagerActivity
                // The tip dialog is shown only while NOTIFICATION_CHANGE_X reads false, which is
                // also the default when it was never stored.
                val isHideCard = SharedPrefsUtils.getBoolean("NOTIFICATION_CHANGE_X", false)
                if (!isHideCard) {
                    val dialog = CommonDialog()
                        .setShowCB(true).setTitleText(OSportApplication.getContext().resources.getString(StringRes.reminder)).setMessageText(
                            OSportApplication.getContext().resources.getString(StringRes.notification_x_tip)
                        ).setSingleButton(true)
                        .setPositiveText(OSportApplication.getContext().resources.getString(StringRes.ok))
                    dialog.setCheckBoxText(OSportApplication.getContext().resources.getString(StringRes.do_not_remind))
                    // A non-empty theme text colour is parsed with Color.parseColor, which throws
                    // on a malformed string. An empty colour falls back to white.
                    if (act.getThemeColor()?.globalTextColor != null) {
                        val positiveColor = act.getThemeColor()?.globalTextColor
                        dialog.setPositiveTextColor(
                            if ("" != positiveColor && !TextUtils.isEmpty(
                                    positiveColor
                                )
                            ) Color.parseColor(
                                positiveColor!!
                            ) else Color.WHITE
                        )
                        val checkBoxColor = act.getThemeColor()?.globalTextColor
                        dialog.setCheckBoxTextColor(
                            if ("" != checkBoxColor && !TextUtils.isEmpty(
                                    checkBoxColor
                                )
                            ) Color.parseColor(
                                checkBoxColor!!
                            ) else Color.WHITE
                        )
                    }
                    // One BooleanRef is shared by both listeners, so the checkbox state recorded
                    // by CheckedStateListener is what ReminderDialogListener sees when a button is
                    // clicked.
                    val isCheckd = Ref.BooleanRef()
                    dialog.setOnonCheckBoxListener(CheckedStateListener(isCheckd))
                    dialog.setOnClickBottomListener(ReminderDialogListener(dialog, isCheckd))
                    dialog.show(act.supportFragmentManager, "notificationChangeXDialog")
                }
            }

            16 -> {
                // Hands the service, wrapped as consumer kind 11, to its executor, which must be a
                // TaskExecutor or the cast throws.
                val service = target as DefaultAdsRequestStrategyNoAdService
                (service.executor as TaskExecutor).execute(
                    DefaultAdsRequestStrategyNoAdServiceConsumer(service, 11)
                )
            }

            17 -> (target as DeviceDisplayActivity).dialog?.dismiss()
            18 -> {
                // Swaps the content for the loading layout before DelayedInitThread of kind 0
                // starts on the activity.
                val act = target as InitializeRunningActivity
                (act.getMBind() as ActivityInitializeRunningBinding).loadingLayout.visibility = View.VISIBLE
                (act.getMBind() as ActivityInitializeRunningBinding).contentLayout.visibility = View.GONE
                DelayedInitThread(act, 0).start()
            }

            19 -> {
                val act = target as WechatBusinessCardActivity
                act.showToast(
                    ComponentUtilsAliases.j(OSportApplication.Companion, StringRes.businesscard_update_complete, "getString(...)")
                )
            }

            20 -> {
                val act = target as AddLimitRemindActivity
                // Leaves only the first of the six type checkboxes checked; checkboxes that are
                // null are skipped.
                act.typeOneCheckBox?.setChecked(true)
                act.typeTwoCheckBox?.setChecked(false)
                act.typeThreeCheckBox?.setChecked(false)
                act.typeFourCheckBox?.setChecked(false)
                act.typeFiveCheckBox?.setChecked(false)
                act.typeSixCheckBox?.setChecked(false)
            }

            21 -> {
                val act = target as CameraActivity
                (act.getMBind() as ActivityCameraBinding).previewCover.visibility = View.INVISIBLE
            }

            // The display turned: the scanner restarts its preview (the library's private
            // rotationChanged, done here through its public pause and resume).
            22 -> ((target as PreviewHolder).preview as CameraPreview).let {
                // The restart happens only for an active preview; an inactive preview is left
                // alone.
                if (it.isPreviewActive) {
                    it.pause()
                    it.resume()
                }
            }
            23 -> {
                // Worker loop for the operation queue: it runs until isRunning turns false, so the
                // thread running this branch stays blocked for the queue's whole life.
                val opQueue = target as OperationQueue

                while (opQueue.isRunning) {
                    try {
                        // take blocks until an entry is available and yields the head by the
                        // queue's priority ordering.
                        val entry = (opQueue.queue.items as PriorityBlockingQueue<*>).take() as QueueEntry
                        val operation = entry.operation
                        val from = System.currentTimeMillis()
                        val tracer = TraceConfig.tracer
                        tracer.tag("Fc#Operation")
                        // The start log and the final log both carry the operation's class name
                        // and identity hash, which tie the records of one run together.
                        Tracer.log(arrayOf<Any>(operation.javaClass.simpleName, System.identityHashCode(operation)))
                        tracer.tag("Fc#Operation")
                        Tracer.logStart(arrayOf<Any>(operation.javaClass.simpleName, System.identityHashCode(operation)))
                        // The latch is awaited before the next take, so only one operation runs at
                        // a time; its elapsed time to - from, for example 1500 - 1200 = 300 ms, is
                        // logged afterwards.
                        val latch = Latch(27)
                        entry.run(latch, opQueue.scheduler)
                        latch.await()
                        val to = System.currentTimeMillis()
                        tracer.tag("Fc#Operation")
                        Tracer.log(
                            arrayOf<Any>(
                                operation.javaClass.simpleName,
                                System.identityHashCode(operation),
                                to - from
                            )
                        )
                    } catch (ignored: InterruptedException) {
                        // An interrupt while waiting rechecks isRunning under the queue's lock: if
                        // it is still running, the interrupt is logged and the loop continues;
                        // otherwise the loop ends.
                        val running = synchronized(opQueue) { opQueue.isRunning }
                        if (running) {
                            TraceConfig.tracer.tag("Fc#OperationQueue")
                            Tracer.logInterrupted()
                            continue
                        }
                        break
                    }
                }

                // Fail every operation still waiting once the queue stops
                synchronized(opQueue) {
                    // Entries are polled under the queue's lock and each one's emitter receives
                    // disconnectionException; a null poll result is skipped.
                    while (!(opQueue.queue.items as PriorityBlockingQueue<*>).isEmpty()) {
                        val entry = (opQueue.queue.items as PriorityBlockingQueue<*>).poll() as QueueEntry?
                        if (entry != null) {
                            entry.emitter.b(opQueue.disconnectionException)
                        }
                    }
                }
                TraceConfig.tracer.tag("Fc#OperationQueue")
                // Logs logArgs after the drain, once no waiting entry remains.
                Tracer.log(opQueue.logArgs)
            }

            24 -> {
                val connection = target as ConnectionHolder
                connection.connection = null
                connection.callback = null
            }

            25 -> {
                val serializer = target as KeysSerializer
                serializer.pendingTask.set(null)
                var newData: Map<String, String>? = null
                // The map is copied only if keysRef is marked, and the mark is cleared in the same
                // locked block, so a second run with no new mark writes nothing.
                synchronized(serializer) {
                    val keysRef = serializer.keysRef
                    if (keysRef.isMarked) {
                        val keyMap = keysRef.reference as KeyMap
                        synchronized(keyMap) {
                            // The copy is made under the KeyMap's own lock and wrapped
                            // unmodifiable, so the write below works on a fixed snapshot.
                            newData =
                                Collections.unmodifiableMap(
                                    HashMap(
                                        keyMap.entries
                                    )
                                )
                        }
                        keysRef.set(keysRef.reference as KeyMap, false)
                    }
                }
                val data = newData
                // The file write runs outside both locks, only when a snapshot was taken, and
                // passes serializer.writeFlag.
                if (data != null) {
                    val store = serializer.store as z3_2
                    (store.b as KeyFileStore).write(store.d as String, data, serializer.writeFlag)
                }
            }

            26 -> {
                val n = target as ToggleState
                val prevEnabled = n.enabled
                // enabled stays true only if it was true and blocked is false: true with unblocked
                // gives true, true with blocked gives false, and false stays false.
                n.enabled = prevEnabled && !n.blocked
            }

            27 ->
                TransferState.setBusy((target as Tracer).owner as TransferState, false)

            28 -> InputFreqCheckThread.a(target as InputFreqCheckThread)

            else -> KeepAliveManager.a(target as KeepAliveManager)
        }
    }
}
