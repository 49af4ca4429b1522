/*
 * Bundles many unrelated jobs into one function object: four untyped slots (primary, secondary,
 * context, extra) plus a taskType chosen at construction, with invoke branching on taskType. The
 * jobs include Realm write blocks (nap lists, stride log rows, device rows, notification settings,
 * reminder edits, set inserts), Retrofit lookups for geocoding and weather cities, a DataStore
 * heartbeat date ledger, world-clock display and sending weather to a watch. What each slot holds,
 * and what the argument p1 must be, depends on the branch: a MutableRealm, an API key String,
 * MutablePreferences, a weather model or a RealmAny. Several slots hold Kotlin Ref boxes shared
 * with the caller, and the branches change them in place.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dradanor.orunningplus.function.details.oslSleepDetails.day

import android.widget.TextClock
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.lifecycleScope
import appcontext.AppContext
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.LogModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.SporadicNapsModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.AppNotification
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.FaqLinks
import com.dradanor.orunningplus.bean.MySmartDevicesResponse
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.trajectory.MapServiceHelper
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.weight.WeightDbWriter
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.manager.DeviceManagerProvider
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.DeviceInfoCache
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.TextTransform
import com.dradanor.orunningplus.utils.isValidUrl
import com.dradanor.orunningplus.utils.loge
import com.dradanor.orunningplus.view.them.ThemeTextView
import config.AlternativeRemoteConfig
import config.ConfigSwitch
import config.DefaultRemoteConfig
import fallback.FallbackAction
import geocoding.GeocodingApi
import handlers.WeatherResultHandler
import heartbeat.HeartBeatStore
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.n0_2
import io.realm.kotlin.internal.s1_2
import io.realm.kotlin.internal.u0_2
import io.realm.kotlin.internal.y1_2
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dradanor.orunningplus.utils.LocaleUtils
import app.debug.BleLogHelper
import memory.MemoryAllocator
import network.checkHttpMethod
import reminder.UniversalSettingsPresenter
import app.database.RealmDatabase
import clock.ClockItem
import weatherapi.WeatherApi
import weathercity.WeatherCityCallback
import weathercity.WeatherCityListener
import app.weather.WeatherPresenter
import weathercity.WeatherCityRunnable
import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Return values differ by branch. Most return Unit. Branch 8 always returns null, and 9 and 10
 * return null when they find nothing. Branch 11 returns a Boolean. The branches whose last step is
 * copyToRealm (2, 4, 5 and 7) can return the copied object.
 */
class DayBlockingTask : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 13 each have their own branch; any other value
     * runs the weather-city lookup at the end of the when.
     */
    @JvmField
    val taskType: Int

    /**
     * The four slots are declared in the order primary, extra, secondary, context, but the generic
     * constructor fills them in the order primary, secondary, context, extra, so match argument
     * positions to the casts in the branch, not to this declaration order.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val context: Any?

    constructor(model: NewWeatherDataModel, list: ArrayList<*>, remaining: Ref.IntRef, presenter: WeatherPresenter) {
        // Builds the task-12 job. updateGpsWeather decrements remaining, replaces index 1 of list,
        // refreshes the presenter's view and passes model to WeightDbWriter as the row to write
        // against.
        taskType = 12
        primary = remaining
        extra = list
        secondary = presenter
        context = model
    }

    /**
     * Builds the task-3 geocoding job. url must parse as a java.net.URL. onFailure receives either
     * the parse exception or the string "Error" when the key is empty. onResult is handed to
     * GeocodingCallback as its result callback.
     */
    constructor(
        helper: MapServiceHelper,
        url: String,
        onFailure: (Any?) -> Any?,
        query: String,
        onResult: (Any?) -> Any?
    ) {
        taskType = 3
        primary = url
        secondary = onFailure
        context = query
        extra = onResult
    }

    /**
     * General constructor used for every other taskType. Each branch casts the slots to fixed
     * types, so a mismatched argument only fails at invoke time with a ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, taskType: Int) {
        this.taskType = taskType
        primary = first
        secondary = second
        context = third
        extra = fourth
    }

    /**
     * Builds the task-10 reminder edit. reminder is looked up again inside the write; content
     * becomes bleMac; repeatType becomes the reminder's type; settings supplies the switch, times
     * and interval.
     */
    constructor(
        reminder: Ref.ObjectRef<out BaseRealmObject?>,
        content: String,
        repeatType: Ref.IntRef,
        settings: UniversalSettingsPresenter,
        mode: Int
    ) {
        taskType = 10
        primary = reminder
        secondary = content
        context = repeatType
        extra = settings
    }

    /**
     * Binds one world-clock row. primary is the WorldClockModel, secondary the BaseViewHolder,
     * context the TextClock and extra the city label. It returns null without touching the views
     * when the model is null.
     */
    private fun bindWorldClock(p1: Any?): Any? {
        val worldClock = primary as WorldClockModel?
        if (worldClock != null) {
            val holder = secondary as BaseViewHolder
            (holder.itemView as LeftDeleteView).setSlide(true)
            val zoneName = worldClock.timeZoneId
            // first available zone id that contains the stored zone name
            var zone: TimeZone? = null
            // Takes the first system zone id that contains the stored id as a case-sensitive
            // substring, so "Asia/Shanghai" matches itself. If nothing matches, zone stays null
            // and the TextClock is given a null zone, which makes it use the default time zone.
            for (zoneId in TimeZone.getAvailableIDs()) {
                if (zoneId.contains(zoneName.toString(), false)) {
                    zone = TimeZone.getTimeZone(zoneId)
                    break
                }
            }
            loge("输出timeZone2.id==" + zone?.id + "++" + worldClock.timeZoneId + "++" + zone?.displayName + "++" + zone)
            (context as TextClock).setTimeZone(zone?.id)
            // Keeps the part after the first "/", so "America/New_York" gives "New_York". An id
            // without a slash is kept whole, and a null timeZoneId throws here.
            val cityNameStr = worldClock.timeZoneId?.substringAfter("/")!!
            val separators = Regex("[_-]")
            var cityAbbr = cityNameStr
            // Names longer than six characters are shortened. "New_York" contains a separator, so
            // it is split on "_" or "-" and joined through TextTransform(10), then upper-cased.
            // "Shanghai" has no separator and becomes "SHA". "Tokyo" is six characters or fewer
            // and stays unchanged.
            if (cityNameStr.length > 6 && (cityNameStr.contains("-", false) || cityNameStr.contains("_", false))) {
                cityAbbr = separators.split(cityNameStr).joinToString("", transform = TextTransform(10))
                    .uppercase(Locale.getDefault())
            } else if (cityNameStr.length > 6) {
                cityAbbr = cityNameStr.substring(0, 3).uppercase(Locale.getDefault())
            }
            val cityLabel = extra as ThemeTextView
            // Without an alias the label reads like "SHA(Shanghai)". With an alias it shows the
            // full city name with the alias in brackets, and the short form is not used.
            if (worldClock.alias == null) {
                cityLabel.text = "$cityAbbr($cityNameStr)"
            } else {
                cityLabel.text = "$cityNameStr(${worldClock.alias})"
            }
            // This overrides the setSlide(true) made at the start, so the final slide state
            // depends only on isLocal.
            if (worldClock.isLocal) {
                (holder.itemView as LeftDeleteView).setSlide(true)
            } else {
                (holder.itemView as LeftDeleteView).setSlide(false)
            }
            return Unit
        }
        return null
    }

    private fun insertIntoSet(value: Any?): Any? {
        // Inserts a Realm object into a native Realm set. primary is the operator, secondary the
        // UpdatePolicy, context the cache map handed to y1_2.a, and extra the MemoryAllocator that
        // turns the object into a native value.
        val realmValue = value as RealmAny
        val operator = primary as u0_2
        var realmObject: BaseRealmObject = (realmValue as n0_2).k(RealmObject::class)
        val reference = org.slf4j.helpers.g.j(realmObject)
        val realmReference = operator.d as s1_2
        if (reference != null) {
            // If j returns a reference whose c is not the operator's d, the object is rejected
            // with the outdated-object error. A null reference sends the object through y1_2.a
            // instead, using the update policy and the map.
            if (reference.c != realmReference) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // unmanaged objects are copied into the realm first
            realmObject = y1_2.a(
                operator.c as io.realm.kotlin.internal.SharedCallbacks,
                realmReference.k(),
                realmObject,
                secondary as UpdatePolicy,
                context as Map<*, *>
            ) as BaseRealmObject
        }
        // j is called again on realmObject, which after the else path is the object returned by
        // y1_2.a rather than the one that was passed in.
        val transport = (extra as MemoryAllocator).toRealmValue(org.slf4j.helpers.g.j(realmObject))
        val pointer = operator.e as LongPointerWrapper<*>
        val index = LongArray(1)
        val inserted = BooleanArray(1)
        // The native insert writes the slot index and an inserted flag into the one-element
        // arrays. The method returns that flag, which is false when the set already held the
        // value.
        realmcJNI.realm_set_insert(pointer.ptr, transport.a, transport, index, inserted)
        return inserted[0]
    }

    /**
     * Handles a GPS weather result for a watch. primary is a shared counter, extra the city list
     * and secondary the WeatherPresenter.
     */
    private fun updateGpsWeather(gpsWeather: Any?): Any? {
        val weather = gpsWeather as NewWeatherDataModel
        (primary as Ref.IntRef).element--
        val maxId = RealmDatabase.db.query(NewWeatherDataModel::class, "TRUEPREDICATE")
            .max("id", Int::class).find() ?: 0
        // maxId is the largest id over all NewWeatherDataModel rows, or 0 when the table is empty.
        // This query runs before writeBlocking so the writer receives the value as it was before
        // this write.
        RealmDatabase.db.writeBlocking(WeightDbWriter(weather, maxId, context as NewWeatherDataModel, 3))
        val cities = extra as ArrayList<Any?>
        // Index 1 of the shared list is overwritten, so the list must already hold at least two
        // entries or this throws IndexOutOfBoundsException.
        cities[1] = weather
        loge("手表Gps天气更新成功！！！")
        val view = (secondary as WeatherPresenter).view
        // The UI refresh is posted only while the presenter still has a view, and runs on the
        // activity's UI thread because this method may be called off the main thread.
        if (view != null) {
            val activity = view as WeatherSelectActivity
            activity.runOnUiThread(WeatherCityRunnable(cities, activity, 0))
        }
        return Unit
    }

    /**
     * Widens the running min and max temperatures in the shared DoubleRefs (primary and context)
     * with this forecast, so repeated calls over several days keep the overall extremes.
     */
    private fun sendWeatherToDevice(p1: Any?): Any? {
        val minTemp = primary as Ref.DoubleRef
        val weather = secondary as NewWeatherDataModel
        // Worked example: with a running min of 18.0 and maxima of 25.0, a day with min 15.5 and
        // max 27.9 leaves the refs at 15.5 and 27.9.
        if (minTemp.element > weather.minTemp) {
            minTemp.element = weather.minTemp
        }
        val maxTemp = context as Ref.DoubleRef
        if (maxTemp.element < weather.maxTemp) {
            maxTemp.element = weather.maxTemp
        }
        val manager = DeviceManagerProvider.getInstance()
        val cityName = weather.cityName
        val currTemp = weather.currTemp
        val max = maxTemp.element
        val min = minTemp.element
        val weatherCode = weather.weatherCode
        val forecast = extra as List<Any?>
        loge("天气发送详情：maxTemp=$max minTemp=$min $forecast")
        // Values are truncated toward zero before sending: 27.9 becomes 27.0 and -3.7 becomes
        // -3.0. With no deviceConnector nothing is sent, but the method still returns Unit.
        manager.deviceConnector?.SendWeather2Device(
            cityName,
            currTemp.toInt().toDouble(),
            max.toInt().toDouble(),
            min.toInt().toDouble(),
            weatherCode,
            forecast
        )
        return Unit
    }

    /**
     * Each branch casts p1 to the type its caller passes: a MutableRealm inside a Realm write, a
     * key String, MutablePreferences, a weather model or a RealmAny.
     */
    override fun invoke(p1: Any?): Any? {
        return when (taskType) {
            // Runs inside a Realm write and loads naps for the day. primary and secondary hold the
            // inclusive start and end times, context the fragment and extra the list of
            // PreSleepState rows to append to.
            0 -> {
                val realm = p1 as MutableRealm
                val fragment = context as SleepDetailDayFragment
                // The bounds are inclusive at both ends, and the mac field is compared with
                // fragment.userId.
                val list = realm.query(
                    SporadicNapsModel::class,
                    "time >= $0 AND time <= $1 AND mac == $2",
                    (primary as Ref.LongRef).element,
                    (secondary as Ref.LongRef).element,
                    fragment.userId
                ).find().toMutableList()
                // Naps with zero sleepTime are skipped but still count as found, so a day that
                // only has zero-length naps still calls showNapList with nothing new added. The
                // extra list is appended to and never cleared here.
                if (list.isNotEmpty()) {
                    for (model in list) {
                        if (model.sleepTime.toInt() != 0) {
                            // sleepTime is in minutes and time in seconds. A nap at 13:05 lasting
                            // 95 minutes gives 1 h 35 min and the text "13:05-14:40".
                            val hours = model.sleepTime.toInt() / 60
                            val minutes = model.sleepTime.toInt() % 60
                            val startHour = DateUtils.getHour(Date(model.time * 1000L))
                            val startMinute = DateUtils.getMinute(Date(model.time * 1000L))
                            val endHour = DateUtils.getHour(Date((model.time + model.sleepTime.toInt() * 60) * 1000L))
                            val endMinute = DateUtils.getMinute(Date((model.time + model.sleepTime.toInt() * 60) * 1000L))
                            // Only minutes are zero-padded, so a start of 9:05 is written as
                            // "9:05", not "09:05".
                            val startMinuteText: Any = if (startMinute >= 10) startMinute else "0$startMinute"
                            val endMinuteText: Any = if (endMinute >= 10) endMinute else "0$endMinute"
                            (extra as ArrayList<PreSleepState>).add(
                                PreSleepState(hours, minutes, "$startHour:$startMinuteText-$endHour:$endMinuteText")
                            )
                        }
                    }
                    // The fragment's UI methods are launched on Dispatchers.Main because this
                    // branch runs inside the Realm write transaction.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.showNapList()
                    }
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.showNoNaps()
                    }
                }
                loge("modelmodel=$list")
                Unit
            }

            // Does the same as branch 0 for the fragment and PreSleepState classes in the
            // sleepDetails.day package.
            1 -> {
                val realm = p1 as MutableRealm
                val fragment =
                    context as com.dradanor.orunningplus.function.details.sleepDetails.day.SleepDetailDayFragment
                val list = realm.query(
                    SporadicNapsModel::class,
                    "time >= $0 AND time <= $1 AND mac == $2",
                    (primary as Ref.LongRef).element,
                    (secondary as Ref.LongRef).element,
                    fragment.userId
                ).find().toMutableList()
                if (list.isNotEmpty()) {
                    for (model in list) {
                        if (model.sleepTime.toInt() != 0) {
                            val hours = model.sleepTime.toInt() / 60
                            val minutes = model.sleepTime.toInt() % 60
                            val startHour = DateUtils.getHour(Date(model.time * 1000L))
                            val startMinute = DateUtils.getMinute(Date(model.time * 1000L))
                            val endHour = DateUtils.getHour(Date((model.time + model.sleepTime.toInt() * 60) * 1000L))
                            val endMinute = DateUtils.getMinute(Date((model.time + model.sleepTime.toInt() * 60) * 1000L))
                            val startMinuteText: Any = if (startMinute >= 10) startMinute else "0$startMinute"
                            val endMinuteText: Any = if (endMinute >= 10) endMinute else "0$endMinute"
                            (extra as ArrayList<com.dradanor.orunningplus.function.details.sleepDetails.day.PreSleepState>).add(
                                com.dradanor.orunningplus.function.details.sleepDetails.day.PreSleepState(
                                    hours,
                                    minutes,
                                    "$startHour:$startMinuteText-$endHour:$endMinuteText"
                                )
                            )
                        }
                    }
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.showNapList()
                    }
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.showNoNaps()
                    }
                }
                loge("modelmodel=$list")
                Unit
            }

            // Inside a Realm write, records a stride change as a LogModel row. primary names the
            // changed field, context holds the old value, secondary the user and extra the
            // activity that supplies the unit.
            2 -> {
                val realm = p1 as MutableRealm
                val fieldName = primary as String
                val fieldValue = context as Ref.FloatRef
                val userInfo = secondary as UserInfoModel?
                val activity = extra as LimitUserInfoActivity
                // Only the walk-stride and run-stride options write a row. Any other field name
                // returns Unit, while the two stride options return the copied LogModel.
                if (fieldName == "select_option_walk_stride") {
                    val logModel = LogModel()
                    // The time returned by saveLogAndGetTime is divided by 1000 before it is
                    // stored. A null user gives an empty user id and a new value that starts with
                    // "null".
                    logModel.date = BleLogHelper.saveLogAndGetTime(logModel, userInfo?.userId ?: "") / 1000
                    logModel.eventType = "walkStride"
                    logModel.oldValue = "${fieldValue.element}${activity.getStrideUnit()}"
                    logModel.newValue = "${userInfo?.walkStride}${activity.getStrideUnit()}"
                    realm.copyToRealm(logModel)
                } else if (fieldName == "select_option_run_stride") {
                    val logModel = LogModel()
                    logModel.date = BleLogHelper.saveLogAndGetTime(logModel, userInfo?.userId ?: "") / 1000
                    logModel.eventType = "runStride"
                    logModel.oldValue = "${fieldValue.element}${activity.getStrideUnit()}"
                    logModel.newValue = "${userInfo?.runStride}${activity.getStrideUnit()}"
                    realm.copyToRealm(logModel)
                } else {
                    Unit
                }
            }

            3 -> {
                val key = p1 as String
                val link = primary as String
                loge("地理编码Api Key：***=$link")
                val customPlace = secondary as (Any?) -> Any?
                if (key.length > 0) {
                    // An empty key skips the request and reports "Error". A link that does not
                    // parse reports the exception to the same failure callback. Either way invoke
                    // returns Unit.
                    val result = runCatching { URL(link) }
                    if (result.isSuccess) {
                        val mUrl = result.getOrThrow()
                        val protocol = mUrl.protocol
                        val host = mUrl.host
                        loge("地理编码Api Key=：$mUrl \$$protocol=\$$host")
                        // Only the protocol, host and port form the base URL; any path in the
                        // configured link is not part of it.
                        val api = RetrofitManager.getRetrofitApi(mUrl.protocol + "://" + mUrl.authority)
                            .create(GeocodingApi::class.java)
                        val queryStr = context as String
                        // Chooses among three GeocodingApi calls. When isValidUrl holds, the
                        // request also carries the common server parameter maps; otherwise
                        // checkHttpMethod() == 0 picks the second call and anything else picks the
                        // third.
                        val call = if (mUrl.toString().isValidUrl()) {
                            val parameter = OSportApplication.commonServerParameter
                            api.getFKMapApi(
                                "search",
                                parameter.getValueMap(),
                                parameter.getCrcValueMap(),
                                queryStr,
                                key
                            )
                        } else if (mUrl.toString().checkHttpMethod() == 0) {
                            api.getGaodeMapApi("search", queryStr, key)
                        } else {
                            api.getKaKaoMapApi("search", queryStr, key)
                        }
                        // The request is asynchronous, so invoke returns before any result.
                        // GeocodingCallback later calls extra for results or secondary for
                        // failures.
                        call.enqueue(geocoding.GeocodingCallback(extra as (Any?) -> Any?, customPlace))
                    }
                    // This check runs after the success path, but only a failed parse produces an
                    // error, so at most one of the two paths acts.
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        loge("异常：$error")
                        customPlace.invoke(error)
                    }
                } else {
                    customPlace.invoke("Error")
                }
                Unit
            }

            // Inside a Realm write, saves the device that is being connected. primary is the
            // DeviceManager, secondary the name box, context the address and extra the
            // BluetoothDeviceInfo.
            4 -> {
                val realm = p1 as MutableRealm
                // Only the first DeviceInfoModel row is used, because the table is treated as
                // holding a single current device. DeviceManager receives that row as it was
                // found, before any edits below.
                val model = realm.query(DeviceInfoModel::class, "TRUEPREDICATE").first().find()
                (primary as DeviceManager).deviceInfo = model
                val bleName = secondary as Ref.ObjectRef<String>
                val address = context as String?
                val bluetoothDeviceInfo = extra as BluetoothDeviceInfo
                // A DEVICE_MELRITEC name "H12AB" is stored as "12AB". Other device types keep
                // "H12AB", and an empty name is kept as it is. A null address leaves an existing
                // row's address unchanged but gives a new row "".
                if (model != null) {
                    val name = bleName.element
                    // MelriTec devices report names with a leading "H"
                    if (name.length > 0 && name.substring(0, 1) == "H"
                        && bluetoothDeviceInfo.deviceType == "DEVICE_MELRITEC"
                    ) {
                        model.deviceName = name.substring(1)
                    } else {
                        model.deviceName = name
                    }
                    if (address != null) {
                        model.deviceAddress = address
                    }
                    model.isConnect = false
                    model.deviceType = bluetoothDeviceInfo.deviceType ?: ""
                } else {
                    val newModel = DeviceInfoModel()
                    if (bleName.element.length > 0 && bleName.element.substring(0, 1) == "H"
                        && bluetoothDeviceInfo.deviceType == "DEVICE_MELRITEC"
                    ) {
                        newModel.deviceName = bleName.element.substring(1)
                    } else {
                        newModel.deviceName = bleName.element
                    }
                    newModel.deviceAddress = address ?: ""
                    newModel.deviceType = bluetoothDeviceInfo.deviceType ?: ""
                    newModel.isConnect = false
                    realm.copyToRealm(newModel)
                }
                // The management row is keyed by bleAddress. A matching row is updated in place;
                // otherwise a new row is created marked as last connected.
                val manageModel = realm.query(DeviceInfoManageModel::class, "bleAddress == $0", address)
                    .find().firstOrNull()
                if (manageModel != null) {
                    val name = bleName.element
                    if (name.length > 0 && name.substring(0, 1) == "H"
                        && bluetoothDeviceInfo.deviceType == "DEVICE_MELRITEC"
                    ) {
                        manageModel.bleName = name.substring(1)
                    } else {
                        manageModel.bleName = name
                    }
                    if (address != null) {
                        manageModel.bleAddress = address
                    }
                    manageModel.deviceType = bluetoothDeviceInfo.deviceType ?: ""
                    manageModel.isLastConnectDevice = true
                    Unit
                } else {
                    val newManageModel = DeviceInfoManageModel()
                    if (bleName.element.length > 0 && bleName.element.substring(0, 1) == "H"
                        && bluetoothDeviceInfo.deviceType == "DEVICE_MELRITEC"
                    ) {
                        newManageModel.bleName = bleName.element.substring(1)
                    } else {
                        newManageModel.bleName = bleName.element
                    }
                    newManageModel.bleAddress = address ?: ""
                    newManageModel.deviceType = bluetoothDeviceInfo.deviceType ?: ""
                    newManageModel.isLastConnectDevice = true
                    // createTime is stored in seconds since the epoch.
                    newManageModel.createTime = Date().time / 1000
                    realm.copyToRealm(newManageModel)
                }
            }

            // Does the same upsert as branch 4, but takes its data from a stored
            // DeviceInfoManageModel instead of a scan result.
            5 -> {
                val realm = p1 as MutableRealm
                val device = secondary as DeviceInfoManageModel
                val name = primary as Ref.ObjectRef<String>
                // The stored name and address are written into the caller's Ref boxes first, so
                // the caller can still read them after the write block returns.
                name.element = device.bleName
                val bleAddress = device.bleAddress
                val address = context as Ref.ObjectRef<String?>
                address.element = bleAddress
                loge("连接设备 name " + name.element + "  address " + bleAddress)
                val model = realm.query(DeviceInfoModel::class, "TRUEPREDICATE").first().find()
                (extra as DeviceManager).deviceInfo = model
                // Here a null address becomes "" on both the existing row and a new row, unlike
                // branch 4, which leaves an existing address unchanged.
                if (model != null) {
                    val bleName = name.element
                    if (bleName.length > 0 && bleName.substring(0, 1) == "H"
                        && device.deviceType == "DEVICE_MELRITEC"
                    ) {
                        model.deviceName = bleName.substring(1)
                    } else {
                        model.deviceName = bleName
                    }
                    model.deviceAddress = address.element ?: ""
                    model.isConnect = false
                    model.deviceType = device.deviceType ?: ""
                } else {
                    val newModel = DeviceInfoModel()
                    if (name.element.length > 0 && name.element.substring(0, 1) == "H"
                        && device.deviceType == "DEVICE_MELRITEC"
                    ) {
                        newModel.deviceName = name.element.substring(1)
                    } else {
                        newModel.deviceName = name.element
                    }
                    newModel.deviceAddress = address.element ?: ""
                    newModel.deviceType = device.deviceType ?: ""
                    newModel.isConnect = false
                    realm.copyToRealm(newModel)
                }
                val manageModel = realm.query(DeviceInfoManageModel::class, "bleAddress == $0", address.element)
                    .find().firstOrNull()
                if (manageModel != null) {
                    val bleName = name.element
                    if (bleName.length > 0 && bleName.substring(0, 1) == "H"
                        && device.deviceType == "DEVICE_MELRITEC"
                    ) {
                        manageModel.bleName = bleName.substring(1)
                    } else {
                        manageModel.bleName = bleName
                    }
                    manageModel.bleAddress = address.element ?: ""
                    manageModel.deviceType = device.deviceType ?: ""
                    manageModel.isLastConnectDevice = true
                    Unit
                } else {
                    val newManageModel = DeviceInfoManageModel()
                    if (name.element.length > 0 && name.element.substring(0, 1) == "H"
                        && device.deviceType == "DEVICE_MELRITEC"
                    ) {
                        newManageModel.bleName = name.element.substring(1)
                    } else {
                        newManageModel.bleName = name.element
                    }
                    newManageModel.bleAddress = address.element ?: ""
                    newManageModel.deviceType = device.deviceType ?: ""
                    newManageModel.isLastConnectDevice = true
                    newManageModel.createTime = Date().time / 1000
                    realm.copyToRealm(newManageModel)
                }
            }

            // Fills the shared ClockItem for a world clock without any database access. primary is
            // the WorldClockModel, secondary the item box, context the current list and extra a
            // value that is only logged.
            6 -> {
                val worldClock = primary as WorldClockModel
                val cityName = worldClock.alias ?: worldClock.timeZoneId
                loge("输出dateFormat.parse(inputTime$worldClock")
                val clockItem = secondary as Ref.ObjectRef<ClockItem>
                // The index equals the current list size, so an item added to a list of three gets
                // index 3.
                clockItem.element.index = (context as List<*>).size
                val item = clockItem.element
                item.name = cityName
                // The offset comes from timeZoneId even when an alias sets the displayed name. The
                // alias offset below is computed only for the log line.
                item.offset = DateUtils.getTimeZoneOffset(worldClock.timeZoneId).toString()
                val itemElement = clockItem.element
                val displayName = worldClock.displayName
                val offset = DateUtils.getTimeZoneOffset(worldClock.alias)
                val extraElement = (extra as Ref.ObjectRef<*>).element
                val builder = StringBuilder("输出dateFormat.parse(inputTime)")
                builder.append(itemElement)
                builder.append("+")
                builder.append(displayName)
                builder.append("=")
                builder.append(offset).append("+").append(cityName).append("+")
                loge(builder.append(extraElement).toString())
                Unit
            }

            // Inside a Realm write, saves notification settings for the current device. primary is
            // the AppNotification, secondary the FAQ groups, context the MySmartDevicesResponse
            // and extra the unbind flag.
            7 -> {
                val realm = p1 as MutableRealm
                val list = realmListOf<AppNotificationModel.AppNotificationMessage>()
                val notification = primary as AppNotification
                val messageList = notification.messageList
                if (messageList != null) {
                    // Message entries with null fields are stored as interval 0 and an empty
                    // message.
                    for (i in messageList) {
                        val item = AppNotificationModel.AppNotificationMessage()
                        item.timeInterval = i.timeInterval ?: 0
                        item.message = i.message ?: ""
                        list.add(item)
                    }
                }
                val faqLinksList = realmListOf<AppNotificationModel.FaqLinksMessage>()
                val faqLinks = secondary as List<FaqLinks>?
                if (faqLinks != null) {
                    // The FAQ groups are flattened into one row per item, with the group fields
                    // copied onto each row. Two groups with 3 and 0 items produce 3 rows, and a
                    // group without items adds nothing.
                    for (i in faqLinks) {
                        val items = i.items
                        if (items != null) {
                            for (item in items) {
                                val faqLinksItem = AppNotificationModel.FaqLinksMessage()
                                faqLinksItem.id = i.id ?: ""
                                faqLinksItem.title = i.title ?: ""
                                faqLinksItem.faqUrl = i.faqUrl ?: ""
                                faqLinksItem.itemsId = item.id ?: ""
                                faqLinksItem.itemsTitle = item.title ?: ""
                                faqLinksItem.itemsFaqUrl = item.faq_url ?: ""
                                faqLinksList.add(faqLinksItem)
                            }
                        }
                    }
                }
                val appNotificationModel = AppNotificationModel()
                appNotificationModel.mac = DeviceInfoCache.deviceInfo?.deviceAddress
                // The language code "us" is rewritten to "en" before the country is appended, so
                // language "zh" with country "CN" gives "zh_CN".
                val language = LocaleUtils.getSystemLocal(AppContext.context).language
                appNotificationModel.lang = (if (language == "us") "en" else language) + "_" +
                        LocaleUtils.getSystemLocal(AppContext.context).country
                val response = context as MySmartDevicesResponse
                appNotificationModel.digest = response.digest ?: ""
                appNotificationModel.syncInterval = response.syncInterval ?: 0L
                appNotificationModel.devicePreviewImage = response.devicePreviewImage ?: ""
                appNotificationModel.userControl = notification.userControl ?: false
                appNotificationModel.notificationHour = notification.notificationHour ?: 8
                appNotificationModel.notificationMinute = notification.notificationMinute ?: 0
                appNotificationModel.messageList = list
                appNotificationModel.faqLinks = faqLinksList
                // A missing flag counts as false. The returned value is the copied model, and mac
                // is null when no device is cached.
                appNotificationModel.isDeviceUnBindSync = (extra as Boolean?) ?: false
                loge("Sync Intervalmodel: $appNotificationModel")
                realm.copyToRealm(appNotificationModel)
            }

            // Runs inside a DataStore edit and records one date in a heartbeat ledger. primary is
            // the store, secondary today's date, context the user agent and extra the string-set
            // key for that agent.
            8 -> {
                val storage = primary as HeartBeatStore
                val dateString = secondary as String
                val userAgent = context as String
                val userAgentKey = extra as Preferences.Key<Set<String>>
                val preferences = p1 as MutablePreferences
                // The last stored date and the total count live in their own keys. Each agent's
                // dates are kept as a string set under that agent's key.
                val lastDateKey = HeartBeatStore.LAST_STORED_DATE_KEY
                val countKey = HeartBeatStore.HEART_BEAT_COUNT_KEY
                // A repeat of the last stored date only moves that date to this agent's set when
                // another agent holds it. A repeat does not change the count.
                if (((preferences[lastDateKey] ?: "")) == dateString) {
                    val storedKey = storage.findKeyForDate(preferences, dateString)
                    // The removal and re-add run while holding the store's lock.
                    if (storedKey != null && storedKey.name != userAgent) {
                        synchronized(storage) {
                            storage.removeDate(preferences, dateString)
                            val dates = HashSet(
                                (preferences[userAgentKey] ?: HashSet<String>())
                            )
                            dates.add(dateString)
                            preferences[userAgentKey] = dates
                        }
                    }
                } else {
                    // A new date is counted. When the count is exactly 29, adding one would reach
                    // 30, so the oldest date is removed first, the count drops to 28, and the new
                    // total is stored as 29.
                    var count = (preferences[countKey] ?: 0L)
                    if (count + 1L == 30L) {
                        synchronized(storage) {
                            val currentCount = (preferences[countKey] ?: 0L)
                            // drop the oldest stored date to stay within the limit
                            var oldestKeyName = ""
                            var oldestSet: Set<String> = HashSet()
                            var oldestDate: String? = null
                            // The scan covers every string-set value in the preferences and
                            // compares dates with String.compareTo, so the date removed is the
                            // lexicographically smallest one across all sets.
                            for ((key, value) in preferences.asMap()) {
                                if (value is Set<*>) {
                                    for (date in value as Set<String>) {
                                        if (oldestDate != null && oldestDate.compareTo(date) <= 0) {
                                            continue
                                        }
                                        oldestKeyName = key.name
                                        oldestDate = date
                                        oldestSet = value
                                    }
                                }
                            }
                            // The set is copied before the date is removed, and the smaller set is
                            // written back under a key rebuilt from the stored key's name.
                            val remaining = HashSet<String?>(oldestSet)
                            remaining.remove(oldestDate)
                            preferences[stringSetPreferencesKey(oldestKeyName)] = remaining as Set<String>
                            count = currentCount - 1L
                            preferences[countKey] = count
                        }
                    }
                    // The agent's set is copied into a new HashSet and written back instead of
                    // being changed in place, so DataStore sees a new value.
                    val dates = HashSet(
                        (preferences[userAgentKey] ?: HashSet<String>())
                    )
                    dates.add(dateString)
                    preferences[userAgentKey] = dates
                    // The count and last date are written after the set, and both are set on every
                    // new date.
                    preferences[countKey] = count + 1L
                    preferences[lastDateKey] = dateString
                }
                null
            }

            9 -> bindWorldClock(p1)

            // Inside a Realm write, edits an existing reminder with the values from the settings
            // presenter.
            10 -> {
                val realm = p1 as MutableRealm
                val reminder = (primary as Ref.ObjectRef<BaseRealmObject?>).element!!
                // findLatest returns this write's version of the captured reminder, or null if it
                // has since been deleted; in that case the branch returns null and nothing
                // changes. A null element in the box throws here.
                val model = realm.findLatest(reminder) as RemindModel?
                if (model != null) {
                    // The same fields UniversalSettingsPresenter sets on a new reminder row.
                    model.bleMac = secondary as String
                    // The reminder takes the row's switch, as a new reminder row does.
                    model.isOpen = (extra as UniversalSettingsPresenter).selectedItem?.checked ?: false
                    model.type = (context as Ref.IntRef).element
                    val settings = extra as UniversalSettingsPresenter
                    model.weekRepeat = settings.weekRepeat
                    model.startHour = settings.startHour
                    model.startMinute = settings.startMinute
                    model.endHour = settings.endHour
                    model.endMinute = settings.endMinute
                    // Defaults to 30 when no row is selected.
                    model.interval = settings.selectedItem?.intervalValue ?: 30
                    // The request code is created last, after the type, days, times and interval
                    // have all been set.
                    model.requestCode = model.createRequestCode()
                    Unit
                } else {
                    null
                }
            }

            11 -> insertIntoSet(p1)

            12 -> updateGpsWeather(p1)

            13 -> sendWeatherToDevice(p1)

            else -> {
                // Looks up weather for a city. primary is the fallback, secondary the query,
                // context the result handler and extra the listener. An empty key or a failed URL
                // parse calls the fallback instead of making a request.
                val key = p1 as String
                loge("天气Api Key：***")
                val fallback = primary as FallbackAction
                if (key.length > 0) {
                    val result = runCatching {
                        val findWeatherUrl: String
                        // The lookup URL comes from the alternative or the default remote config,
                        // depending on the ConfigSwitch flag. An empty value makes URL("") throw,
                        // which runCatching catches, so the fallback runs.
                        if (ConfigSwitch.getInstance().useAlternative) {
                            findWeatherUrl = AlternativeRemoteConfig.getInstance().getConfig()
                                .getValueAsString("openweather_find_weather_url")
                        } else {
                            findWeatherUrl = DefaultRemoteConfig.getInstance().getConfig()
                                .getString("openweather_find_weather_url")
                        }
                        URL(if (findWeatherUrl.length == 0) "" else findWeatherUrl)
                    }
                    if (result.isSuccess) {
                        val mUrl = result.getOrThrow()
                        // Unlike branch 3, the base URL here uses only the host and drops any
                        // explicit port. The full configured URL is still passed to each API call.
                        val api = RetrofitManager.getRetrofitApi(mUrl.protocol + "://" + mUrl.host)
                            .create(WeatherApi::class.java)
                        val queryStr = secondary as String
                        // When isValidUrl holds, the GPS method is used with the common parameter
                        // maps (getValueMap(true)). Otherwise checkHttpMethod() == 0 picks the GET
                        // method and anything else the POST method. Every call asks for metric
                        // units.
                        val call = if (mUrl.toString().isValidUrl()) {
                            val parameter = OSportApplication.commonServerParameter
                            api.getWeatherCityByGps(
                                mUrl.toString(),
                                parameter.getValueMap(true),
                                parameter.getCrcValueMap(),
                                queryStr,
                                "metric",
                                key
                            )
                        } else if (mUrl.toString().checkHttpMethod() == 0) {
                            api.getWeatherCityByCityNameGet(mUrl.toString(), queryStr, "metric", key)
                        } else {
                            api.getWeatherCityByCityNamePost(mUrl.toString(), queryStr, "metric", key)
                        }
                        // The request is asynchronous; WeatherCityCallback later sends results to
                        // the handler and listener, or to the fallback.
                        call.enqueue(
                            WeatherCityCallback(
                                context as WeatherResultHandler,
                                fallback,
                                extra as WeatherCityListener
                            )
                        )
                    }
                    // Only a failed parse produces an error here, so the fallback runs at most
                    // once on this path.
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        loge("异常：$error")
                        fallback.invoke()
                    }
                } else {
                    fallback.invoke()
                }
                Unit
            }
        }
    }
}
