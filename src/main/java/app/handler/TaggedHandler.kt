/*
 * Gathers many unrelated callback and helper roles into one class, with the role chosen at
 * construction: kind picks the behaviour and target holds the object that behaviour reads or
 * writes. Most instance methods cast target to the type they expect, so a call meant for another
 * kind fails with a ClassCastException. Device callbacks read training records one at a time, turn
 * connection-state changes into a long setup sequence that stores reminders and feature flags, and
 * post push progress as events. A second group writes ASN.1 identifiers, lengths and contents into
 * a ByteArrayOutputStream target, and companion functions compute the same sizes in advance.
 */
package app.handler

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import arrays.ArrayUtils
import asn1.DerOutputStream
import asn1.DlOutputStream
import asn1.Encodable
import asn1.Primitive
import app.callbacks.EventBus
import app.callbacks.MultiCallbackHandler
import com.github.mikephil.charting.highlight.Highlight
import checks.Checks
import codec.ByteUtils
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.internal.measurement.DeviceChecks
import com.google.gson.Gson
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestUpdatesExTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.dravelio.ble.conn.bean.CRPDailyTrainingInfo
import com.dravelio.ble.conn.bean.CRPHistoryDailyTrainingInfo
import com.dravelio.ble.conn.bean.CRPHistoryTrainingInfo
import com.dravelio.ble.conn.bean.CRPSupportTrainingInfo
import com.dravelio.ble.conn.bean.CRPTrainingInfo
import com.dravelio.ble.conn.listener.CRPTrainingChangeListener
import com.dravelio.ble.conn.type.CRPGoalsType
import com.dravelio.ble.conn.type.CRPTrainingState
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailDayBinding
import com.dradanor.orunningplus.databinding.FragmentTempDeatailDayBinding
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment
import com.dradanor.orunningplus.function.details.tempDeatails.day.TempDetailDayFragment
import com.dradanor.orunningplus.function.googleDrive.RealmWriteAction
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.regionMap.RegionMapChooseActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningDetailedHistoryPointActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.CrpCallbackHandler
import com.dradanor.orunningplus.manager.DbWriteBlock
import com.dradanor.orunningplus.manager.EventCode
import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.LoggingConsumer
import com.dradanor.orunningplus.manager.RemindSaver
import com.dradanor.orunningplus.manager.RemindWriteAction
import com.dradanor.orunningplus.manager.RingBleManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.NumberUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.topstep.melritec.sdk.exception.FcUnSupportFeatureException
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.TransformImageView
import config.ConfigBytes
import consumers.ValueConsumer
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import app.database.RealmDatabase
import debuglog.DebugLog
import defs.Definition
import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import descriptors.PackageFragments
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import event.EventMessage
import feature.AlarmMappers
import feature.MessageFilters
import feature.getFunctionConfig
import feature.setConfig
import ble.getMessenger
import format.TextFormat
import freemarker.core.n3_2
import io.reactivex.functions.Consumer
import io.reactivex.rxjava3.core.Single
import javafragments.JavaPackageFragment
import javaloading.PackageFragmentProvider
import javareflect.JavaClassWrapper
import jsonenc.JsonEncoderConfig
import jsonenc.JsonValueWriter
import lookup.LookupLocation
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.GoogleMap
import kotlin.reflect.jvm.internal.impl.name.ClassId
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import operation.ContactsRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pools.ObjectPool
import precondition.Preconditions
import bluetooth.MultiModeListener
import app.protocol.FcProtocolPacket
import providerimpl.IndexedProvider
import providerimpl.PairProvider
import providers.Providers
import router.RouterCallback
import mainthread.MainScheduler
import schema.MessageHandler
import schema.MultiTypeCallback
import scheduling.TaskScheduler
import securitylog.SecurityLog
import signals.Signal
import sources.DataSource
import strings.StringBuilders
import taskimpl.TaskState
import tasks.CompleteListener
import tasks.TaskResult
import transport.CompositeProvider
import transport.ExecutorModule
import transport.RuntimeComponent
import transport.TimeSource
import upload.InitTask
import upload.UploadTask
import app.bluetooth4.FcExchange
import views.BaseView
import app.watchface.WatchfacePresenter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.Collections
import java.util.Date
import java.util.UUID

/**
 * Multi-purpose handler whose behaviour depends on [kind]; [target] holds the
 * state that belongs to that kind.
 */
class TaggedHandler private constructor(var kind: Int, var target: Any?) : Runnable, ValueConsumer,
    Callback, BaseView, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, CRPTrainingChangeListener, MultiModeListener, RouterCallback,
    BitmapLoadCallback, ClassDataFinder, CompleteListener {

    /**
     * Picks the starting target through initialTarget. Kind 18 gets a header map with a random
     * request id, and any code without its own case gets an empty HashSet.
     */
    constructor(classCode: Int) : this(classCode, initialTarget(classCode))
    /**
     * Kind 23. The source goes to Preconditions.checkNotNull only after delegation, when kind and
     * target are already assigned.
     */
    constructor(source: DataSource?) : this(23, source as Any?) { Preconditions.checkNotNull(source) }
    /**
     * Kind 18 with a header map whose request id is the given string, or a random UUID when it is
     * null or empty. getHeader, setCpInfo and toString read this map.
     */
    constructor(method: String?) : this(18, headerMap(method))
    /**
     * Kind 7 keeps a read-only copy of the map, so later changes to the source map do not show
     * through it.
     */
    constructor(e: com.bumptech.glide.e) : this(7, Collections.unmodifiableMap(HashMap(e.a)))
    /**
     * Kind 1 holds the object only through a WeakReference, so this handler does not keep it
     * reachable.
     */
    constructor(f1: android.support.v4.media.session.f) : this(1, WeakReference(f1))
    /**
     * Takes the kind second and stores the object as the target, as given.
     */
    constructor(any: Any?, tag: Int) : this(tag, any)
    /**
     * The Boolean only selects this overload; it is not stored, and the target stays null.
     */
    constructor(tag: Int, value: Boolean) : this(tag, null as Any?)
    /**
     * Builds a kind 2 bit field. The array is kept only when its length equals tag; otherwise a
     * zeroed array of tag bytes replaces it. For example, tag 4 with a 3-byte array gives four
     * zero bytes.
     */
    constructor(tag: Int, bytes: ByteArray?) : this(2, (if (bytes == null || bytes.size != tag) ByteArray(tag) else bytes) as Any?)

    private fun ignoreMarker(marker: MapMarker) {}

    private fun ignoreMarkerUpdate(marker: MapMarker) {}

    private fun ignoreEvent() {}

    // Network callbacks ------------------------------------------------------

    override fun onFailure(e: Exception) {
        // The target must be the TransformImageView being loaded, because the listener field is
        // read from that object.
        Log.e("TransformImageView", "onFailure: setImageUri", e)
        // Without a listener the failure is only logged. With one, the crop screen receives the
        // error and then closes. uCrop keeps the listener in a protected field with no getter.
        val listener = TransformImageView::class.java.getDeclaredField("mTransformImageListener")
            .apply { isAccessible = true }.get(target) as TransformImageView.TransformImageListener?
        if (listener != null) {
            listener.onLoadFailure(e)
        }
    }

    /**
     * Request failures are only logged, and the activity's responseText keeps its previous value.
     */
    override fun onFailure(call: Call, e: IOException) {
        LogUtils.debug("请求失败")
    }

    /**
     * The target is the ConnectActivity that receives the page text.
     */
    override fun onResponse(call: Call, response: Response) {
        // A response without a body returns early and leaves responseText unchanged.
        val body = response.body ?: return
        val connectActivity = target as ConnectActivity
        try {
            // Reading the body as a string consumes it, so it is read once per response. A read
            // error is logged, and responseText stays as it was.
            connectActivity.responseText = body.string()
            LogUtils.debug("网页返回")
        } catch (e: Exception) {
            LogUtils.error(e)
        }
    }

    /**
     * Only a task that did not succeed is cast to TaskState, so a successful task of any
     * TaskResult type is accepted.
     */
    override fun onComplete(task: TaskResult) {
        // target is the task this relay completes with the outcome of [task].
        // Cancellation is checked before failure, so a cancelled task is never reported as an
        // exception.
        if (task.isSuccessful()) {
            (target as TaskState).setResult(task.result)
        } else if ((task as TaskState).canceled) {
            (target as TaskState).setCanceled()
        } else {
            (target as TaskState).setException(task.exception)
        }
    }

    // CRP training / ring callbacks -------------------------------------------

    override fun onTrainingState(state: CRPTrainingState?) {
        // This callback and the daily, goal and support-list callbacks below only log what
        // arrives.
        LogUtils.debug("CPRRingManager onTrainingState $state")
    }

    override fun onTrainingState(day: Int, state: CRPTrainingState?) {
        LogUtils.debug("CPRRingManager onTrainingState $day $state")
    }

    override fun onDailyTrainingChange(dailyInfo: CRPDailyTrainingInfo?) {
        LogUtils.debug("CPRRingManager onDailyTrainingChange $dailyInfo")
    }

    override fun onGoalsReached(goalsType: CRPGoalsType?) {
        LogUtils.debug("CPRRingManager onGoalsReached $goalsType")
    }

    override fun onHistoryDailyTrainingChange(dataList: List<CRPHistoryDailyTrainingInfo>?) {
        com.jieli.component.utils.ComponentUtilsAliases.y("CPRRingManager onHistoryDailyTrainingChange ", dataList)
    }

    override fun onHistoryTrainingChange(dataList: List<CRPHistoryTrainingInfo>?) {
        com.jieli.component.utils.ComponentUtilsAliases.y("CPRRingManager onHistoryTrainingChange", dataList)
        // Starts reading the history one record at a time. The manager's heartRateValue holds the
        // record count and bloodOxygenValue the index last requested, starting at 0. A null list
        // counts as zero records, yet index 0 is still requested.
        val trainingCount = dataList?.size ?: 0
        val parent = target as RingBleManager
        parent.heartRateValue = trainingCount
        parent.bloodOxygenValue = 0
        // onTrainingChange requests each following record as the previous one arrives.
        parent.bleConnection?.queryTraining(0)
    }

    override fun onSupportTrainingList(list: List<CRPSupportTrainingInfo>?) {
        com.jieli.component.utils.ComponentUtilsAliases.y("CPRRingManager onSupportTrainingList ", list)
    }

    override fun onTrainingChange(readInfo: CRPTrainingInfo?) {
        LogUtils.debug("CPRRingManager 输出CRPHistoryTrainingInfo￥=$readInfo")
        val parent = target as RingBleManager
        // Example with 3 records: when record 0 arrives, last is 2 and current is 0, so index 1 is
        // requested. When record 2 arrives, 2 > 2 fails and the chain stops.
        val last = parent.heartRateValue - 1
        val current = parent.bloodOxygenValue
        // The next record is requested before this one is checked, so a null record or one with
        // zero valid time does not end the sequence.
        if (last > current) {
            val next = current + 1
            parent.bloodOxygenValue = next
            parent.bleConnection?.queryTraining(next)
        }
        if (readInfo == null) {
            LogUtils.error("CRP无效运动数据")
            return
        }

        val data1 = readInfo.endTime
        val kmDistance = readInfo.distance
        val validTime = readInfo.validTime
        val psrFromCrp = readInfo.calories
        val type = readInfo.type
        LogUtils.debug("保存運動類型  ${readInfo.type}")

        val data2 = readInfo.startTime
        val data3 = readInfo.endTime
        val data4 = readInfo.validTime
        val data5 = readInfo.distance
        val builder = StringBuilders.startWithLong(data2, "同步CRP运动 ", "  ")
        TextFormat.appendLongAndInt(builder, data3, "  ", data4)
        LogUtils.debug(builder.append("  ").append(data5).append(" ").append(type).toString())
        // Records with zero valid time are logged and not saved, so the pace below is only
        // computed for a positive time.
        if (readInfo.validTime == 0) {
            LogUtils.error("CRP无效运动数据")
            return
        }

        Date(readInfo.startTime)
        val endDate = Date(readInfo.endTime)
        val hrList = readInfo.hrList
        val hrSourceList = ArrayList<Int>()
        // Zero and negative heart-rate samples are left out of the maximum, minimum and average.
        // For example, samples 0, 120, 130, 0, 140 give a maximum of 140, a minimum of 120 and an
        // average of 130.
        for (hr in hrList) {
            if (hr > 0) {
                hrSourceList.add(hr)
            }
        }
        // With no positive samples, the maximum and minimum fall back to -1.
        val maxHr = hrSourceList.maxOrNull() ?: -1
        val hrSourceList2 = ArrayList<Int>()
        for (hr in hrList) {
            if (hr > 0) {
                hrSourceList2.add(hr)
            }
        }
        val minHr = hrSourceList2.minOrNull() ?: -1
        val hrSourceList3 = ArrayList<Int>()
        for (hr in hrList) {
            if (hr > 0) {
                hrSourceList3.add(hr)
            }
        }
        // average() of an empty list is NaN, and NaN.toInt() gives 0, so a record without positive
        // samples saves an average of 0.
        val avgHr = hrSourceList3.average().toInt()
        val distance = readInfo.distance
        val validTime2 = readInfo.validTime
        // Pace in seconds per kilometre, from the speed in km/h
        val rawPace = if (distance <= 0 && validTime2 > 0) {
            // A record whose distance is zero or negative gets a pace of 0.
            0
        } else {
            (3600 / (readInfo.distance.toDouble() / readInfo.validTime * 3.6)).toInt()
        }
        // Worked example: 5000 over 1500 is 3.33, times 3.6 gives 12, and 3600 / 12 gives 300. Any
        // result above 10000 is saved as 0.
        val pace = if (rawPace > 10000) 0 else rawPace
        LogUtils.debug(
            StringBuilders.appendTwoInts("保存平均配速 ", "  ", pace, readInfo.distance, "  ")
                .append(readInfo.validTime).append(" ").append(avgHr).toString()
        )

        // The record is keyed by its end time, and the distance is divided by 1000 before saving,
        // so 5000 becomes 5.0.
        HealthRecordQuery.saveSportRecord(
            endDate, type,
            readInfo.validTime,
            readInfo.steps,
            readInfo.distance.toFloat() / 1000,
            readInfo.calories,
            maxHr, minHr, avgHr,
            null, null, null, null, null,
            Integer.parseInt(pace.toString()), "",
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null
        )
    }

    // Map info windows ---------------------------------------------------------

    override fun onInfoWindowClick(marker: MapMarker) {
    }

    override fun getInfoWindow(marker: MapMarker): View? {
        // Kind 11 inflates through the region chooser activity; any other kind expects the
        // trajectory history activity as target. The same layout is used in both cases.
        val contentView = if (kind == 11) {
            (target as RegionMapChooseActivity).layoutInflater
                .inflate(R.layout.custom_info_window, null)
        } else {
            (target as AutomaticPlanningDetailedHistoryPointActivity).layoutInflater
                .inflate(R.layout.custom_info_window, null)
        }
        (contentView.findViewById<View>(R.id.titleTextView) as ThemeTextView).text = marker.title
        (contentView.findViewById<View>(R.id.snippetTextView) as ThemeTextView).text = marker.snippet
        // A non-null view from getInfoWindow replaces the whole info window, so getInfoContents is
        // not used for these markers.
        return contentView
    }

    /** Null: the info window shows its default contents. */
    override fun getInfoContents(marker: MapMarker): View? = null

    // Chart selection ----------------------------------------------------------

    override fun onValueSelected(day: Entry?, c: Highlight?) {
        // Kind 10 fills the sleep-day breakdown, and every other kind fills the temperature label.
        // A null entry changes nothing in either case.
        when (kind) {
            10 -> {
                if (day != null) {
                    val value = day.x
                    val frag = target as SleepDetailDayFragment
                    // The bar's x value selects the day: the offset passed is 6 minus x. So x 6
                    // gives offset 0, and x 0 gives offset 6, from the fragment's date.
                    val previousDate = DateUtils.getDateBefore((6 - value).toInt(), frag.date)
                    val sleepModel = HealthRecordQuery.getMainSleepByDate(previousDate)
                    LogUtils.debug("selectedValue=$value $previousDate")
                    val minuteUnit = frag.minuteUnit
                    val hourUnit = frag.hourUnit
                    val binding = frag.mBind as FragmentSleepDeatailDayBinding
                    // The breakdown is shown only for a record with some minutes in at least one
                    // stage; otherwise the dash placeholders below are set.
                    if (sleepModel != null && (sleepModel.deepMinutes + sleepModel.lightMinutes + sleepModel.awakeMinutes) > 0) {
                        val total = sleepModel.deepMinutes + sleepModel.lightMinutes + sleepModel.awakeMinutes
                        // Integer division truncates, and awake time that truncates to 0% while
                        // non-zero is shown as 1%. For example, 2 awake minutes out of 300 give
                        // 1%.
                        var percentAwake = sleepModel.awakeMinutes * 100 / total
                        if (sleepModel.awakeMinutes > 0 && percentAwake == 0) {
                            percentAwake = 1
                        }
                        var percentDeep = sleepModel.deepMinutes * 100 / total
                        var percentLightSleep = sleepModel.lightMinutes * 100 / total
                        // Example: 90 deep, 200 light and 10 awake out of 300 truncate to 30, 66
                        // and 3. These sum to 99, so normalizePercents adjusts them.
                        if (percentDeep + percentLightSleep + percentAwake < 100) {
                            val normalized = SleepDetailDayFragment.normalizePercents(
                                percentDeep, percentLightSleep, percentAwake
                            )
                            percentDeep = (normalized[0] as Number).toInt()
                            percentLightSleep = (normalized[1] as Number).toInt()
                            percentAwake = (normalized[2] as Number).toInt()
                        }
                        binding.left.text = "$percentDeep%"
                        binding.mid.text = "$percentLightSleep%"
                        binding.right.text = "$percentAwake%"
                        // This first total counts only deep and light minutes, so awake time is
                        // not part of it. Each text splits minutes into hours and remaining
                        // minutes; for example, 290 gives 4 and 50.
                        val asleep = sleepModel.deepMinutes + sleepModel.lightMinutes
                        val totalText = StringBuilders.appendAndBuild(
                            com.jieli.component.utils.ComponentUtilsAliases.o(" ", hourUnit, asleep / 60, asleep % 60, " "),
                            " ", minuteUnit
                        )
                        val deepText = StringBuilders.appendAndBuild(
                            com.jieli.component.utils.ComponentUtilsAliases.o(
                                " ", hourUnit,
                                sleepModel.deepMinutes / 60, sleepModel.deepMinutes % 60, " "
                            ),
                            " ", minuteUnit
                        )
                        binding.between1.text = totalText
                        binding.between2.text = deepText
                        binding.between3.text = com.jieli.component.utils.ComponentUtilsAliases.o(
                            " ", hourUnit,
                            sleepModel.lightMinutes / 60, sleepModel.lightMinutes % 60, " "
                        ).append(" ").append(minuteUnit).toString()
                        binding.between4.text = com.jieli.component.utils.ComponentUtilsAliases.o(
                            " ", hourUnit,
                            sleepModel.awakeMinutes / 60, sleepModel.awakeMinutes % 60, " "
                        ).append(" ").append(minuteUnit).toString()
                        // Returning here skips the placeholder branch below.
                        return
                    }
                    // Reached when no main sleep record exists for that day, or when all its stage
                    // minutes are zero.
                    binding.left.text = "-%"
                    binding.mid.text = "-%"
                    binding.right.text = "-%"
                    com.veepoo.protocol.OneLineHelpers.v("- ", hourUnit, " - ", minuteUnit, binding.between1)
                    com.veepoo.protocol.OneLineHelpers.v("- ", hourUnit, " - ", minuteUnit, binding.between2)
                    com.veepoo.protocol.OneLineHelpers.v("- ", hourUnit, " - ", minuteUnit, binding.between3)
                    com.veepoo.protocol.OneLineHelpers.v("- ", hourUnit, " - ", minuteUnit, binding.between4)
                }
            }
            else -> {
                if (day != null) {
                    // The bar's x is truncated to a whole number for the range label, and y is
                    // formatted with the pattern 0.00.
                    val value = day.x.toInt()
                    val temperature = day.y
                    LogUtils.debugWithTag("BarChart", "点击的柱状图：X = $value, Y = $temperature")
                    val frag = target as TempDetailDayFragment
                    (frag.mBind as FragmentTempDeatailDayBinding).left.text =
                        NumberUtils.format(temperature, "0.00").toString()
                    TextFormat.setRangeText(value, ":00 ~ ", value, ":59", (frag.mBind as FragmentTempDeatailDayBinding).betweens)
                }
            }
        }
    }

    override fun onNothingSelected() {
        // Kind 10 does nothing when the selection is cleared, and other kinds only log it, so the
        // last shown values stay on screen.
        if (kind != 10) {
            LogUtils.debugWithTag("BarChart", "未选中任何数据")
        }
    }

    // Location router callbacks --------------------------------------------------

    override fun onSuccess() {
        // Reports success with an empty location-updates response as JSON and status 0, which
        // completes the request call held as target.
        val parsed = Gson().toJson(RequestLocationUpdatesResponse())
        val statusInfo = StatusInfo(0, 0, "success")
        (target as RequestUpdatesExTaskCall).onComplete(RouterResponse(parsed, statusInfo))
    }

    /**
     * Router results are handed to the call's doExecute unchanged.
     */
    override fun onRouterResponse(routerResponse: RouterResponse) {
        (target as RequestUpdatesExTaskCall).doExecute(routerResponse)
    }

    // Dial / AGPS push progress ---------------------------------------------------

    override fun onSendStatus(progress: Int) {
        DebugLog.logValue(progress, "表盘推送状态 =》")
        // A status of 0 marks the end of the push. The manager's retryCount 0 means an AGPS transfer;
        // any other value means a dial.
        if (progress == 0) {
            LogUtils.debug("推动表盘结束！！！")
            if ((target as BleCommandManager).retryCount == 0)
                EventBus.getDefault().post(EventMessage("AGPS_SEND_END", true))
            else
                EventBus.getDefault().post(EventMessage("DIAL_SEND_END", true))
        }
    }

    /**
     * Progress arrives as a fraction and is posted as a whole percent, truncated, so 0.456 becomes
     * 45. The event name follows the same retryCount rule as onSendStatus.
     */
    override fun onSendProgress(progress: Double) {
        val bm = target as BleCommandManager
        LogUtils.debug("新升级升级进度：$progress flashType=${bm.retryCount}")
        if (bm.retryCount == 0)
            EventBus.getDefault().post(EventMessage("AGPS_SEND_PROGRESS", (progress * 100).toInt()))
        else
            EventBus.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", (progress * 100).toInt()))
    }

    // Image loading ----------------------------------------------------------------

    override fun onBitmapLoaded(bitmap: Bitmap, options: ExifInfo, uri: String, str: String?) {
        // The target is the view the bitmap was decoded for. Its fields are set before
        // setImageBitmap, so they already hold this load's paths and EXIF data when the view
        // updates.
        val tv = target as TransformImageView
        // uCrop has no setters for these fields; they are set as its own load callback sets them.
        for ((field, value) in listOf("mImageInputPath" to uri, "mImageOutputPath" to str, "mExifInfo" to options, "mBitmapDecoded" to true)) {
            TransformImageView::class.java.getDeclaredField(field).apply { isAccessible = true }.set(tv, value)
        }
        tv.setImageBitmap(bitmap)
    }

    // Rx consumers -----------------------------------------------------------------

    override fun accept(value: Any) {
        // Kind 14 receives the SDK's connection-state enum values. Every other kind treats the value as the
        // Throwable of a failed watch face request.
        if (kind != 14) {
            // A failed request leaves the watch face view showing its empty state, provided a view
            // is attached.
            val e1 = value as Throwable
            LogUtils.debug("requestMoreWatchFaces: 请求表盘失败 $e1")
            val view = (target as WatchfacePresenter).view
            if (view != null) view.showEmpty()
            e1.printStackTrace()
            return
        }
        // Ordinal 0 marks a disconnect, ordinal 4 runs the full setup below, and any other ordinal
        // marks the connection as in progress.
        val state = value as Enum<*>
        val ordinal = state.ordinal
        val fm = target as FirmwareUpdateManager
        if (ordinal != 0) {
            if (ordinal != 4) {
                // STATE_CONNECTING: bindBle skips connecting in it.
                fm.connectState = fm.STATE_CONNECTING
                LogUtils.debug("MelriTec 连接中")
                AccountManager.getUserManager().setConnectState("CONNECTIONNTING")
            } else {
                // Once connected, power, time and user info are requested first; then the version
                // is read and the remaining setup runs in the order written.
                fm.connectState = fm.STATE_BINDING
                LogUtils.debug(" MelriTec 连接成功")
                AccountManager.getUserManager().setConnectState("CONNECTION_SUCCESS")
                LogUtils.debug("deviceConnectedSuccess")
                fm.queryPower()
                fm.syncTime()
                fm.syncUserInfo()

                val connector = fm.context
                val wristbandVersion = connector.connectionState.versionInfo
                SharedPrefsUtils.put(true, "device_support_hr")
                LogUtils.debug("版本信息  wristbandVersion.getHardware()  ${wristbandVersion.segment(24, 4)}")
                LogUtils.debug("RawVersion()=$wristbandVersion")

                val device = AccountManager.getSettingsManager().getDeviceInfo()
                // The segment(24, 4) part of the version is parsed as an integer before its
                // characters go to the weather bind task, so leading zeros are dropped. A
                // non-numeric segment makes parseInt throw a NumberFormatException.
                val hardwareChars = Integer.parseInt(wristbandVersion.segment(24, 4)).toString().toCharArray()
                RealmDatabase.db.writeBlocking(WeatherBindTask(device, wristbandVersion, 10, hardwareChars))
                val eventBus = EventBus.getDefault()
                val checkEvent = EventMessage()
                checkEvent.action = "FIRMWARE_CHECK_VERSION_AUTO"
                eventBus.post(checkEvent)

                val alarmFeature = connector.alarmFeature
                // The alarm request pairs two protocol packets that differ only in their second
                // argument, and the reply is mapped through DECODE_ALARMS.
                val requestId = FcProtocolPacket(2, 3, null)
                val contactsHeader = FcProtocolPacket(2, 4, null)
                val initialPacket = alarmFeature.connector
                val alarms = FcExchange.sendAndReceive(initialPacket, requestId, contactsHeader)
                    .map(AlarmMappers.DECODE_ALARMS)
                // Runs and is observed on the main scheduler. onErrorComplete turns a failed alarm
                // read into a plain completion, so no error reaches the handler.
                val alarmMaybe = alarms.subscribeOn(MainScheduler.get())
                    .observeOn(MainScheduler.get())
                    .doOnSubscribe(LoggingConsumer.kindTwentyFour)
                    .onErrorComplete()
                val alarmHandler = MessageHandler(fm, 17)
                alarmMaybe.subscribe(alarmHandler)

                val stateObserver = connector.connectionState
                // startWithItem emits the current version first, so the handler also sees the
                // value present before any change.
                stateObserver.observeVersionInfo()
                    .startWithItem(stateObserver.versionInfo)
                    .onErrorComplete()
                    .subscribe(MultiCallbackHandler(fm, 16), LoggingConsumer.kindTwentySix)

                val unitArray = stateObserver.configData
                // Each reminder is read from one entry of the config map by its byte key. Start
                // and end are minute counts split into hour and remaining minutes, so 510 gives 8
                // and 30; the variables holding the remainder are named seconds.
                val remindWater = ConfigBytes(0, unitArray[42.toByte()] as ByteArray?, false)
                val currentUserId = com.jieli.component.utils.ComponentUtilsAliases.h()
                LogUtils.debug("保存喝水提醒  it.start ${remindWater.startMinutes()}   it.end  ${remindWater.endMinutes()}  ")
                val waterStartMinutes = remindWater.startMinutes() / 60
                val waterStartSeconds = remindWater.startMinutes() % 60
                val waterEndMinutes = remindWater.endMinutes() / 60
                val waterEndSeconds = remindWater.endMinutes() % 60
                val waterReminderModel = RealmDatabase.db.writeBlocking(RemindWriteAction(
                    currentUserId, remindWater,
                    waterStartMinutes, waterStartSeconds,
                    waterEndMinutes, waterEndSeconds, 1
                )) as RemindModel

                val healthRemind = ConfigBytes(unitArray[36.toByte()] as ByteArray?, 1)
                val healthUserId = com.jieli.component.utils.ComponentUtilsAliases.h()
                // A RealmWriteAction with the user id and a number runs before the health reminder
                // is saved, and again before the sedentary one.
                RealmDatabase.db.writeBlocking(RealmWriteAction(healthUserId, 6))
                val healthStart = healthRemind.startMinutes()
                val healthEnd = healthRemind.endMinutes()
                val healthLogInterval = healthRemind.intervalMinutes()
                LogUtils.debug(
                    StringBuilders.appendTwoInts("保存健康提醒  it.start ", "   it.end  ", healthStart, healthEnd,
                        "   it.interval  ").append(healthLogInterval).toString()
                )
                val hStartMinutes = healthRemind.startMinutes() / 60
                val hStartSeconds = healthRemind.startMinutes() % 60
                val hEndMinutes = healthRemind.endMinutes() / 60
                val hEndSeconds = healthRemind.endMinutes() % 60
                val healthInterval = healthRemind.intervalMinutes()
                val healthReminderModel = RealmDatabase.db.writeBlocking(DbWriteBlock(
                    healthUserId, healthRemind,
                    hStartMinutes, hStartSeconds,
                    hEndMinutes, hEndSeconds, healthInterval
                )) as RemindModel

                val detachRemind = ConfigBytes(unitArray[39.toByte()] as ByteArray?, 2)
                val detachUserId = com.jieli.component.utils.ComponentUtilsAliases.h()
                RealmDatabase.db.writeBlocking(RealmWriteAction(detachUserId, 7))
                val detachStart = detachRemind.startMinutes()
                val detachEnd = detachRemind.endMinutes()
                val detachLogInterval = detachRemind.intervalMinutes()
                LogUtils.debug(
                    StringBuilders.appendTwoInts("保存久坐提醒  it.start ", "   it.end  ", detachStart, detachEnd,
                        "  it.interval ").append(detachLogInterval).toString()
                )
                // The interval handed to RemindSaver is capped at 120, so a device value of 150 is
                // saved as 120. The interval logged above is the uncapped value.
                val detachInterval = kotlin.jvm.internal.Ref.IntRef()
                detachInterval.element = detachRemind.intervalMinutes()
                if (detachRemind.intervalMinutes() > 120) {
                    detachInterval.element = 120
                }
                val detachStartMinutes = detachRemind.startMinutes() / 60
                val detachStartSeconds = detachRemind.startMinutes() % 60
                val detachEndMinutes = detachRemind.endMinutes() / 60
                val detachEndSeconds = detachRemind.endMinutes() % 60
                detachRemind.intervalMinutes()
                val detachReminderModel = RealmDatabase.db.writeBlocking(RemindSaver(
                    detachUserId, detachRemind,
                    detachStartMinutes, detachStartSeconds,
                    detachEndMinutes, detachEndSeconds,
                    detachInterval
                )) as RemindModel

                SharedPrefsUtils.put(true, "IS_WRIST")
                val contactsFeature = initialPacket.contactsFeature
                if (DeviceChecks.k(contactsFeature.stateFeature.versionInfo, 271)) {
                    Single.error<Any>(FcUnSupportFeatureException())
                } else {
                    // The contacts request is subscribed here. Its result is ignored, and a
                    // failure is only logged.
                    val contactsRequest = ContactsRequest()
                    contactsFeature.owner.operation(contactsRequest).singleOrError()
                        .subscribe({ }, { e -> LogUtils.debug("contacts request failed $e") })
                }
                SharedPrefsUtils.put(10, "device_support_contact_number")
                // Contact support is stored from versionInfo.isSupported, and the support event is
                // posted only when that check is true.
                val supportsContacts = stateObserver.versionInfo.isSupported(271)
                SharedPrefsUtils.put(supportsContacts, "device_support_contact")
                if (supportsContacts) {
                    val contactsBus = EventBus.getDefault()
                    val contactsEvent = EventMessage()
                    contactsEvent.action = "contacts_device_support"
                    contactsBus.post(contactsEvent)
                }
                if (stateObserver.versionInfo.isSupported(11)) {
                    SharedPrefsUtils.put(true, "women_cycle_watch")
                } else {
                    SharedPrefsUtils.put(false, "women_cycle_watch")
                }

                // The raise-hand entry counts only when it has exactly 9 bytes. IS_RAISE is true
                // when its first byte is positive, and false otherwise, including when the entry
                // is missing.
                var riseHandBytes = unitArray[45.toByte()] as ByteArray?
                if (riseHandBytes == null || riseHandBytes.size != 9) {
                    riseHandBytes = null
                }
                SharedPrefsUtils.put(riseHandBytes != null && riseHandBytes[0] > 0, "IS_RAISE")

                val watchfaceState = stateObserver.getFunctionConfig()
                val listData = watchfaceState.bytes
                // The array is copied so that setting bits never writes into the config's own
                // array. An empty array is treated the same as a missing one.
                val bytesCopy: ByteArray?
                if (listData != null && listData.size != 0) {
                    bytesCopy = ByteArray(listData.size)
                    System.arraycopy(listData, 0, bytesCopy, 0, listData.size)
                } else {
                    bytesCopy = null
                }
                // Through the (Int, ByteArray?) constructor this becomes a kind 2 bit field of the
                // copy's length. When there is no copy, it is an empty array that setBit grows.
                val list = TaggedHandler(bytesCopy?.size ?: 0, bytesCopy)
                // Every bit set here is below 32, so the field needs 4 bytes: setBit sizes it as
                // (bit / 32 + 1) * 4, which is 4 for bit 31.
                list.setBit(2); list.setBit(3); list.setBit(4); list.setBit(5)
                list.setBit(6); list.setBit(7); list.setBit(8); list.setBit(9)
                list.setBit(10); list.setBit(11); list.setBit(12); list.setBit(13)
                // Bits 14 and 15 follow what the device reports, and bit 15 also brings bit 16.
                // The other bits are set unconditionally.
                if (watchfaceState.isBitSet(14)) list.setBit(14)
                if (watchfaceState.isBitSet(15)) {
                    list.setBit(15)
                    list.setBit(16)
                }
                list.setBit(17)
                list.setBit(31)

                // The bit field is written back as config entry 20, with errors passed to the
                // shared notification error handler.
                stateObserver.setConfig(20.toByte(), ConfigBytes(list.target as ByteArray, 5))
                    .compose(EventCode.HANDLER_18)
                    .subscribe(DeviceEventRunnable(18), CrpCallbackHandler.initNotificationErrorHandler)

                // Device messages are filtered to public ones, and errors end the stream without
                // reaching the callback. The remaining messages go to the multi-type callback for
                // the manager.
                connector.getMessenger().receiver.messages
                    .filter(MessageFilters.PUBLIC_MESSAGE)
                    .onErrorComplete()
                    .subscribe(MultiTypeCallback(fm, 15), LoggingConsumer.kindTwentyTwo)

                // Today's data is queried last, after all the settings above have been stored.
                fm.todayQuery(Date())
            }
        } else {
            // A disconnect during a DFU reconnect updates connectState but does not report
            // CONNECTION_FAILED.
            fm.connectState = fm.STATE_DISCONNECTED
            DebugLog.logFlag("MelriTec 断开连接 isDFU = ", fm.isDfuReconnecting)
            if (!fm.isDfuReconnecting) {
                AccountManager.getUserManager().setConnectState("CONNECTION_FAILED")
            }
        }
    }

    /**
     * The target must be a Consumer, and it receives Signal.INSTANCE each time run is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (target as Consumer<Any>).accept(Signal.INSTANCE)
    }

    override fun toString(): String {
        when (kind) {
            // Kind 18 prints the header map, kind 24 builds an encoded header from the certificate
            // chain, and other kinds fall back to the default text.
            18 -> return "HeadBuilder{headers=" + (target as HashMap<*, *>) + "}"
            24 -> {
                val certs = target as Array<Certificate>
                return try {
                    val jws = JSONObject()
                    val x5c = JSONArray()
                    jws.put("alg", "PS256")
                    jws.put("cty", "AndroidKS")
                    // At most the first three certificates go into x5c, so a chain of 5
                    // contributes 3.
                    val limit = if (certs.size <= 3) certs.size else 3
                    for (i in 0 until limit) {
                        x5c.put(ByteUtils.encodeBase64(2, certs[i].encoded))
                    }
                    jws.put("x5c", x5c)
                    // The kid field holds only a JSON object with len 32, encoded the same way as
                    // the outer header.
                    val kidJson = JSONObject()
                    kidJson.put("len", 32)
                    jws.put("kid", ByteUtils.encodeBase64(
                        10, kidJson.toString().toByteArray(StandardCharsets.UTF_8)))
                    ByteUtils.encodeBase64(10, jws.toString().toByteArray(StandardCharsets.UTF_8))
                } catch (e2: JSONException) {
                    // Each of these failures is logged and yields an empty string instead of
                    // propagating.
                    SecurityLog.error("CredentialJws", "generate TAHeader exception: {0}", e2.message)
                    ""
                } catch (e2: UcsException) {
                    SecurityLog.error("CredentialJws", "generate TAHeader exception: {0}", e2.message)
                    ""
                } catch (e2: CertificateEncodingException) {
                    SecurityLog.error("CredentialJws", "generate TAHeader exception: {0}", e2.message)
                    ""
                }
            }
            else -> return super.toString()
        }
    }

    // Class lookup ----------------------------------------------------------------

    override fun findClassData(classId: ClassId): ClassData? {
        // Every package fragment of the module for the class's package is searched. Only
        // deserialized fragments are asked, and the first non-null answer is returned.
        val t = target as ModuleDescriptor
        for (fragment in PackageFragments.packageFragments(t, classId.packageFqName)) {
            if (fragment is DeserializedPackageFragment) {
                val result = fragment.classDataFinder.findClassData(classId)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    fun resolveJavaClass(javaClass: JavaClassWrapper): ClassDescriptor? {
        val fqName = javaClass.fqName()
        // A nested class is found through its outer class: the outer one is resolved recursively,
        // and the name is looked up in its inner scope. A miss at any step yields null.
        val declaringClass = javaClass.klass.declaringClass
        val outerClass = if (declaringClass != null) JavaClassWrapper(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = resolveJavaClass(outerClass)
            val innerScope = outerDescriptor?.innerScope()
            val classifier = innerScope?.findClassifier(javaClass.name(), LookupLocation.FROM_JAVA_LOADER)
            return classifier as? ClassDescriptor
        }
        // A top-level class needs a qualified name; without one, no lookup is done.
        if (fqName == null) {
            return null
        }
        val parent = fqName.parent()
        // Only the first package fragment for the parent package is used, and it must be a
        // JavaPackageFragment.
        val fragment = (target as PackageFragmentProvider).packageFragments(parent).firstOrNull() as JavaPackageFragment?
        var result: ClassDescriptor? = null
        if (fragment != null) {
            val javaScope = fragment.packageScope.javaScope
            result = javaScope.findClassByJavaClass(javaClass.name(), javaClass)
        }
        return result
    }

    // Encoding output -------------------------------------------------------------

    @Throws(IOException::class)
    fun writeByte(value: Int) {
        (target as ByteArrayOutputStream).write(value)
    }

    @Throws(IOException::class)
    fun writeBytes(bytes: ByteArray, offset: Int, length: Int) {
        (target as ByteArrayOutputStream).write(bytes, offset, length)
    }

    // Short form below 128, otherwise a byte holding the count of length bytes
    // followed by the length in big-endian order.
    @Throws(IOException::class)
    fun writeLength(length: Int) {
        var remaining = length
        if (remaining >= 128) {
            // Example: 300 (0x012C) puts 0x2C and 0x01 in slots 4 and 3, then 0x82 in slot 2, and
            // the three bytes 0x82 0x01 0x2C are written. 128 gives 0x81 0x80.
            var end = 5
            val bytes = ByteArray(5)
            while (true) {
                val index = end - 1
                bytes[index] = remaining.toByte()
                remaining = remaining ushr 8
                if (remaining == 0) {
                    end -= 2
                    // 5 - index counts the length bytes filled so far, and the high bit marks the
                    // long form.
                    bytes[end] = ((5 - index) or 0x80).toByte()
                    writeBytes(bytes, end, 6 - index)
                    return
                }
                end = index
            }
        }
        // Lengths from 0 to 127 are written as a single byte.
        writeByte(remaining)
    }

    @Throws(IOException::class)
    fun writeElements(elements: Array<Encodable>) {
        for (element in elements) {
            // Each element is encoded through its primitive form into this same stream, with the
            // flag set to true.
            element.toPrimitive().encode(this, true)
        }
    }

    @Throws(IOException::class)
    fun writeEncoded(tag: Int, bytes: ByteArray, withId: Boolean) {
        // Writes identifier (if requested), then length, then content, in that order; encodedSize
        // computes the same total.
        writeIdentifier(tag, withId)
        writeLength(bytes.size)
        writeBytes(bytes, 0, bytes.size)
    }

    @Throws(IOException::class)
    fun writeEncodedIndefinite(withId: Boolean, tag: Int, elements: Array<Encodable>) {
        writeIdentifier(tag, withId)
        // 0x80 is the indefinite-length marker, and the two zero bytes after the elements are the
        // end-of-contents mark.
        writeByte(128)
        writeElements(elements)
        writeByte(0)
        writeByte(0)
    }

    // Tag numbers from 31 upwards are written in 7-bit groups after a 0x1f marker.
    @Throws(IOException::class)
    fun writeTag(flags: Int, tagNo: Int) {
        // Example: tag 200 puts 0x48 in the last slot and 0x81 before it, then flags or 0x1f in
        // front, 3 bytes in all. Tag 31 needs two bytes.
        if (tagNo < 31) {
            writeByte(flags or tagNo)
        } else {
            val bytes = ByteArray(6)
            var pos = 5
            var remaining = tagNo
            bytes[5] = (remaining and 0x7f).toByte()
            while (remaining > 127) {
                remaining = remaining ushr 7
                pos--
                bytes[pos] = ((remaining and 0x7f) or 0x80).toByte()
            }
            pos--
            bytes[pos] = (flags or 0x1f).toByte()
            writeBytes(bytes, pos, 6 - pos)
        }
    }

    @Throws(IOException::class)
    fun writeIdentifier(tag: Int, withId: Boolean) {
        // The identifier is a single byte here, so writeEncoded and writeEncodedIndefinite take
        // tags that fit in one byte, unlike writeTag.
        if (withId) {
            writeByte(tag)
        }
    }

    @Throws(IOException::class)
    fun writePrimitive(primitive: Primitive) {
        primitive.encode(this, true)
    }

    @Throws(IOException::class)
    fun writePrimitives(primitives: Array<Primitive>) {
        for (primitive in primitives) {
            primitive.encode(this, true)
        }
    }

    fun derSubStream(): DerOutputStream {
        // Both sub-streams write into the same ByteArrayOutputStream as this handler, so their
        // output follows whatever is already written.
        return DerOutputStream(target as ByteArrayOutputStream, 17)
    }

    fun dlSubStream(): DlOutputStream {
        return DlOutputStream(target as ByteArrayOutputStream, 17)
    }

    // Other helpers ---------------------------------------------------------------

    fun buildComponent(): RuntimeComponent {
        // A missing Context fails with an IllegalStateException naming the Context class.
        val context = target as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = RuntimeComponent()
        // Providers are wired in dependency order: the context first, then the registry and clock
        // built on it, then the store. The scheduler, uploader and initializer all share the
        // store.
        component.executorProvider = Providers.cached(ExecutorModule.INSTANCE)
        val contextProvider = IndexedProvider(context, 3)
        component.contextProvider = contextProvider
        val contextWrapper = IndexedProvider(contextProvider, 0)
        component.registryProvider = Providers.cached(PairProvider(contextProvider, contextWrapper, 0))
        val baseProvider = component.contextProvider
        component.clockProvider = IndexedProvider(baseProvider, 2)
        val secondaryProvider = Providers.cached(IndexedProvider(baseProvider, 1))
        val clockProvider = component.clockProvider
        val storeProvider = Providers.cached(PairProvider(clockProvider, secondaryProvider, 1))
        component.storeProvider = storeProvider
        val timeSource = TimeSource(1)
        val schedulingContext = component.contextProvider
        val workScheduler = CompositeProvider(schedulingContext, storeProvider, timeSource, 1)
        val executorProvider = component.executorProvider
        val registryProvider = component.registryProvider
        val scheduler = TaskScheduler(executorProvider, registryProvider, workScheduler, storeProvider, storeProvider)
        val uploader = UploadTask(
            schedulingContext, registryProvider, storeProvider, workScheduler,
            executorProvider, storeProvider, storeProvider
        )
        val initializer = InitTask(executorProvider, storeProvider, workScheduler, storeProvider)
        // The three tasks are combined into one cached runtime provider, which is the last field
        // filled.
        component.runtimeProvider = Providers.cached(CompositeProvider(scheduler, uploader, initializer, 0))
        return component
    }

    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            // The target must be a JsonEncoderConfig, whose encoders and null handling configure
            // the writer.
            val config = target as JsonEncoderConfig
            val valueWriter = JsonValueWriter(
                writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNullValues
            )
            valueWriter.write(value)
            valueWriter.finish()
            // The writer is flushed after finish so all text reaches the StringWriter. After an
            // IOException, the text written so far is returned.
            valueWriter.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun getEnvironmentMap(): Any? {
        // A current environment is required; without one, an IllegalStateException is thrown.
        val environment = n3_2.n0() ?: throw IllegalStateException("No current environment")
        val root = environment.a
        val key = target
        var result: Any? = null
        // The lookup and the insert run under the map's lock, so two threads cannot create two
        // maps for one key. A key already stored with null returns null and gets no new map.
        synchronized(root.c) {
            result = root.c.get(key)
            if (result == null && !root.c.containsKey(key)) {
                result = HashMap<Any?, Any?>()
                root.c.put(key, result)
            }
        }
        return result
    }

    fun getHeader(key: String?): String? {
        // Null and empty keys both return null without reading the map.
        if (TextUtils.isEmpty(key)) {
            return null
        }
        return (target as HashMap<*, *>)[key] as String?
    }

    fun addDefinition(definition: Definition) {
        // add returns false when an equal definition is already in the set, and that result is
        // what Checks.verify receives.
        @Suppress("UNCHECKED_CAST")
        Checks.verify((target as MutableSet<Any>).add(definition))
    }

    // Grows the bit field in 4-byte steps where needed, then sets the bit.
    fun setBit(bit: Int) {
        // Example: bit 40 needs (40 / 32 + 1) * 4 = 8 bytes, so a 4-byte field is replaced by
        // ArrayUtils.grow(8, ...) before the bit is written.
        val size = (bit / 32 + 1) * 4
        val bytes = target as ByteArray
        if (bytes.size < size) {
            target = ArrayUtils.grow(size, bytes)
        }
        // The byte index passed is the last byte of the needed size, and the bit position is bit %
        // 32.
        ByteUtils.writeBit(target as ByteArray, size - 1, bit % 32, true)
    }

    @Suppress("UNCHECKED_CAST")
    fun setCpInfo(info: String?) {
        // Null or empty info leaves the header map unchanged.
        if (!TextUtils.isEmpty(info)) {
            (target as HashMap<String, String?>)["X-CP-Info"] = info
        }
    }

    companion object {
        @Volatile
        var instance: TaggedHandler? = null

        // Screen metrics the camera screen records: density, font scale, width and height in pixels.
        @JvmField
        var scaleX: Float = 0f

        @JvmField
        var scaleY: Float = 0f

        @JvmField
        var counter: Int = 0

        @JvmField
        var tally: Int = 0

        private const val LOG_TAG = "TaggedHandler"

        /**
         * Arrays print by content and null prints as null. For example, the arguments "a", an
         * array of 1 and 2, and null give the line a [1, 2] null.
         */
        private fun joined(args: Array<out Any?>): String =
            args.joinToString(" ") { if (it is Array<*>) it.contentToString() else it.toString() }

        // The log calls the callers make after setting their tag: each writes its arguments on one line.
        @JvmStatic
        fun log(vararg args: Any?) {
            // Every level writes under the same tag, and only the Log priority differs between
            // these functions.
            Log.d(LOG_TAG, joined(args))
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            Log.i(LOG_TAG, joined(args))
        }

        @JvmStatic
        fun logTrace(vararg args: Any?) {
            Log.v(LOG_TAG, joined(args))
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            Log.e(LOG_TAG, joined(args))
        }

        @JvmStatic
        fun logFatal(vararg args: Any?) {
            Log.wtf(LOG_TAG, joined(args))
        }

        @JvmStatic
        fun handle() {
            Log.d(LOG_TAG, "done")
        }

        @JvmStatic
        fun flushLoggers() {
            Log.w(LOG_TAG, "bad name in packet")
        }

        @JvmStatic
        fun logScanResult(mac: String?, name: String?, beaconId: Any?, rssi: Int) {
            // Null arguments appear as null in the message.
            Log.d(LOG_TAG, "scan $mac $name $beaconId $rssi")
        }

        @JvmStatic
        fun logContactLookupError(phoneNumber: String?) {
            Log.e(LOG_TAG, "contact lookup failed for $phoneNumber")
        }

        @JvmStatic
        fun logSendSms(sim: Int?, num: String?, body: String?) {
            Log.i(LOG_TAG, "send sms sim=$sim to $num: $body")
        }

        @JvmStatic
        fun lengthFieldSize(length: Int): Int {
            // Example: 200 needs 2 bytes (the count byte plus one), 300 needs 3, and any length
            // below 128 needs 1, matching what writeLength writes.
            var remaining = length
            if (remaining < 128) {
                return 1
            }
            var size = 2
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    return size
                }
                size++
            }
        }

        @JvmStatic
        fun encodedSize(length: Int, withId: Boolean): Int {
            // Example: 300 content bytes with an identifier give 3 + 1 + 300 = 304.
            return lengthFieldSize(length) + (if (withId) 1 else 0) + length
        }

        @JvmStatic
        fun tagFieldSize(tagNo: Int): Int {
            // Matches writeTag: tags below 31 take 1 byte, 31 to 127 take 2, and 128 or 200 take
            // 3.
            var remaining = tagNo
            if (remaining < 31) {
                return 1
            }
            var size = 2
            while (true) {
                remaining = remaining ushr 7
                if (remaining == 0) {
                    return size
                }
                size++
            }
        }

        private fun initialTarget(classCode: Int): Any? {
            // Codes 18, 19, 21 and 26 each get their own starting target; every other code starts
            // with an empty HashSet.
            return when (classCode) {
                18 -> headerMap(UUID.randomUUID().toString())
                19 -> io.ktor.util.collections.ConcurrentSet<Any>()
                21 -> Any()
                26 -> ObjectPool<Any>(10)
                else -> HashSet<Any>()
            }
        }

        private fun headerMap(method: String?): HashMap<String?, String?> {
            val res = HashMap<String?, String?>(16)
            // TextUtils.isEmpty treats a null and an empty method alike, so either one gets a
            // random UUID as the request id.
            res.put("X-Request-ID", if (TextUtils.isEmpty(method)) UUID.randomUUID().toString() else method)
            res.put("Content-Type", "application/json")
            return res
        }
    }
}
