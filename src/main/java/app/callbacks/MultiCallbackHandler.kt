/*
 * Bridges many unrelated callback interfaces onto one object whose behaviour comes from two
 * values: the kind code passed at construction and the delegate object that each callback casts to
 * the type it needs. Some callbacks serve more than one screen and branch on kind: 13 for the
 * planning map, 25 for the weekly step chart, 15 and 16 for sleep and feature data, and 3 for
 * combining pairs. Single-purpose callbacks ignore kind and cast delegate directly. Results flow
 * out through the delegate: resuming a coroutine, writing Realm records and shared preferences,
 * updating bound views, or forwarding to SDK listeners. The delegate must be set before any
 * callback fires, through the secondary constructor or the field, or the first cast fails.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Point
import android.os.BadParcelableException
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import analytics.MeasurementEventListener
import binder.RemoteStub
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.internal.maps.s_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.google.gson.Gson
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse
import com.huawei.location.RequestLocationUpdatesTaskCall
import com.huawei.location.router.RouterResponse
import com.huawei.location.router.entity.StatusInfo
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability
import com.jieli.bmp_convert.ConvertResult
import com.jieli.bmp_convert.OnConvertListener
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.DialMelriTecBean
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.caloriesDeatails.day.CaloriesDetailDayFragment
import com.dradanor.orunningplus.function.details.stepDeatails.week.StepDetailWeekFragment
import com.dradanor.orunningplus.function.googleDrive.RealmWriteAction
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningActivity
import com.dradanor.orunningplus.function.trajectory.TrajectoryManualPlanningActivity
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.MelriTecDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.RemindWriteAction
import com.dradanor.orunningplus.manager.SleepSegmentTotals
import com.dradanor.orunningplus.manager.SporadicNapSegment
import com.dradanor.orunningplus.realmUpdate.RealmMigrationHelper
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.NoOpErrorHandler
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.sxr.sdk.ble.keepfit.service.BluetoothLeService
import connectionresult.ConnectionOutcome
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.debug.BleLogHelper
import dialtask.DialInfoTask
import event.EventMessage
import functions.BiAction
import functions.MapFunction
import functions.PairFunction
import holders.CallbackHolder
import io.UrlProvider
import keepfit.DialInfoCallback
import keepfit.SdkPreferences
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
import com.google.android.gms.maps.model.Marker as MapMarker
import org.json.JSONException
import org.json.JSONObject
import permissions.PermissionCallback
import projection.ProjectionDelegateStub
import protocol.DndSetting
import protocol.FeatureSet
import routing.RouterCallback
import suppliers.ValueProvider
import tasks.StatusCallback
import tasks.StatusHandler
import ucslog.UcsLog
import app.watchface.WatchfacePresenter
import com.google.android.gms.dynamic.ObjectWrapper
import java.util.Arrays
import java.util.Collections
import java.util.Date

/**
 * kind is read only inside when blocks, and any value without an explicit branch falls to else.
 * For example, kind 0 in getInfoWindow selects the manual planning activity, and kind 0 in accept
 * treats the value as a watch-face response.
 */
class MultiCallbackHandler(@JvmField val kind: Int) : DialInfoCallback, MapFunction, BiAction, StatusHandler,
    OnInfoWindowClickListener, ValueProvider, UrlProvider, InfoWindowAdapter, RouterCallback, OnConvertListener,
    PermissionCallback, OnChartValueSelectedListener, io.reactivex.rxjava3.functions.Consumer<Any> {

    /**
     * Untyped so one instance can hold an activity, fragment, presenter, continuation, database
     * model or SDK object. Each method casts it to its own expected type, so a mismatched or null
     * delegate makes that method throw at the cast.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Used when the target is known at construction; the primary constructor leaves delegate null
     * for later assignment.
     */
    constructor(px: Any?, kind: Int) : this(kind) { delegate = px }

    /**
     * Finishes a suspended image conversion. The delegate must be the waiting continuation, and
     * every branch resumes it once, with the loaded file on success or a failure otherwise, so the
     * awaiting coroutine is not left hanging after a stop is reported.
     */
    override fun onStop(success: Boolean, bmpPath: String?) {
        val TAG = LogTags.TAG
        GeoLogUtils.logDebug("onStop==$success  $bmpPath")
        @Suppress("UNCHECKED_CAST") val cont = delegate as kotlinx.coroutines.CancellableContinuation<Any?>
        // Both a success flag and a non-null path are needed; success with a null path is treated
        // as a failure.
        if (success && bmpPath != null) {
            try {
                val f = DateUtils.loadConvertedFile(bmpPath)
                cont.resume(f, NoOpErrorHandler)
            } catch (e: Exception) {
                cont.resumeWith(Result.failure(e))
            }
        } else cont.resumeWith(Result.failure(Exception("Image conversion failed or output is null")))
    }

    /**
     * This overload only logs and resumes nothing, so a caller waiting on the continuation depends
     * on the Boolean overload being the one invoked.
     */
    override fun onStop(result: ConvertResult?, op: String?) {
        val TAG = LogTags.TAG
        GeoLogUtils.logDebug("onStop==$result  $op")
    }

    override fun onStart(op: String?) {
    }

    private fun onMarkerShown(marker: MapMarker?) {
    }

    private fun onMarkerHidden(marker: MapMarker?) {
    }

    /**
     * A non-null view returned here is used as the whole info window. Both branches fill the same
     * layout with the marker's title and snippet and differ only in whose inflater is used.
     */
    override fun getInfoWindow(marker: MapMarker): View? {
        when (kind) {
            13 -> {
                val activity = delegate as AutomaticPlanningActivity
                // Inflated with a null parent because the map takes the view itself rather than
                // attaching it to a hierarchy.
                val infoWindowLayout = activity.layoutInflater.inflate(R.layout.custom_info_window, null)
                val title = infoWindowLayout.findViewById<ThemeTextView>(R.id.titleTextView)
                val snippet = infoWindowLayout.findViewById<ThemeTextView>(R.id.snippetTextView)
                title.text = marker.title
                snippet.text = marker.snippet
                return infoWindowLayout
            }

            else -> {
                // Every kind other than 13 treats the delegate as the manual planning activity.
                val activity = delegate as TrajectoryManualPlanningActivity
                val infoWindowLayout = activity.layoutInflater.inflate(R.layout.custom_info_window, null)
                val title = infoWindowLayout.findViewById<ThemeTextView>(R.id.titleTextView)
                val snippet = infoWindowLayout.findViewById<ThemeTextView>(R.id.snippetTextView)
                title.text = marker.title
                snippet.text = marker.snippet
                return infoWindowLayout
            }
        }
    }

    /** Null: the info window shows its default contents. */
    override fun getInfoContents(marker: MapMarker): View? = null

    override fun onInfoWindowClick(marker: MapMarker) {
    }

    /**
     * Only logs; the selection labels set by onValueSelected keep their last values.
     */
    override fun onNothingSelected() {
        when (kind) {
            25 -> {
                val tag = LogTags.TAG
                GeoLogUtils.logDebugTagged("BarChart", "未选中任何数据")
            }
            else -> {
                val tag = LogTags.TAG
                GeoLogUtils.logDebugTagged("BarChart", "未选中任何数据")
            }
        }
    }

    /**
     * The listener is read and the flag reset in one synchronized block on the shared state
     * object. The forwarding call then runs after the block, so it does not execute while the lock
     * is held.
     */
    override fun onStatusResult(result: ConnectionOutcome?) {
        val state = (delegate as com.google.android.gms.internal.location.h).b_3
        val cb = synchronized(state) {
            state.a = false
            (state.b_3 as CallbackHolder).listener as StatusCallback?
        }
        // A null listener means nothing is forwarded; the fixed code is passed on unchanged.
        if (cb != null) {
            (state.c as com.google.android.gms.internal.location.a_2).b(cb, 2441)
        }
    }

    override fun onDialServerResponse(code: Int, json: String?) {
        val task = delegate as DialInfoTask
        val service = task.service as BluetoothLeService
        service.E("checkDialServerInfoRunnable : $code")
        try {
            // expire is a number of seconds added to the current Unix time in seconds, so expire
            // 3600 stores a timestamp one hour ahead. A body that is not JSON or lacks expire
            // throws JSONException before either preference is written, and that exception is only
            // logged.
            val expire = JSONObject(json).getInt("expire")
            SdkPreferences.put("DIALMARKET_EXPIRE_TIMESTAMP", System.currentTimeMillis() / 1000L + expire)
            SdkPreferences.put("DIALMARKET_JSON", json)
            // The service callback is optional. If it throws RemoteException, the error is logged,
            // but both preferences are already saved.
            val callback = service.p
            if (callback != null) {
                callback.onDialServerInfo(json)
            }
        } catch (e: RemoteException) {
            service.E("exception: " + e.message)
        } catch (e: JSONException) {
            service.E("exception: " + e.message)
        }
    }

    override fun apply(t: Any?): Any? {
        when (kind) {
            3 -> {
                val tArray = t as Array<*>
                // Exactly two elements are required, so [a, b] becomes combine(a, b); any other
                // size is rejected before the delegate is touched.
                if (tArray.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got ${tArray.size}")
                }

                val e1 = tArray[0]
                val e2 = tArray[1]
                return (delegate as PairFunction).combine(e1, e2)
            }
            else -> {
                // Sorts the caller's list in place and returns that same instance. A null delegate
                // comparator makes Collections.sort use natural ordering, which needs Comparable
                // elements.
                @Suppress("UNCHECKED_CAST") val list = t as MutableList<Any?>
                @Suppress("UNCHECKED_CAST")
                Collections.sort(list, delegate as Comparator<Any?>?)
                return list
            }
        }
    }

    /**
     * Base URLs come from fetchGrsUrl. The credentials path adds its own leading slash, while the
     * component path is appended directly to the CDN value.
     */
    override fun getCredentialsUrl(): String = fetchGrsUrl("ROOT") + "/tsms/v2/credentials"

    override fun getHaUrl(): String = fetchGrsUrl("HA")

    override fun getUcsComponentUrl(): String = fetchGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"

    /**
     * Resolves the URL synchronously through the delegate's GRS capability under a fixed service
     * name, logs it and returns it unchanged.
     */
    fun fetchGrsUrl(key: String): String {
        val url = (delegate as GrsCapability).synGetGrsUrl("com.huawei.tsms", key)
        UcsLog.info("OuterGrsUrlImpl", "synGetGrsUrl : {0}", url)
        return url
    }

    /**
     * key is the target map. Each value is stored under the key the delegate function derives from
     * it, so two values with the same derived key leave only the later one.
     */
    override fun accept(key: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST") val map1 = key as MutableMap<Any?, Any?>
        map1.put((delegate as MapFunction).apply(value), value)
    }

    override fun getAppUpdateInfo(): Any? {
        return (delegate as com.google.android.play.core.appupdate.g).a
    }

    override fun accept(value: Any) {
        when (kind) {
            15 -> {
                // Kind 15 expects an array holding year, month, day, a list of time-point records
                // and a list of begin/end segment records. The second list is read only when the
                // first is empty.
                val args = value as Array<*>
                val year = args[0] as Int
                val month = args[1] as Int
                val day = args[2] as Int
                val dateStr = DateUtils.normalizeDate("$year-$month-$day")
                // Holds the start time of the previous record. Its initial value is never saved,
                // because the first record only seeds the previous values.
                var date: Date? = Date()

                var lightTime = 0
                var deepTime = 0
                var soberTime = 0

                var lightTemp = 0
                var deepTemp = 0
                var soberTemp = 0

                var sleepPower = 0

                val timeDateList = mutableListOf<SleepSegmentTotals>()

                val sleepDetailTimeList = mutableListOf<SporadicNapSegment>()

                // Each record marks where a mode begins, and the interval up to the next record is
                // charged to the earlier record's mode. For example, 23:00 mode 0 followed by
                // 23:30 mode 1 adds 30 awake minutes, saved against 23:00.
                val sleepTotalTimeList = args[3] as List<*>
                if (sleepTotalTimeList.isNotEmpty()) {
                    var sleepTemp = 0
                    // Previous minute of the day, starting at -1 so the first record saves nothing
                    // and only sets date, mode and minute.
                    var sleepTemp2 = -1
                    sleepTotalTimeList.forEachIndexed { index, item ->
                        val hashMap = item as Map<*, *>
                        GeoLogUtils.logDebug("睡眠原始数据   $hashMap")

                        val sleepMode = hashMap["sleepMode"] as Int
                        // Negative modes are skipped entirely and do not become the previous
                        // record.
                        if (sleepMode < 0) {

                        } else if (sleepMode == 254) {
                            // Mode 254 carries sleepPower instead of a time point and neither
                            // starts nor ends an interval.
                            sleepPower = hashMap["sleepPower"] as Int
                        } else {
                            val sleepHour = hashMap["sleepHour"] as Int
                            val sleepMinute = hashMap["sleepMinute"] as Int
                            var sleepMode2 = sleepHour*60 + sleepMinute
                            val date1 = DateFormatUtils.parseDate("$dateStr $sleepHour:$sleepMinute", "yyyy-MM-dd HH:mm")
                            GeoLogUtils.logDebug("睡眠解析数据  sleepMode2= $sleepMode2 $sleepTemp2 $date1")

                            // 跨过零点时加上一天的分钟数
                            if (sleepMode2 < sleepTemp2) sleepMode2 += 24*60
                            if (sleepTemp2 >= 0) {
                                // A previous mode of 3 is counted and saved as mode 1.
                                if(sleepTemp == 3) {
                                    sleepTemp = 1
                                }

                                var subTime = sleepMode2 - sleepTemp2

                                // An awake gap longer than 90 minutes closes the current block.
                                // The totals so far are stored and reset before this gap is added,
                                // so the long awake interval counts toward the next block.
                                if(subTime > 90 && sleepTemp == 0) {
                                    timeDateList.add(SleepSegmentTotals(lightTemp, deepTemp, soberTemp))

                                    GeoLogUtils.logDebug("睡眠总解析数据==${lightTemp}  ${deepTemp} ${soberTemp} $date1")
                                    soberTemp = 0
                                    lightTemp = 0
                                    deepTemp = 0
                                }

                                // Modes other than 0, 1 and 2 are still saved below but add to no
                                // total.
                                when(sleepTemp) {
                                    0-> {
                                        soberTime += subTime
                                        soberTemp += subTime
                                    }
                                    1-> {
                                        lightTime += subTime
                                        lightTemp += subTime
                                    }
                                    2-> {
                                        deepTime += subTime
                                        deepTemp += subTime
                                    }
                                }
                                // This only changes the saved value and the detail entry; the
                                // totals above already received the raw difference. For example,
                                // 1200 minutes is saved as 240.
                                if(subTime > 19*60)subTime = 24*60 - subTime
                                GeoLogUtils.logDebug("睡眠解析数据  sleepMode ${sleepMode2}  ${sleepTemp2} ${sleepTemp}  date ${DateUtils.formatDateTime(date)}  subTime  $subTime ")
                                HealthRecordQuery.saveSleepData(date!!, sleepTemp, subTime)
                                // The last record has no successor, so it is also saved with its
                                // own mode and zero minutes.
                                if (index == sleepTotalTimeList.size - 1) {
                                    GeoLogUtils.logDebug("睡眠解析数据  sleepMode $sleepMode  date ${DateUtils.formatDateTime(date1)}  subTime  0 ")
                                    HealthRecordQuery.saveSleepData(date1!!, sleepMode, 0)
                                }
                                sleepDetailTimeList.add(SporadicNapSegment(date, subTime, sleepTemp))
                            }
                            // The previous values are updated only after the save, so each
                            // interval uses the earlier record's start time and mode.
                            date = date1
                            sleepTemp = sleepMode
                            sleepTemp2 = sleepMode2
                        }
                    }
                } else {
                    // Segment records carry begin and end times in epoch seconds. A 1800-second
                    // span yields 30 minutes, and the segment's mode is used directly for both the
                    // totals and the saved record.
                    val sleepTotalTimeList2 = args[4] as List<*>
                    sleepTotalTimeList2.forEach { item ->
                        val hashMap = item as HashMap<*, *>
                        val sleepMode = hashMap["mode"] as Int

                        if (sleepMode == 254) {
                            sleepPower = hashMap["sleepPower"] as Int
                            return@forEach
                        }

                        val sleepBeginTime = hashMap["beginTime"] as Long
                        val sleepEndTime = hashMap["endTime"] as Long

                        // Integer division truncates, so a 1799-second span counts as 29 minutes.
                        val sleepSubTime = ((sleepEndTime - sleepBeginTime)/60).toInt()
                        when (sleepMode) {
                            0 -> soberTime += sleepSubTime
                            1 -> lightTime += sleepSubTime
                            2 -> deepTime += sleepSubTime
                        }
                        HealthRecordQuery.saveSleepData(Date(sleepBeginTime * 1000), sleepMode, sleepSubTime)
                    }
                }

                val TAG = LogTags.TAG
                GeoLogUtils.logDebug("睡眠总解析数据  lightTime ${lightTime}  deepTime ${deepTime}  soberTime  $soberTime")

                GeoLogUtils.logDebug("睡眠总解析数据  lightTime= $sleepDetailTimeList")

                // The summary is keyed by the day alone, parsed from the normalized date string.
                val date1 = DateFormatUtils.parseDate(dateStr, "yyyy-MM-dd")

                val b: DeviceInfoModel = delegate as DeviceInfoModel
                // For this device type, the main night is chosen from blocks split at long awake
                // gaps. Other devices save the plain totals with sleepPower passed as 0.
                if(b.deviceType == "DEVICE_OPLAYER") {
                    // The running block after the last split is appended only when at least one
                    // split happened. With no split, the list stays empty and the full totals are
                    // saved instead.
                    if (timeDateList.isNotEmpty()) timeDateList.add(SleepSegmentTotals(lightTemp, deepTemp, soberTemp))
                    // The block with the most light plus deep minutes wins; awake minutes are not
                    // counted.
                    val listWithMaxValue = timeDateList.maxByOrNull { it.lightTime + it.deepTime }
                    if(listWithMaxValue != null) HealthRecordQuery.saveSleepSummary(date1!!, listWithMaxValue.lightTime, listWithMaxValue.deepTime, listWithMaxValue.soberTime, sleepPower)
                    else HealthRecordQuery.saveSleepSummary(date1!!, lightTime, deepTime, soberTime, sleepPower)

                    GeoLogUtils.logDebug("睡眠总解析数据= $listWithMaxValue  $timeDateList $sleepPower")

                    val deviceNo = b.macAddress
                    if (sleepDetailTimeList.isNotEmpty()) {
                        // Unlike the totals split above, a long awake segment stays at the end of
                        // its own group, and the next segment opens the new group.
                        val groups = mutableListOf<MutableList<SporadicNapSegment>>()
                        var currentGroup = mutableListOf<SporadicNapSegment>()
                        // 清醒超过90分钟后，下一条记录开始新的分组
                        var lastElementFlag = false

                        for (element in sleepDetailTimeList) {
                            if (lastElementFlag) {
                                groups.add(currentGroup)
                                currentGroup = mutableListOf()
                                lastElementFlag = false
                            }

                            currentGroup.add(element)

                            if (element.minutes > 90 && element.mode == 0) {
                                lastElementFlag = true
                            }
                        }

                        if (currentGroup.isNotEmpty()) {
                            groups.add(currentGroup)
                        }

                        // Groups are ranked by all their minutes, including awake ones;
                        // maxByOrNull keeps the first group among equal maxima.
                        val longestSleep = groups.maxByOrNull { it.sumOf { element -> element.minutes } }

                        groups.forEachIndexed { index, group ->
                            if (group == longestSleep) {
                                println("最长睡眠段落 (第 ${index + 1} 段):")
                            }else {
                                println("其他睡眠段落 (第 ${index + 1} 段):")
                                // Every group other than the longest is stored as a nap that
                                // starts at its first segment's time.
                                val begin = group.firstOrNull()?.date
                                val end = group.lastOrNull()?.date
                                if (begin != null && end != null) {
                                    // The nap length is the sum of non-awake minutes. If every
                                    // segment is awake, it falls back to the span between the
                                    // first and last segment start times, so 10:00 to 10:45 gives
                                    // 45.
                                    var totleSleepTime = 0
                                    group.forEach { element ->
                                        if (element.mode != 0) {
                                            totleSleepTime += element.minutes
                                        }
                                    }
                                    if(totleSleepTime == 0) {
                                        totleSleepTime = ((end.time - begin.time)/60000).toInt()
                                    }

                                    val sleepModelTime = SporadicNapsModel()
                                    sleepModelTime.macAddress = deviceNo
                                    // startTime is stored in epoch seconds.
                                    sleepModelTime.startTime = begin.time /1000
                                    sleepModelTime.napType = 1
                                    sleepModelTime.sleepTime = totleSleepTime
                                    // writeBlocking finishes the transaction on this thread before
                                    // the loop moves to the next group.
                                    RealmDatabase.db.writeBlocking(DbWriteAction(4, begin, sleepModelTime))
                                    GeoLogUtils.logDebug("beginbegin=$begin totleSleepTime=$totleSleepTime")
                                }
                            }
                            group.forEach { element ->
                                println("开始时间: ${element.date}, 累计睡眠时间: ${element.minutes} 分钟")
                            }
                            println() // 输出空行以区分不同段落
                        }
                    }

                } else HealthRecordQuery.saveSleepSummary(date1!!, lightTime, deepTime, soberTime, 0)
            }
            16 -> {
                val it = value as FeatureSet
                // When feature 264 is supported, the do-not-disturb window is read from the device
                // connection state, written to Realm and the flag set to true; otherwise only the
                // flag is cleared.
                if (it.isSupported(264)) {
                    val connectionState = (delegate as MelriTecDeviceManager).context.connectionState
                    val time = DndSetting(connectionState.values[78.toByte()] as ByteArray?, 3)
                    val s = AccountManager.currentAccount
                    val macAddress = com.jieli.component.utils.ComponentUtilsAliases.h()
                    // This write for the current address runs before the reminder write below.
                    RealmDatabase.db.writeBlocking(RealmWriteAction(macAddress, 5))
                    GeoLogUtils.logDebug("保存勿扰  it.start ${time.startTime}   it.end  ${time.endTime}  ")
                    val flags = time.flags
                    GeoLogUtils.logDebug("保存勿扰  it.isEnablePeriodTime ${flags != null && flags[1]>0}   it.isEnableAllDay  ${flags != null && flags[0]>0}")
                    // startTime and endTime are minutes of the day, split into hour and minute, so
                    // 1350 gives 22:30.
                    val hourS = time.startTime/60
                    val minuteS = time.startTime%60
                    val hourE = time.endTime/60
                    val minuteE = time.endTime%60
                    val type = 0
                    val dndModel = RealmDatabase.db.writeBlocking(RemindWriteAction(macAddress, time, hourS, minuteS, hourE, minuteE, type)) as RemindModel?

                    SharedPrefsUtils.put(true, "EXT_NOT_DISTURB")
                } else {
                    SharedPrefsUtils.put(false, "EXT_NOT_DISTURB")
                }

                // These flags are written whatever the do-not-disturb result. Blood-pressure
                // support needs feature 2 to be present and feature 21 to be absent.
                SharedPrefsUtils.put(it.isSupported(19),"sport_push_support")

                //支持血压
                SharedPrefsUtils.put(it.isSupported(2) and !it.isSupported(21), "support_fit_bp")

                SharedPrefsUtils.put(it.isSupported(13), "support_fit_pressure")
            }
            else -> {
                // Any other kind treats the value as a watch-face detail response. It is shown
                // only when the error code is 0 and the presenter's view is non-null.
                val it = value as DialMelriTecBean
                val TAG2 = LogTags.TAG
                GeoLogUtils.logDebug("requestMoreWatchFaces: it = $it")
                if (it.getErrorCode() == 0) {
                    (delegate as WatchfacePresenter).view?.showDialDetail(it)
                }
            }
        }
    }

    /**
     * Reports success by wrapping an empty serialized response with status 0, 0 and "success",
     * then handing it to the delegate task call.
     */
    override fun notifyLocationComplete() {
        val response = RouterResponse(
            Gson().toJson(RequestLocationUpdatesResponse()),
            StatusInfo(
                0,
                0,
                "success"
            )
        )
        (delegate as RequestLocationUpdatesTaskCall).onComplete(response)
    }

    override fun executeLocationTask(response: RouterResponse) {
        (delegate as RequestLocationUpdatesTaskCall).doExecute(response)
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        when (kind) {
            25 -> {
                // 处理数据点选中的事件
                entry?.let {
                    // x is the bar index, truncated toward zero, and y is the bar value.
                    val x = it.x.toInt() // X轴的索引
                    val y = it.y // Y轴的值
                    val tag = LogTags.TAG
                    GeoLogUtils.logDebugTagged("BarChart", "点击的柱状图：X = $x, Y = $y")

                    val fragment = delegate as StepDetailWeekFragment
                    fragment.mBind.tvStepValue.text = y.toInt().toString()

                    // The bar index is turned into a day of the week that starts at the fragment's
                    // weekStartDate and shown as day/month.
                    fragment.mBind.tvStepDate.text = DateFormatUtils.format("dd/MM", DateUtils.getDateOfWeek(x, fragment.weekStartDate)).toString()
                }
            }
            else -> {
                // A null entry leaves the labels unchanged.
                entry?.let {
                    val x = it.x.toInt() // X轴的索引
                    val y = it.y // Y轴的值
                    val tag = LogTags.TAG
                    GeoLogUtils.logDebugTagged("BarChart", "点击的柱状图：X = $x, Y = $y")

                    val fragment = delegate as CaloriesDetailDayFragment
                    fragment.mBind.tvCaloriesValue.text = CommonUtils.formatNumber(y, "0.00").toString()

                    // Each bar in the day chart is one hour, so x 14 is shown as 14:00 ~ 14:59.
                    fragment.mBind.tvCaloriesTime.text = "$x:00 ~ $x:59"
                }
            }
        }
    }

    /**
     * Only the third argument matters. It is stored in DateUtils.cameraGranted and, when true,
     * opens the image-only media picker through the activity's launcher; the two lists are not
     * read.
     */
    override fun onCameraPermissionResult(allGranted: ArrayList<*>, denied: ArrayList<*>, original: Boolean) {
        val TAG = LogTags.TAG
        BleLogHelper.logBoolean("allGrantedCAMERA:", original)
        DateUtils.cameraGranted = original
        if (original) {
            val activity = delegate as UserInfoActivity
            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            activity.pickMediaLauncher.launch(request)
        }
    }

    /**
     * Types 72 and 71 open DetailsActivity with the type as an extra and then post the fragment's
     * todayDate; any other type only logs.
     */
    fun onVallaTiaButtonClick(type: Int) {
        val TAG = LogTags.TAG
        BleLogHelper.logInt(type,"VallaTiaAdapter setOnButtonClickListener")
        val fragment = delegate as VallaTiaFragment
        if (type == 72) {
            val inTent = Intent(fragment.activity, DetailsActivity::class.java)
            inTent.putExtra("TodayDataType", 72)
            fragment.startTo(inTent)
            EventDispatcher.getDefault().post(EventMessage("TodayDate", fragment.todayDate))
        } else if (type == 71) {
            val inTent = Intent(fragment.activity, DetailsActivity::class.java)
            inTent.putExtra("TodayDataType", 71)
            fragment.startTo(inTent)
            EventDispatcher.getDefault().post(EventMessage("TodayDate", fragment.todayDate))
        }
    }

    fun registerEventListener(listener: MeasurementEventListener) {
        val sdk = delegate as i1_2
        val listeners = sdk.c
        // The duplicate check and the insertion happen in one synchronized block on the list, so
        // concurrent calls cannot store the same listener twice. A match returns from the whole
        // method.
        val wrapper = synchronized(listeners) {
            for (index in 0 until listeners.size) {
                // Listeners are matched by equality against the first element of each stored pair;
                // the second element is its wrapper.
                if (listener == (listeners[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = f1_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        // With no direct interface, the wrapper goes straight to the fallback below. A successful
        // direct call returns and skips that fallback.
        if (sdk.f != null) {
            try {
                sdk.f!!.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only these exception types lead to the fallback. Any other exception propagates
                // to the caller after the wrapper has already been stored.
                if (e is RemoteException || e is BadParcelableException || e is IllegalArgumentException ||
                    e is IllegalStateException || e is NetworkOnMainThreadException || e is NullPointerException ||
                    e is SecurityException || e is UnsupportedOperationException
                ) {
                    Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                } else {
                    throw e
                }
            }
        }
        sdk.c(v0_2(sdk, wrapper))
    }

    fun onRealmUpdate(update: RealmMigrationHelper) {
        delegate as freemarker.ext.beans.m_2
    }

    fun buildTraceMetric(): TraceMetric {
        val createBuilder = TraceMetric.newBuilder()
        val trace = delegate as Trace

        createBuilder.k(trace.d)

        createBuilder.i(trace.k.a)

        createBuilder.j(trace.k.d(trace.l))

        for (counter in trace.e_2.values) {
            createBuilder.g(counter.b.get(), counter.a)
        }

        val subtraces = trace.h
        if (!subtraces.isEmpty()) {
            for (trace1 in subtraces) {
                // Subtraces are converted recursively by a new handler per child; the kind 26 is
                // not read by this method.
                createBuilder.d(MultiCallbackHandler(trace1, 26).buildTraceMetric())
            }
        }
        createBuilder.f(trace.getAttributes())

        // Sessions are copied under the list's lock into an unmodifiable snapshot, skipping nulls,
        // so later additions do not change the built metric.
        val sessions = synchronized(trace.g) {
            val list = ArrayList<PerfSession>()
            for (next in trace.g) {
                if (next != null) {
                    list.add(next)
                }
            }
            Collections.unmodifiableList(list)
        }
        val perfSessions = PerfSession.d(sessions)
        // A null conversion result adds no sessions.
        if (perfSessions != null) {
            createBuilder.a(Arrays.asList(*perfSessions))
        }
        return createBuilder.build()
    }

    fun toLatLng(point: Point): LatLng? {
        try {
            val stub: RemoteStub = delegate as ProjectionDelegateStub
            val wrapper = ObjectWrapper.wrap(point)
            val obj = stub.obtainRequest()
            s_2.d(obj, wrapper)

            // The reply parcel is recycled after the LatLng is read from it, and a null result is
            // returned as null.
            val u2 = stub.transactAndRead(1, obj)
            val latLng = s_2.a(u2, LatLng.CREATOR) as LatLng?
            u2.recycle()
            return latLng
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
