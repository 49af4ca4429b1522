/*
 * Packs several Realm reads and writes into one callable. mode picks the branch, target and
 * intValue carry the data, and invoke casts the receiver to what that branch needs. Mode 0 narrows
 * a RealmQuery in place. Modes 1 to 6 and the fallback work on a MutableRealm inside a write
 * transaction, changing user info, a pressure reading, a device state, a weather row or forecast
 * data. Mode 7 takes a weather model, runs mode 6 for it through RealmDatabase.db.writeBlocking
 * and then notifies the adapter. A receiver or target of the wrong type for the mode throws
 * ClassCastException.
 */
package com.dradanor.orunningplus.function.childTask

import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.LocalWeatherModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.bean.WeatherForecastEntiy
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.themeColor.DisplaySetThemeActivity
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import event.EventMessage
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import app.util4.ColorModelChecker
import java.util.Calendar
import java.util.Date

// Query and write blocks shared by several screens; mode selects the block.
class WriteBlockingAction(
    @JvmField val target: Any?,
    @JvmField val intValue: Int,
    @JvmField val mode: Int
) : Function1<Any, Any?> {

    /**
     * Shortcut for the query form: the calendar becomes target and mode is 0.
     */
    constructor(intValue: Int, calendar: Calendar) : this(calendar, intValue, 0)

    /**
     * The return value depends on the branch: Unit, the result of an update or insert, or null
     * when nothing is found to change.
     */
    override operator fun invoke(receiver: Any): Any? {

        return when (mode) {

            0 -> {

                // The receiver query is changed in place; the same calendar instant is used for
                // every startDate and endDate condition: the user's tasks that started by it, or
                // that have not ended by it (the first commit's checkIfValid + TableQuery.or is or()).
                val query = receiver as RealmQuery<*>
                // userId stays outside the group, so it is joined to the whole bracketed date test
                // and every matched row belongs to user intValue.
                query.equalTo("userId", intValue)
                // beginGroup and endGroup bracket the date conditions so that or() only splits the
                // date tests.
                query.beginGroup()
                val calendar = target as Calendar
                query.lessThanOrEqualTo("startDate", calendar.time)
                query.or()
                query.notEqualTo("startDate", calendar.time)
                query.greaterThanOrEqualTo("endDate", calendar.time)
                query.endGroup()
                // Returns Unit; the result is the changed query that the caller already holds.
                Unit
            }

            1 -> {

                val mutableRealm = receiver as io.realm.kotlin.MutableRealm

                // The cast result is only checked for null, to choose between updating and
                // inserting.
                val userInfoModel =
                    com.jieli.component.utils.ComponentUtilsAliases.f(
                        mutableRealm,
                        UserInfoModel::class,
                        "TRUEPREDICATE",
                        arrayOf<Any?>()
                    ) as UserInfoModel?
                val activity = target as LimitUserInfoActivity

                // findLatest maps the activity's userInfo into this transaction. When it yields
                // null, ?.let skips the write and the branch returns null.
                if (userInfoModel != null) {
                    mutableRealm.findLatest(activity.userInfo)?.let {
                        it.value = intValue
                        Unit
                    }
                } else {
                    // UpdatePolicy.ALL makes copyToRealm overwrite a stored object with the same
                    // primary key instead of failing. The new object carries only accountKey and
                    // value.
                    mutableRealm.copyToRealm(UserInfoModel().apply {
                        accountKey = activity.userInfo.accountKey
                        value = intValue
                    }, io.realm.kotlin.UpdatePolicy.ALL)
                }
            }

            // Same steps as mode 1, with the user info taken from a UserInfoActivity.
            2 -> {

                val mutableRealm = receiver as io.realm.kotlin.MutableRealm

                val userInfoModel =
                    com.jieli.component.utils.ComponentUtilsAliases.f(
                        mutableRealm,
                        UserInfoModel::class,
                        "TRUEPREDICATE",
                        arrayOf<Any?>()
                    ) as UserInfoModel?
                val activity = target as UserInfoActivity

                if (userInfoModel != null) {
                    mutableRealm.findLatest(activity.userInfo)?.let {
                        it.value = intValue
                        Unit
                    }
                } else {
                    mutableRealm.copyToRealm(UserInfoModel().apply {
                        accountKey = activity.userInfo.accountKey
                        value = intValue
                    }, io.realm.kotlin.UpdatePolicy.ALL)
                }
            }

            3 -> {

                val realm = receiver as io.realm.kotlin.MutableRealm
                // Theme work is handed to DisplaySetThemeActivity.applyTheme inside this
                // transaction.
                DisplaySetThemeActivity.applyTheme(
                    target as DisplaySetThemeActivity,
                    intValue, realm
                )
            }

            4 -> {

                val realm = receiver as io.realm.kotlin.MutableRealm
                val macAddress = com.jieli.component.utils.ComponentUtilsAliases.h()
                // target is the reading's Date. Its milliseconds are divided by 1000, so time is
                // stored and matched in whole seconds: 12_345 ms gives 12.
                val date = target as Date

                //根据mac time value 去查询缓存中的数据
                val model =
                    ChildTaskUtils.projectUtilsFirst11(
                        realm,
                        PressureModel::class,
                        "mac == $0 AND time == $1 AND value == $2",
                        arrayOf<Any?>(
                            macAddress,
                            date.time / 1000,
                            intValue
                        )
                    ) as PressureModel?
                //缓存中不存在，则缓存到Realm
                if (model == null) {
                    // The new row uses the same mac, seconds and value as the lookup, so the same
                    // reading arriving again is not stored twice.
                    PressureModel().apply {
                        mac = macAddress
                        time = date.time / 1000
                        value = intValue
                        realm.copyToRealm(this)
                        //通知UI更新
                        val eventBus = app.callbacks.EventBus.getDefault()
                        // The event is posted only when a new row was written, from inside the
                        // transaction block, on the default bus.
                        val message = EventMessage()
                        message.type = "UPDATE_TYPE_PRESSURE"
                        eventBus.post(message)
                    }
                }
                Unit
            }

            5 -> {

                val mutableRealm = receiver as io.realm.kotlin.MutableRealm
                // target's mac is matched against the bleAddress of the device rows.
                val dialInfo = target as ZdDialInfoModel

                val deviceInfoManageModel =
                    ChildTaskUtils.projectUtilsFirst11(
                        mutableRealm,
                        DeviceInfoManageModel::class,
                        "bleAddress == $0",
                        arrayOf<Any?>(dialInfo.mac)
                    ) as DeviceInfoManageModel?
                if (deviceInfoManageModel != null) {
                    // Sets the device's state to intValue; no matching device gives null and no
                    // write.
                    mutableRealm.findLatest(deviceInfoManageModel)?.let {
                        it.state = intValue
                        Unit
                    }
                } else {
                    null
                }
            }

            6 -> {

                val realm = receiver as io.realm.kotlin.MutableRealm
                val weather = target as NewWeatherDataModel

                // A weather object that is already stored gets its id changed on the live copy;
                // any other object is rebuilt below.
                if (ColorModelChecker.isManaged(weather)) {
                    realm.findLatest(weather)?.let {
                        it.id = intValue
                        Unit
                    }
                } else {
                    // Builds a fresh object that copies each weather field and takes intValue as
                    // id, then stores it.
                    realm.copyToRealm(NewWeatherDataModel().apply {
                        id = intValue
                        cityId = weather.cityId
                        cityName = weather.cityName
                        isCurrentSendWeather = weather.isCurrentSendWeather
                        isGps = weather.isGps
                        isFuture = weather.isFuture
                        showGpsWeather = weather.showGpsWeather
                        time = weather.time
                        latitude = weather.latitude
                        longitude = weather.longitude
                        weatherCode = weather.weatherCode
                        currTemp = weather.currTemp
                        maxTemp = weather.maxTemp
                        minTemp = weather.minTemp
                        futureWeatherJson = weather.futureWeatherJson
                        if (ColorModelChecker.isValid(weather)) {
                            if (ColorModelChecker.isManaged(weather)) {
                                realm.delete(weather)
                            }
                        }
                    })
                }
            }

            7 -> {

                val weather = receiver as NewWeatherDataModel
                GeoLogUtils.logDebug("CityId" + "天气更新成功 -》")

                // Stores the weather through mode 6 in its own blocking write on RealmDatabase.db
                // before sendWeatherListener is called with the same object.
                RealmDatabase.db.writeBlocking(WriteBlockingAction(weather, intValue, 6))

                val adapter = target as NewWeatherAdapter

                adapter.sendWeatherListener.invoke(weather)
                // Removes whatever is still queued on the adapter's handler (the refresh timeout),
                // so it does not run after this update.
                adapter.handler.removeCallbacksAndMessages(null)
                Unit
            }

            else -> {
                // Any mode other than 0 to 7 lands here, with a forecast day as target.
                val realm = receiver as io.realm.kotlin.MutableRealm
                val forecastDay = target as WeatherForecastEntiy.CityBean.ForecastBean.ForecastDayBean

                // The query values are true for isfuture, the day's forecastDate, and intValue as
                // cityId, filling $0, $1 and $2 in that order.
                com.jieli.component.utils.ComponentUtilsAliases.s(
                    realm,
                    LocalWeatherModel::class,
                    "isfuture == $0 AND date == $1 AND cityId == $2",
                    arrayOf<Any?>(true, forecastDay.forecastDate, intValue)
                )
                Unit
            }

        }
    }
}
