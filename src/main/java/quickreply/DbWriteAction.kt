/*
 * Bundles several unrelated callbacks into one function object. The sourceData code picks the
 * branch, and transformFunc and resetState carry that branch's inputs, cast to whatever types it
 * needs. Modes 0, 2, 3, 6, 9 and 10 take the MutableRealm of a write such as writeBlocking. Modes
 * 1 and 7 take a swipe flag, modes 4, 5 and 8 ignore the argument, and the fallback takes weather
 * JSON. A wrong mode or argument type fails with a ClassCastException.
 */
package quickreply

import android.content.Context
import android.content.Intent
import command.CommandBuilder
import com.chad.library.adapter.base.BaseViewHolder
import timer.TimeoutTimer
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.function.main.FutureWeatherSaver
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.function.quickReply.QuickReplyActivity
import com.dradanor.orunningplus.function.quickReply.QuickReplyAdapter
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.service.LocationForegroundService
import com.dradanor.orunningplus.utils.AppLogger
import bleutils.ByteHexUtils
import app.database.RealmDatabase
import app.callbacks.EventDispatcher
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isManaged
import kotlin.jvm.internal.Ref
import event.EventMessage
import realmutil.RealmWriter
import app.map.track.GpsLocationCallback
import app.map.track.SportMapPresenter
import app.weather.MainThreadTask
import app.weather.WeatherDataWriter
import app.weather.WeatherHelper
import app.weather.WeatherPresenter

// Shared callback for database writes and UI updates; sourceData selects the action.
class DbWriteAction(
    val sourceData: Int,
    val transformFunc: Any?,
    val resetState: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Only modes 2 and 6 return through result, so they yield null when their target row
        // cannot be resolved; every other branch returns directly.
        var result: Any? = null
        when (sourceData) {
            0 -> {
                val realm = p1 as MutableRealm
                // transformFunc is the entry and resetState the screen; its name is bound as $0,
                // and afterwards quickReplyList is refilled inside the same write with every
                // QuickReplyModel row as it then stands.
                ComponentUtilsAliases.s(realm, QuickReplyModel::class, "name == $0", arrayOf<Any?>((transformFunc as QuickReplyModel).name))
                (resetState as QuickReplyActivity).quickReplyList = ArrayList(realm.query(QuickReplyModel::class, "TRUEPREDICATE").find())
                return Unit
            }

            1 -> {
                // true means a row has just been swiped open; the holder in resetState is read
                // only in that case.
                val booleanValue = p1 as Boolean
                val adapter = transformFunc as QuickReplyAdapter
                adapter.swiped = booleanValue
                if (booleanValue) {
                    val holder = resetState as BaseViewHolder
                    // Only the opened row is recorded. Closing sets swiped to false but leaves
                    // swipeView as it was.
                    adapter.swipeView = holder.itemView as LeftDeleteView
                    holder.adapterPosition
                }
                return Unit
            }

            2 -> {
                val realm = p1 as MutableRealm
                // findLatest resolves the model within this write; if the row no longer exists,
                // nothing is renamed and null is returned.
                val model = realm.findLatest(transformFunc as QuickReplyModel)
                if (model != null) {
                    // The input is trimmed, so "  Busy " is stored as "Busy".
                    model.name = (resetState as QuickReplyEditActivity).mBind.replyInput.text.toString().trim()
                    result = Unit
                }
                return result
            }

            3 -> {
                val realm = p1 as MutableRealm
                // transformFunc holds the old entry and resetState the new one; the old name goes
                // to ComponentUtilsAliases.s before the new model is saved, and the save's result
                // is returned.
                ComponentUtilsAliases.s(realm, QuickReplyModel::class, "name == $0", arrayOf<Any?>((transformFunc as QuickReplyModel).name))
                return RealmWriter.save(realm, resetState as QuickReplyModel)
            }

            4 -> {
                AppLogger.logDebug("GPS 服务连接成功 可以初始化客户端")
                val timeoutTimer = TimeoutTimer(8, false)
                val presenter = transformFunc as SportMapPresenter
                presenter.timeoutTask = timeoutTimer
                // The timer is stored on the presenter as timeoutTask before o is called with 5 ×
                // 60 × 1000 = 300000 and a GpsLocationCallback bound to that presenter.
                timeoutTimer.o(5 * 60 * 1000L, GpsLocationCallback(presenter, 0))
                val bleManager = ManagerHolder.getBleManager()
                val commandBuilder = CommandBuilder.getInstance()
                bleManager.sendCommand(commandBuilder.buildCommand((-88).toByte(), 2.toByte(), ByteHexUtils.hexToBytes("01")))
                // The foreground service starts only when the presenter already has a
                // fusedLocationClient, and the context is stored on the presenter first; the
                // command above is sent either way.
                if (presenter.fusedLocationClient != null) {
                    val context = resetState as Context
                    presenter.context = context
                    val serviceIntent = Intent(context, LocationForegroundService::class.java)
                    AppLogger.logDebug("gps LocationForegroundService")
                    context.startForegroundService(serviceIntent)
                }
                return Unit
            }

            5 -> {
                val fragment = transformFunc as TodayFragment
                val model = resetState as JaldeLorTextModel
                fragment.mBind.tvCatchphrase.text = model.catchphrase
                fragment.mBind.tvAuthor.text = model.author
                return Unit
            }

            6 -> {
                val realm = p1 as MutableRealm
                val find = ComponentUtilsAliases.f(realm, UserInfoModel::class, "TRUEPREDICATE", arrayOf<Any?>()) as UserInfoModel?
                val minutes = resetState as Ref.IntRef
                val activity = transformFunc as GoalActivity
                // Updates in place when a UserInfoModel row exists: through activity.userInfo when
                // it is managed, otherwise through the stored row. With no row, a new model with
                // the same id is upserted with UpdatePolicy.ALL, so its other fields take
                // UserInfoModel() defaults. goalTime is stored as minutes × 60, so 30 minutes
                // becomes 1800.
                if (find != null && activity.userInfo.isManaged()) {
                    val latest = realm.findLatest(activity.userInfo)
                    if (latest != null) {
                        // If findLatest cannot resolve the managed userInfo, nothing is written
                        // and null is returned.
                        latest.goalTime = minutes.element * 60
                        result = Unit
                    }
                } else if (find != null) {
                    find.goalTime = minutes.element * 60
                    result = Unit
                } else {
                    val params = UserInfoModel()
                    params.id = activity.userInfo.id
                    params.goalTime = minutes.element * 60
                    result = realm.copyToRealm(params, UpdatePolicy.ALL)
                }
                return result
            }

            7 -> {
                val booleanValue = p1 as Boolean
                val adapter = transformFunc as NewWeatherAdapter
                adapter.isSwiping = booleanValue
                if (booleanValue) {
                    val holder = resetState as BaseViewHolder
                    adapter.leftDeleteView = holder.itemView as LeftDeleteView
                    holder.adapterPosition
                }
                return Unit
            }

            8 -> {
                // The answer goes back through the BooleanRef: true when the city in resetState is
                // not the one currently sent, false when it is.
                val notSending = !(resetState as NewWeatherDataModel).isCurrentSendWeather
                (transformFunc as Ref.BooleanRef).element = notSending
                return Unit
            }

            9 -> {
                val realm = p1 as MutableRealm
                // Only the first model is saved; an empty list makes first() throw
                // NoSuchElementException.
                val resetData = (transformFunc as List<*>).first() as NewWeatherDataModel
                val findFirst = ChildTaskUtils.queryFirst(
                    realm,
                    NewWeatherDataModel::class,
                    "cityId == $0 AND isGps == $1",
                    arrayOf<Any?>(resetData.cityId, false)
                ) as NewWeatherDataModel?

                if (findFirst != null) {
                    // Reusing the id of the existing non-GPS row for this cityId makes the save
                    // land on that row; otherwise the id is cityId + 1, so cityId 2050 gets id
                    // 2051.
                    resetData.id = findFirst.id
                } else {
                    resetData.id = resetData.cityId + 1
                }
                RealmWriter.save(realm, resetData)

                val list = realm.query(NewWeatherDataModel::class, "TRUEPREDICATE").find().toList()
                val view = (resetState as WeatherPresenter).view
                if (view != null) {
                    val sorted = WeatherPresenter.prioritizeCities(list)
                    val activity = view as WeatherSelectActivity
                    // The list, read after the save, is ordered by prioritizeCities and posted
                    // with runOnUiThread, since views may only be changed on the main thread; with
                    // no view, nothing is shown.
                    activity.runOnUiThread(MainThreadTask(sorted, activity, 0))
                }
                return Unit
            }

            10 -> {
                val realm = p1 as MutableRealm
                val model = transformFunc as NewWeatherDataModel
                val latest = realm.findLatest(model)
                val selected = resetState as NewWeatherDataModel

                // If transformFunc's row still exists and belongs to another city than resetState,
                // it loses both its GPS flag and its current-send flag.
                if (latest != null && latest.cityId != selected.cityId) {
                    latest.isGps = false
                    latest.isCurrentSendWeather = false
                }
                // Different cities delete every row with the selected cityId, so model 5 and
                // selected 7 remove all cityId 7 rows; the same city deletes every isGps row
                // instead.
                if (model.cityId != selected.cityId) {
                    realm.delete(realm.query(NewWeatherDataModel::class, "cityId == $0", selected.cityId).find())
                } else {
                    realm.delete(realm.query(NewWeatherDataModel::class, "isGps == $0", true).find())
                }
                return Unit
            }

            else -> {
                val json = p1 as String
                val model = transformFunc as NewWeatherDataModel
                AppLogger.logDebug("发送天气回调  " + model.isManaged())

                // A managed model goes to FutureWeatherSaver as it is; an unmanaged one is rebuilt
                // with the JSON in futureWeatherJson. writeBlocking returns after the write, so
                // the row is stored before the send and the update_weather event below, which both
                // use the original model.
                if (model.isManaged()) {
                    RealmDatabase.db.writeBlocking(FutureWeatherSaver(model, json, 1))
                } else {
                    val copy = NewWeatherDataModel()
                    copy.id = model.id
                    copy.cityId = model.cityId
                    copy.cityName = model.cityName
                    copy.isCurrentSendWeather = model.isCurrentSendWeather
                    copy.isGps = model.isGps
                    copy.isFuture = model.isFuture
                    copy.showGpsWeather = model.showGpsWeather
                    copy.time = model.time
                    copy.latitude = model.latitude
                    copy.longitude = model.longitude
                    copy.weatherCode = model.weatherCode
                    copy.currTemp = model.currTemp
                    copy.maxTemp = model.maxTemp
                    copy.minTemp = model.minTemp
                    copy.futureWeatherJson = json
                    copy.hourlyWeatherList = model.hourlyWeatherList
                    RealmDatabase.db.writeBlocking(WeatherDataWriter(copy, 3))
                }

                (resetState as WeatherSelectActivity).dataCache
                WeatherHelper.sendFutureWeather(model, json)

                EventDispatcher.getDefault().post(EventMessage("update_weather", model))
                return Unit
            }
        }
    }
}
