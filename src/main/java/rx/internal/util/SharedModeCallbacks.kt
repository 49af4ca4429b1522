/*
 * Bundles many unrelated callback roles into one class. Its behaviour depends on the untyped
 * target it holds and, for accept and reportWifiScanFailure, on the mode number. Most methods cast
 * target to the single type they work on, so an instance only suits the methods that match how it
 * was built, and a mismatched call fails at that cast. The int-only constructor builds target
 * itself: mode 18 gets the code table read by expandAndFilter, and every other mode gets an empty
 * HashSet that addScope fills. Beyond target and mode the class keeps no state, so call order
 * matters only inside the objects reached through target.
 */
package rx.internal.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import ble.FcConnector
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.LogTags
import com.veepoo.protocol.listener.base.IUpdateSdkResponse
import com.veepoo.protocol.model.datas.UserDateInfo
import com.yalantis.ucrop.UCropActivity
import app.ble.connector.BaseBleConnector
import core.ItemSource
import com.google.crypto.tink.subtle.EngineWrapper as ProviderInstanceFactory
import crypto.TempQueryCallback
import events.StatusEvent
import rxcallbacks.Func
import rxcallbacks.Action as Task
import app.listeners.GpsSportTextTask
import com.dradanor.orunningplus.utils.LogUtil
import app.handler.TaggedHandler
import media.EcgSamplesAlt
import message.Message2
import music.MediaKeyController
import reactive.ClickListenerAdapter
import reactive.ItemConsumer
import res.StringRes
import app.quote2.RetryDelayFunction
import scan.ScanController
import session.LocationCallbackHolder
import sport.ProgressListener
import state.StoppedMode
import status.DeviceState
import status.StatusMonitor
import support.ValueProvider
import sync.MessageListener
import sync.SubscribeHandlers
import app.map.track.GpsMultiListener
import logging.Logger as LogRoot
import watch.DateUtils
import watch.DeviceDataSync
import watch.ObjectSerializer
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Neither field is checked at construction, so pairing a mode or method with the wrong target type
 * only shows up later as a ClassCastException inside the called method.
 */
class SharedModeCallbacks(@JvmField val target: Any?, @JvmField val mode: Int) : Func<Any?, Any?>, ValueProvider, ItemConsumer, ClickListenerAdapter, ProgressListener, IUpdateSdkResponse, TempQueryCallback, ItemSource {

    /**
     * Mode 11 is none of accept's explicit cases (4, 5, 8, 10), so accept on such an instance
     * takes its else branch.
     */
    constructor(connector: FcConnector) : this(
        target = connector,
        mode = 11
    )

    constructor(mode: Int) : this(
        target = when (mode) {
            // Each entry has the form (index + 1) * 10 + (field position + 1) as built by
            // expandAndFilter; for example 11 stands for a nonzero field 0 in the first value, and
            // 64 for a nonzero field 3 in the sixth.
            18 -> intArrayOf(
                11, 12, 13, 14, 21, 22,
                23, 33, 34, 42, 52, 63, 64
            )

            else -> HashSet<Any>()
        },
        mode = mode
    )

    // Splits each value into four 2-bit fields and keeps the resulting codes found in the lookup table
    @JvmName("a")
    fun expandAndFilter(sourceValues: IntArray): IntArray {
        // Returning here also skips the cast of target, so empty input works on any instance.
        if (sourceValues.isEmpty()) {
            return IntArray(0)
        }

        val expandedList = mutableListOf<Int>()

        for ((index, originalValue) in sourceValues.withIndex()) {
            // The input position sets the hundreds, e.g. index 0 gives 100 and index 5 gives 600.
            val baseTens = (index + 1) * 100
            val subValues = IntArray(4) { i ->
                val mask = when (i) {
                    // -64 keeps every bit from bit 6 upward, so field 0 is just bits 7–6 only for
                    // values 0..255; larger or negative inputs carry extra high bits into it,
                    // because shr keeps the sign.
                    0 -> -64
                    1 -> 0x30
                    2 -> 0x0C
                    3 -> 0x03
                    else -> 0
                }
                // Shifts are 6, 4, 2 and 0, bringing each 2-bit field down to the range 0..3.
                val shift = 6 - 2 * i
                val subValue = (originalValue and mask) shr shift

                // A field of at most 3 never reaches the tens digit, so code / 10 equals (index +
                // 1) * 10 + unit, and only whether the field is nonzero and where it sits decides
                // the match. Example: index 0, value 64 gives field 0 = 1, code 100 + 1 + 10 =
                // 111, tens 11; the other three fields are 0, giving 100 and tens 10.
                val unit = if (subValue == 0) 0 else i + 1
                baseTens + subValue + unit * 10
            }

            for (subValue in subValues) {
                // This needs the mode-18 IntArray target. Matches are added in input order and
                // then field order, and no table entry lies above 64, so values at index 6 or
                // later never contribute.
                if ((target as IntArray).any { it == subValue / 10 }) {
                    expandedList.add(subValue / 10)
                }
            }
        }

        // Also covers input whose fields are all zero or that has no table entry, e.g. [0] yields
        // only tens 10, which is absent from the table.
        if (expandedList.isEmpty()) {
            return IntArray(0)
        }

        val result = IntArray(expandedList.size)
        for (i in expandedList.indices) {
            result[i] = expandedList[i]
        }

        return result
    }

    /**
     * Dispatches on mode; each branch casts p0 to its own expected type (Throwable, Boolean, Long
     * or Message2), and any mode other than 4, 5, 8 or 10 falls to the media handling in the else
     * branch.
     */
    override fun accept(p0: Any) {
        when (mode) {
            // On an ECG replay error the activity's currentIndex is reset to 0 before the trace is
            // printed.
            4 -> {
                val throwable = p0 as Throwable
                val tag = LogTags.TAG
                AppLogger.info("心电播放错误 $throwable")
                (target as EcgReplayActivity).currentIndex = 0
                throwable.printStackTrace()
            }
            5 -> {
                // Only a true value acts; false does nothing.
                if (p0 as Boolean) {
                    val manager = target as BaseBleConnector
                    // Locking the connector keeps the read of connectedDevice and the follow-up
                    // updates together with respect to other code that locks the same object.
                    synchronized(manager) {
                        val connectedDevice = manager.connectedDevice
                        if (connectedDevice != null) {
                            LogRoot.handler.tag(manager.logTag)
                            TaggedHandler.log(manager.connectionMode)
                            // In stopped mode the connector is only logged; otherwise
                            // pendingDisconnect is cleared before updateDevice is called with the
                            // same device read above.
                            if (manager.connectionMode is StoppedMode) {
                                LogRoot.handler.tag(manager.logTag)
                                TaggedHandler.log()
                            } else {
                                LogRoot.handler.tag(manager.logTag)
                                TaggedHandler.log(connectedDevice.macAddress)
                                manager.pendingDisconnect = false
                                manager.updateDevice(connectedDevice)
                            }
                        }
                    }
                }
            }
            8 -> {
                val activity = target as GpsSportActivity
                // p0 is the tick number, so ticks 0, 1, 2, 3 give v1 = 3, 2, 1, 0. Ticks above 3
                // give negative values that match neither branch below.
                val v1 = 3 - (p0 as Long)
                val tag = LogTags.TAG
                AppLogger.info("doOnNext: index = $v1")
                val valueOf = v1.toString()
                // At zero the "go" string is spoken and posted with flag 0 instead of a digit.
                if (v1 == 0L) {
                    val speechText = activity.getString(StringRes.gpssport_go)
                    GpsSportActivity.speakText(activity, speechText)
                    (activity.mBind as ActivityGpsSportBinding).countdownLayout.countdownText.post(GpsSportTextTask(activity, speechText, 0))
                }
                val range = 1..3
                // For 3, 2 and 1 the digit itself is spoken and posted with flag 1; post queues
                // the text task on the view's message queue.
                if (range.first <= v1 && v1 <= range.last) {
                    GpsSportActivity.speakText(activity, valueOf)
                    (activity.mBind as ActivityGpsSportBinding).countdownLayout.countdownText.post(GpsSportTextTask(activity, valueOf, 1))
                }
            }
            10 -> {
                // The cast only checks the type; the message content is not used in this branch.
                p0 as Message2
                val listener = target as MessageListener
                val disposable = listener.disposable
                // The previous subscription is disposed first and the new one stored in its place,
                // so each message leaves at most one subscription from this branch held on the
                // listener.
                if (disposable != null) {
                    disposable.dispose()
                }
                listener.disposable = listener.source.observe(listener)
                    .retryWhen(RetryDelayFunction(3000L, GpsMultiListener(18)))
                    .subscribe(SubscribeHandlers.NEXT, SubscribeHandlers.ERROR)
            }
            else -> {
                // Types 31..36 are key and volume commands that need samples.keyController, 52
                // pushes a copy of the metadata, and 51 pushes the playback state; any other type
                // is ignored.
                val message = p0 as Message2
                var mediaMetadataCompat: MediaMetadataCompat? = null

                val samples = target as EcgSamplesAlt
                val functionType = message.type

                if (functionType in 31..36) {
                    // When keyController is null, types 31..36 do nothing at all.
                    val keyController = samples.keyController as MediaKeyController?

                    keyController?.let { controller ->
                        when (functionType) {
                            31 -> {
                                LogRoot.handler.tag("Fc#MediaMusic")
                                TaggedHandler.log()

                                val sessionToken =
                                    samples.callbackHolder as LocationCallbackHolder?

                                val token =
                                    sessionToken?.let {
                                        (it.mediaController as android.support.v4.media.session.MediaControllerCompat?)
                                    }

                                // Holds PlaybackStateCompat's state value, or stays null when
                                // there is no holder, controller or playback state.
                                var isPlaying: Int? = null

                                token?.let {
                                    val playbackState = it.playbackState
                                    playbackState?.let { state ->
                                        isPlaying = state.state
                                    }

                                    LogRoot.handler.tag("Fc#Media")
                                    TaggedHandler.log()

                                    // State 3 or 6 sends key 127 and state 2 sends key 126. Each
                                    // return leaves accept at once, because let is inline, so the
                                    // fallback key 85 below is not sent as well.
                                    if (isPlaying != null && isPlaying == 3 || isPlaying != null && isPlaying == 6) {
                                        controller.sendMediaKey(127)
                                        return

                                    } else if (isPlaying != null && isPlaying == 2) {
                                        controller.sendMediaKey(126)
                                        return
                                    }
                                } ?: run {
                                    LogRoot.handler.tag("Fc#Media")
                                    TaggedHandler.log()
                                }

                                // Reached when there is no session controller, no playback state,
                                // or a state other than 2, 3 or 6.
                                controller.sendMediaKey(85)
                            }

                            32 -> {
                                LogRoot.handler.tag("Fc#MediaMusic")
                                TaggedHandler.log()
                                controller.sendMediaKey(87)

                            }
                            33 -> {
                                LogRoot.handler.tag("Fc#MediaMusic")
                                TaggedHandler.log()
                                controller.sendMediaKey(88)
                            }

                            34 -> {
                                LogRoot.handler.tag("Fc#MediaMusic")
                                TaggedHandler.log()
                                // Types 34 and 35 differ only in the sign of the first argument: 1
                                // here, -1 for 35.
                                controller.audioManager.adjustVolume(1, 1)
                            }

                            35 -> {
                                LogRoot.handler.tag("Fc#MediaMusic")
                                TaggedHandler.log()
                                controller.audioManager.adjustVolume(-1, 1)
                            }

                            36 -> {
                                LogRoot.handler.tag("Fc#MediaMusic")
                                TaggedHandler.log()

                                val audioManager = controller.audioManager
                                val ringerMode = audioManager.ringerMode
                                LogRoot.handler.tag("Fc#Media")
                                TaggedHandler.log(ringerMode)

                                // With ringer mode 0 nothing is changed. Otherwise the current
                                // mute flags of streams 2 and 3 are stored on the controller
                                // first, and the condition below reads them.
                                if (ringerMode != 0) {
                                    controller.ringMuted = audioManager.isStreamMute(2)
                                    controller.musicMuted = audioManager.isStreamMute(3)

                                    LogRoot.handler.tag("Fc#Media")
                                    TaggedHandler.log(
                                        controller.ringMuted,
                                        controller.musicMuted
                                    )

                                    // Changes are skipped only when both streams are already muted
                                    // and the ringer mode is already 1. In every other case the
                                    // old ringer mode is stored on the controller before streams 2
                                    // and 3 are adjusted with -100 and the ringer mode is set to
                                    // 1.
                                    if (!controller.ringMuted || !controller.musicMuted || ringerMode != 1) {
                                        controller.savedRingerMode = ringerMode
                                        audioManager.adjustStreamVolume(
                                            2,
                                            -100,
                                            0
                                        )
                                        audioManager.adjustStreamVolume(
                                            3,
                                            -100,
                                            0
                                        )
                                        audioManager.ringerMode = 1
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // If the holder or its media controller is missing nothing is called; if only
                    // the metadata is missing, updateMetadata still runs, with null.
                    if (functionType == 52) {
                        LogRoot.handler.tag("Fc#MediaMusic")
                        TaggedHandler.log()

                        val sessionToken = samples.callbackHolder as LocationCallbackHolder?

                        sessionToken?.let { holder ->
                            val controller = holder.mediaController as android.support.v4.media.session.MediaControllerCompat?
                            if (controller != null) {
                                val metadata = controller.metadata
                                if (metadata != null) {
                                    // The metadata is written to a Parcel and read back to get a
                                    // separate instance. setDataPosition(0) must come before
                                    // createFromParcel, or reading would start after the written
                                    // data; the parcel is recycled once the copy exists.
                                    val creator: Parcelable.Creator<MediaMetadataCompat> = MediaMetadataCompat.CREATOR
                                    val parcel = Parcel.obtain()
                                    metadata.writeToParcel(parcel, 0)
                                    parcel.setDataPosition(0)
                                    mediaMetadataCompat = creator.createFromParcel(parcel)
                                    parcel.recycle()
                                }
                                holder.updateMetadata(mediaMetadataCompat, false)
                            }
                        }
                    } else {
                        // The holder receives the controller's playback state, or null when it has
                        // no media controller.
                        if (functionType == 51) {
                            LogRoot.handler.tag("Fc#MediaMusic")
                            TaggedHandler.log()

                            val sessionToken = samples.callbackHolder as LocationCallbackHolder?

                            sessionToken?.let { holder ->
                                val compatController = holder.mediaController as android.support.v4.media.session.MediaControllerCompat?
                                holder.updatePlaybackState(compatController?.playbackState)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the HashSet target from a non-18 mode. Types whose d is null add nothing, and equal
     * scopes collapse in the set.
     */
    fun addScope(type: DataType) {
        val name = type.name
        val scopes = target as HashSet<Scope>
        val d = type.d
        if (d != null) {
            scopes.add(Scope(d))
        }
    }

    /**
     * f1 is a fraction: 0.456 becomes 45 (toInt truncates toward zero) and is shown as "45%"; if
     * the view is not found nothing is shown.
     */
    fun showProgress(f1: Float) {
        val textView = (target as Any as android.app.Activity).findViewById<android.widget.TextView>(com.yalantis.ucrop.R.id.text_view_scale)
        textView?.let {
            val locale = Locale.getDefault()
            val percentage = (f1 * 100.0f).toInt()
            val formattedString = String.format(locale, "%d%%", percentage)
            it.setText(formattedString)
        }
    }

    /**
     * When worker.a is 0 the action goes to h.c. Otherwise worker.c is read and then incremented,
     * and its value modulo worker.a picks the entry of worker.b; e.g. a = 4, c = 6 uses b[2] and
     * leaves c = 7.
     */
    override fun call(p0: Any?): Any? {
        val action = p0 as Task
        val worker = (target as rx.internal.schedulers.h).a.get() as rx.internal.schedulers.f
        val index = worker.a
        return if (index == 0) {
            rx.internal.schedulers.h.c.f(action, -1L, TimeUnit.NANOSECONDS)
        } else {
            worker.b[(worker.c++ % index).toInt()].f(action, -1L, TimeUnit.NANOSECONDS)
        }
    }

    /**
     * In mode 2 a queued message with what -1 is removed and sent again at once. If none is queued
     * nothing is sent, and other modes only log.
     */
    fun reportWifiScanFailure() {
        when (mode) {
            2 -> {
                LogUtil.warn("WifiAndCell", "wifi scan fail, code is 10000")
                val controller = target as ScanController
                if (controller.handler.hasMessages(-1)) {
                    controller.handler.removeMessages(-1)
                    controller.handler.sendEmptyMessage(-1)
                }
            }

            else -> {
                LogUtil.warn("OnlyWifi", "wifi scan fail, code is 10000")
            }
        }
    }

    override fun onProgress(steps: Int) {
        // Zero or negative counts are ignored. Otherwise the activity's display is updated before
        // totalStep is stored.
        if (steps > 0) {
            val initial = GpsSportActivityHms.INITIAL_VALUE
            val activity = target as GpsSportActivityHms
            activity.updateSteps(steps)
            activity.totalStep = steps
        }
    }

    /**
     * Needs a Context target; a missing service comes back as null rather than throwing.
     */
    override fun get(): Any? {
        return (target as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @Throws(GeneralSecurityException::class)
    override fun getCipherInstance(str: String): Any? {
        val arrayList = ArrayList<Provider>()
        for (str2 in arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")) {
            Security.getProvider(str2)?.let {
                arrayList.add(it)
            }
        }
        var error: Exception? = null
        for (provider in arrayList) {
            try {
                return (target as ProviderInstanceFactory<*>).getInstance(str, provider)
            } catch (e2: Exception) {
                if (error == null) {
                    error = e2
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", error)
    }

    override fun response(statusCode: Int, result: String?) {
        // Only codes 200..300 inclusive are handled; any other status leaves the device untouched.
        if (statusCode in 200..300) {
            val parser = JsonParser()
            var expireElement: JsonElement? = null
            var basicTypeElement: JsonElement? = null
            var oxygenTypeElement: JsonElement? = null
            var hrvTypeElement: JsonElement? = null
            var femaleTypeElement: JsonElement? = null
            var ecgTypeElement: JsonElement? = null
            try {
                // All six fields are read from one top-level object; the last key is read with the
                // exact spelling "ecgDisearseType".
                val jsonObject = parser.parse(result) as JsonObject
                expireElement = jsonObject.get("expire")
                basicTypeElement = jsonObject.get("basicType")
                oxygenTypeElement = jsonObject.get("oxygenType")
                hrvTypeElement = jsonObject.get("hrvType")
                femaleTypeElement = jsonObject.get("femaleType")
                ecgTypeElement = jsonObject.get("ecgDisearseType")
                Objects.toString(expireElement)
            } catch (e2: JsonSyntaxException) {
                // Fields not read before the failure stay unset
            }
            val info = UserDateInfo()
            val sync = target as DeviceDataSync
            info.setDeviceNubmer(sync.deviceNumber)
            info.setUpdateDate(DateUtils.formatDate(0))
            info.setExpireDate(expireElement!!.asString)
            // The basic type is kept in a local because the disconnect check at the end needs it
            // after the record is saved.
            val asString = basicTypeElement!!.asString
            info.setBasicType(asString)
            info.setOxygenType(oxygenTypeElement!!.asString)
            info.setHrvType(hrvTypeElement!!.asString)
            info.setFemaleType(femaleTypeElement!!.asString)
            info.setEcgDisearseType(ecgTypeElement!!.asString)
            // A serialization failure is only printed; the disconnect check below still runs.
            try {
                val serialized = ObjectSerializer.serialize(info)
                sync.device.saveServerDay(serialized)
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            // A basic type of "0" disconnects the device, and this happens after the save attempt.
            if (asString == null || asString == "0") {
                sync.device.disConnect()
            }
        }
    }

    /**
     * Needs a StatusMonitor target and a StatusEvent argument.
     */
    override fun test(o: Any?): Boolean {
        val obj = o as StatusEvent
        val config = target as StatusMonitor
        // A subject without a value (none yet, or completed/failed) is read as state 0
        val config3 = config.stateSubject.value
        val current_state = config3?.state ?: 0
        val code = obj.code
        // Only while the current state is 5 is a new DeviceState(5, code) emitted, keeping state 5
        // while carrying the latest event code.
        if (current_state == 5) {
            val config2 = DeviceState(5, code)
            config.stateSubject.onNext(config2)
        }
        // True only for code 100 with value equal to true; any other value, including null, gives
        // false.
        return code == 100 && obj.value == true
    }
}
