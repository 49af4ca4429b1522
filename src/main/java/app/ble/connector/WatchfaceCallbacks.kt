/*
 * Serves as one callback object for many listener interfaces. target holds the object a callback
 * acts on and is cast at each use, and type chooses how accept treats a value. accept updates a
 * Bluetooth helper, a firmware transfer, a GPS sport screen, a cached image list callback or a
 * sync session. Most overrides with one-letter names serve a watch face exchange held in a
 * WatchfaceHolder: they store reply values on its SifliWFService and wake threads waiting on that
 * service's d monitor. A target whose type differs from the one a callback casts to fails with
 * ClassCastException.
 */
package app.ble.connector

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ble.command2.DelayedWriteResponse
import app.callbacks.EventBus
import app.handler.TaggedHandler
import app.debug.BleLogHelper
import app.jaldelor.JaldeLorManager
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.util.Bytes
import com.inuker.bluetooth.library.model.BleGattProfile
import com.dradanor.orunningplus.WatchfaceHolder
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateFormats
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.sifli.serialtransport.serialTransService
import com.sifli.watchfacelibrary.SifliWFService
import com.veepoo.protocol.VPOperateManager
import com.veepoo.protocol.listener.base.IConnectResponse
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.UCropView
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView
import app.dial.writer.DialFileWriter
import event.EventMessage
import transfer.FirmwareTransferOp
import transfer.TransferState
import functions.ValueConsumer
import io.PermissionResultCallback
import logging.Loggers
import io.reactivex.rxjava3.disposables.Disposable
import settings.Settings
import settings.SettingsParser
import steps.StepChangeListener
import sync.SyncSession
import tasks.InstallationTask
import tasks.TaskCompleteListener
import time.TimeProvider
import transforms.SettingsV3Transform
import java.text.SimpleDateFormat
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject

class WatchfaceCallbacks(@JvmField val target: Any?, @JvmField val type: Int) :
    ValueConsumer<Any>, PermissionResultCallback, StepChangeListener, com.crrepa.u1.a_2, TaskCompleteListener,
    HorizontalProgressWheelView.ScrollingListener, IConnectResponse {

    /**
     * Casts o and target according to type. Type 0 expects a Boolean and a BluetoothHelper, 2 a
     * Throwable and a FirmwareTransferOp, 6 a Long time count and a GpsSportActivityHms, and 7 a
     * Throwable and a one-argument function. Every other type expects a Disposable and a
     * SyncSession.
     */
    override fun accept(o: Any) {
        when (this.type) {
            0 -> {
                val enabled = o as Boolean
                val helper = this.target as BluetoothHelper
                Loggers.handler.setLogTag(helper.tag)
                TaggedHandler.logInfo(enabled)
                // Matches the subscriber in BluetoothHelper: when the adapter is reported
                // unusable, the queued pendingRequests are dropped.
                if (!enabled) {
                    helper.pendingRequests.clear()
                }
            }
            2 -> {
                o as Throwable
                val operation = this.target as FirmwareTransferOp
                // The throwable is only cast and not read, so every failure pushes the same
                // TransferState(7, -1) to observers of stateSubject.
                operation.stateSubject.onNext(TransferState(7, -1))
            }
            6 -> {
                val costTime = o as Long
                val sr = this.target as GpsSportActivityHms
                // sportTime is stored first because display mode 2 and the voice check below read
                // it back from the activity.
                sr.sportTime = costTime
                val dateFormat: SimpleDateFormat = DateFormats.dateFormat
                val timeString: String = DateUtils.formatSeconds(costTime.toInt())
                sr.getMBind().mainLayout.timeText.setText(timeString)
                sr.getMBind().mainLayout.timeTextLarge.setText(timeString)
                sr.getMBind().miniLayout.timeText.setText(timeString)
                // currentDisplayMode picks what selectedValueText shows. Mode 1 and any value
                // outside 2..9 both show distanceText.
                val displayMode = sr.currentDisplayMode
                if (displayMode == 1) {
                    sr.getMBind().mainLayout.selectedValueText.setText(sr.distanceText)
                } else if (displayMode == 2) {
                    // Mode 2 formats the sportTime just stored, so it shows the same text as the
                    // three time views.
                    val timeString2 = DateUtils.formatSeconds(sr.sportTime.toInt())
                    sr.getMBind().mainLayout.selectedValueText.setText(timeString2)
                } else if (displayMode == 3) {
                    sr.getMBind().mainLayout.selectedValueText.setText(sr.heartRate.toString())
                } else if (displayMode == 4) {
                    val speedString = DateUtils.formatSpeed(sr.instantSpeed)
                    sr.getMBind().mainLayout.selectedValueText.setText(speedString)
                } else if (displayMode == 5) {
                    // With a non-zero CURR_UNIT preference the speed is scaled by 0.6213712 before
                    // the 0.00 pattern is applied, e.g. 10.0 becomes 6.213712. Modes 6 and 7 scale
                    // avgSpeed and maxSpeed the same way.
                    val displaySpeed = if (SharedPrefsUtils.getInt(
                            "CURR_UNIT",
                            0
                        ) != 0
                    ) {
                        sr.currentSpeed * 0.6213712f
                    } else {
                        sr.currentSpeed
                    }
                    val formattedSpeed = CommonUtils.formatNumber(displaySpeed, "0.00")
                    sr.getMBind().mainLayout.selectedValueText.setText(formattedSpeed)
                } else if (displayMode == 6) {
                    val avgSpeed = if (SharedPrefsUtils.getInt(
                            "CURR_UNIT",
                            0
                        ) != 0
                    ) {
                        sr.avgSpeed * 0.6213712f
                    } else {
                        sr.avgSpeed
                    }
                    val formattedSpeed = CommonUtils.formatNumber(avgSpeed, "0.00")
                    sr.getMBind().mainLayout.selectedValueText.setText(formattedSpeed)
                } else if (displayMode == 7) {
                    val topSpeed = if (SharedPrefsUtils.getInt(
                            "CURR_UNIT",
                            0
                        ) != 0
                    ) {
                        sr.maxSpeed * 0.6213712f
                    } else {
                        sr.maxSpeed
                    }
                    val formattedSpeed = CommonUtils.formatNumber(topSpeed, "0.00")
                    sr.getMBind().mainLayout.selectedValueText.setText(formattedSpeed)
                } else if (displayMode == 8) {
                    // Calories use the 0 pattern, so no decimals are shown, while steps print as a
                    // plain integer.
                    val formattedCalories = CommonUtils.formatNumber(sr.totalCalories, "0")
                    sr.getMBind().mainLayout.selectedValueText.setText(formattedCalories)
                } else if (displayMode == 9) {
                    val steps = sr.totalStep
                    sr.getMBind().mainLayout.selectedValueText.setText(steps.toString())
                } else {
                    sr.getMBind().mainLayout.selectedValueText.setText(sr.distanceText)
                }
                // The voice report fires on the tick where sportTime equals voiceTimeInterval
                // exactly. distanceAlerted then blocks any further report, so it is spoken once
                // per activity.
                if (!sr.distanceAlerted && sr.sportTime == sr.voiceTimeInterval.toLong()) {
                    sr.distanceAlerted = true
                    sr.speakSportStatus(false)
                }
                // When isTrackingEnabled is true, the running totals go to the user manager on
                // every tick. Otherwise an error line is logged on every tick instead.
                if (sr.isTrackingEnabled) {
                    val lock = BleDeviceManager.lock
                    val userManager = AccountManager.getUserManager()
                    userManager.sendSportData(
                        sr.sportTime.toInt(), sr.totalStep,
                        sr.totalDistance, sr.totalCalories,
                        sr.instantSpeed.toInt(), sr.currentSpeed,
                        sr.pacePerKm
                    )
                } else {
                    val logTag = LogTags.tag
                    AppLogger.logError("投屏指令不可用")
                }
            }
            7 -> {
                val error = o as Throwable
                // Clears requesting first, then answers the callback from the image list cached in
                // preferences rather than from the failed request.
                JaldeLorManager.requesting = false
                val logTag = LogTags.tag
                AppLogger.logDebug("key 测试失败 ${error}")
                val saved = SharedPrefsUtils.getString("today_quote_list_image", "")
                val isEmpty = saved == ""
                val callback = this.target as Function1<Any?, Any?>
                // The saved value is read as a bracketed, comma-separated list: "[a,b]" loses its
                // first and last characters and splits into ["a", "b"]. An empty value, or one of
                // two characters or fewer, yields null.
                if (!isEmpty && saved.length > 2) {
                    try {
                        val decodedValue = saved.substring(1, saved.length - 1)
                        val images = decodedValue.split(",")
                        AppLogger.logDebug("getJaldeLorListImage==${decodedValue}")
                        callback.invoke(images)
                    } catch (e5: Exception) {
                        callback.invoke(null)
                    }
                } else {
                    callback.invoke(null)
                }
            }
            else -> {
                // o must be the Disposable handed over at subscription. The session is then marked
                // syncing, with progress and counter reset to 0 and a 0 pushed to progressSubject.
                val disposable = o as Disposable
                Loggers.handler.setLogTag("Fc#Sync")
                TaggedHandler.logInfo()
                val session = this.target as SyncSession
                session.syncing = true
                session.progress = 0
                session.counter.set(0)
                session.progressSubject.onNext(0)
            }
        }
    }

    /**
     * The watch is disconnected whatever the connect code. Code 0 passes a DelayedWriteResponse
     * built with 1 and any other code one built with 2; only that second argument differs between
     * the two cases.
     */
    override fun connectState(code: Int, profile: BleGattProfile?, isOadModel: Boolean) {
        val context = this.target as com.huawei.location.lite.common.chain.e
        if (code == 0) {
            VPOperateManager.getMangerInstance(context.context).disconnectWatch(
                DelayedWriteResponse(context, 1)
            )
        } else {
            VPOperateManager.getMangerInstance(context.context).disconnectWatch(
                DelayedWriteResponse(context, 2)
            )
        }
    }

    override fun c(sent: Int) {
        // SifliWFService.l is reached through the class, so every sent size adds to one running
        // total shared across calls and instances.
        SifliWFService.l += sent
        // The total size is zero here, so this division always throws.
        val progress = SifliWFService.l * 100 / 0
        val watchfaceHolder = this.target as WatchfaceHolder
        val sifliService = watchfaceHolder.service as SifliWFService
        // The progress goes out as a local broadcast with the service as context, so only
        // receivers registered with LocalBroadcastManager in this process get it.
        val intent = Intent("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
        intent.putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", progress)
        LocalBroadcastManager.getInstance(sifliService).sendBroadcast(intent)
    }

    /**
     * Only code 4 is handled, and then data must be non-null, since !! throws otherwise. The first
     * byte selects the handler, and any first byte not listed below is ignored.
     */
    override fun a(code: Int, data: ByteArray?) {
        if (code == 4) {
            val bytes = data!!
            when (bytes[0].toInt()) {
                1 -> {
                    // First bytes 1, 3, 5 and 7 pass the whole packet, header byte included, to
                    // static SifliWFService functions together with the service.
                    SifliWFService.b((this.target as WatchfaceHolder).service as SifliWFService, bytes)
                }

                3 -> {
                    SifliWFService.c((this.target as WatchfaceHolder).service as SifliWFService, bytes)
                }

                5 -> {
                    SifliWFService.d((this.target as WatchfaceHolder).service as SifliWFService, bytes)
                }

                7 -> {
                    SifliWFService.e((this.target as WatchfaceHolder).service as SifliWFService, bytes)
                }

                9 -> {
                    val sifliService = (this.target as WatchfaceHolder).service as SifliWFService
                    Log.d("wf-service", "processWatchfaceTotalEndRsp")
                    // The value m_2.b derives from the packet at offset 2 is stored in e before
                    // notifyAll, so the thread woken on d finds it already set.
                    sifliService.e = com.crrepa.v1.m_2.b(bytes, 2).toInt()
                    // notifyAll must run while holding the monitor of the object it is called on,
                    // or it throws IllegalMonitorStateException; that is why it sits inside
                    // synchronized on the same d.
                    synchronized(sifliService.d) {
                        (sifliService.d as Object).notifyAll()
                    }
                }

                10 -> {
                    val sifliService = (this.target as WatchfaceHolder).service as SifliWFService
                    sifliService.e = com.crrepa.v1.m_2.b(bytes, 2).toInt()
                    sifliService.i = com.crrepa.v1.m_2.a(bytes, 4)
                    Log.i("wf-service", "receive lose check + ${sifliService.e}, index ${sifliService.i}")
                    // A stored value of 8 wakes the waiters without replying. Any other value is
                    // first answered with a 4-byte response and then wakes them.
                    if (sifliService.e == 8) {
                        Log.e("wf-service", "remote abort")
                        synchronized(sifliService.d) {
                            (sifliService.d as Object).notifyAll()
                        }
                    } else {
                        Log.d("wf-service", "sendWatchfaceLoseCheckRsp")
                        // The reply is four bytes filled by two m_2.b calls, one given 11 with
                        // offset 0 and one given 0 with offset 2, then passed to
                        // serialTransService.d through the channel's service.
                        val rsp = ByteArray(4)
                        com.crrepa.v1.m_2.b(11, rsp, 0)
                        com.crrepa.v1.m_2.b(0, rsp, 2)
                        val channel = sifliService.b
                        serialTransService.d(channel.service, rsp, 4, 4, 0)
                        synchronized(sifliService.d) {
                            (sifliService.d as Object).notifyAll()
                        }
                    }
                }

                14 -> {
                    val sifliService = (this.target as WatchfaceHolder).service as SifliWFService
                    // Stores the value from offset 2, logs it and hands it to the service's a, all
                    // before waking the waiters.
                    sifliService.e = com.crrepa.v1.m_2.b(bytes, 2).toInt()
                    Log.d("wf-service", "processWatchfaceInfoCheck ${sifliService.e}")
                    sifliService.a("processWatchfaceInfoCheck: ${sifliService.e}")
                    synchronized(sifliService.d) {
                        (sifliService.d as Object).notifyAll()
                    }
                }
            }
        }
    }

    /**
     * State changes reported here are ignored.
     */
    override fun b(state: Int) {
    }

    override fun a(state: Int) {
        // u.c is tested and cleared before the unbind, so a second state 0 skips both
        // unbindService and stopService.
        if (state == 0) {
            Log.d("wf-service", "disconnect close")
            val holder = this.target as WatchfaceHolder
            val u = (holder.service as SifliWFService).a.service
            if (u.c) {
                u.c = false
                u.unbindService(u.k)
                u.stopService(Intent(u, serialTransService::class.java))
            }
        }
    }

    override fun onPermissionsResult(
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>,
        allGranted: Boolean
    ) {
        // Acts only when every permission was granted. With a connected device it opens
        // CameraActivity with isPhoneOPen set to true; otherwise it posts a BLUETOOTH_NOT_CONNECT
        // EventMessage. If any permission is denied, nothing happens.
        if (allGranted) {
            val context = this.target as FragmentActivity
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra("isPhoneOPen", true)
            val lock = BleDeviceManager.lock
            if (AccountManager.getUserManager().isConnected()) {
                context.startActivity(intent)
            } else {
                val event = EventBus.getDefault()
                val msg = EventMessage()
                msg.action = "BLUETOOTH_NOT_CONNECT"
                event.post(msg)
            }
        }
    }

    override fun onComplete(task: InstallationTask) {
        // Counts the latch down once per finished task, whatever the task's outcome. A thread
        // awaiting the latch resumes after as many completions as its initial count.
        val latch = this.target as CountDownLatch
        latch.countDown()
    }

    /**
     * Only settings_version 3 gets SettingsV3Transform. Any other version logs an error and parses
     * with DialFileWriter(16), and both parsers receive target as the TimeProvider. A missing or
     * non-integer settings_version makes getInt throw JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val i = json.getInt("settings_version")
        val transform: SettingsParser = if (i != 3) {
            val tag = "FirebaseCrashlytics"
            Log.e(
                tag,
                "Could not determine SettingsJsonTransform for settings version $i. Using default settings values.",
                null as Throwable?
            )
            DialFileWriter(16)
        } else {
            SettingsV3Transform(16)
        }
        val timeProvider = this.target as TimeProvider
        return transform.parse(timeProvider, json)
    }

    /**
     * The crop view of the uCrop screen in `target`. The served uCrop's screen extends the support
     * library's AppCompatActivity, so it is reached as a plain Activity.
     */
    private fun cropViewOf(activity: Any?): GestureCropImageView =
        (activity as android.app.Activity).findViewById<UCropView>(com.yalantis.ucrop.R.id.ucrop).cropImageView

    override fun onScroll(delta: Float, totalDistance: Float) {
        // Each 42 units of scroll rotate the crop image by one degree about the crop rectangle's
        // centre: a delta of 84 turns it 2 degrees. The crop view tells the screen the new angle,
        // which shows it with one decimal place, e.g. "-90.0°".
        cropViewOf(this.target).postRotate(delta / 42.0f)
    }

    /**
     * Only an MTU of 23 is logged; every other value returns at once with no effect.
     */
    override fun d(mtu: Int) {
        if (mtu != 23) {
            return
        }
        val tag = "wf-service"
        Log.d(tag, "onSerialMTUChangeResult use short packet")
    }

    /**
     * When a drag ends, the image is moved back to cover the crop bounds, and the true argument
     * animates that move.
     */
    override fun onScrollEnd() {
        cropViewOf(this.target).setImageToWrapCropBounds(true)
    }

    /**
     * A new drag first stops animations still running from the last onScrollEnd, before rotation
     * resumes.
     */
    override fun onScrollStart() {
        cropViewOf(this.target).cancelAllAnimations()
    }

    override fun onStepChanged(steps: Int) {
        val logTag = LogTags.tag
        val context = this.target as GpsSportActivity
        // Logs the stored total beside the new reading before deciding whether to keep it.
        BleLogHelper.logIntPair(context.totalStep, steps, "stepChanged  ", " ")
        // Only a positive count updates the display and totalStep, so a reading of 0 or below
        // leaves both unchanged.
        if (steps > 0) {
            context.updateStepCount(steps)
            context.totalStep = steps
        }
    }

    /**
     * Only wakes threads waiting on the service's d monitor, without storing a reply value first
     * as the packet handlers do.
     */
    override fun a() {
        val context = this.target as WatchfaceHolder
        val sifliService = context.service as SifliWFService
        synchronized(sifliService.d) {
            (sifliService.d as Object).notifyAll()
        }
    }

    override fun e(size: Int) {
        val context = this.target as WatchfaceHolder
        val service = context.service as SifliWFService
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun fromBytes(input: ByteArray?, access: SecretKeyAccess?): WatchfaceCallbacks {
            // A null access is rejected with NullPointerException. Otherwise Bytes.copyFrom(input)
            // becomes target, with type 11.
            if (access == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return WatchfaceCallbacks(Bytes.copyFrom(input), 11)
        }
    }

    // The third argument is not used.
    constructor(type: Int, target: Any?, extra: Any?) : this(target, type)
    constructor() : this(ArrayList<Any?>(), 3)
}
