package com.dradanor.orunningplus.manager

import app.reminder.ViewHelper
import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BaseRealmObject

// The CRP callbacks and the unbind timeout know it as DeviceDataManager.
typealias DeviceDataManager = DeviceManager

/**
 * The stored watch and the command path to it, under the name some screens call them by: the
 * device row comes from the settings manager ([HealthDataManager]), commands go through the watch
 * command manager ([BleCommandManager]).
 */
class DeviceManager {
    /** The device row last read (or set by a database task). */
    @JvmField
    var deviceInfo: DeviceInfoModel? = null

    /** The stored device row; an empty table gets a default row. */
    fun getDeviceInfo(): DeviceInfoModel = HealthDataManager.instance.getDeviceInfo().also { deviceInfo = it }

    /** The stored device row (the watch the app is bound to). */
    fun currentDevice(): DeviceInfoModel = getDeviceInfo()

    /**
     * The watch asked for the weather (CRP onUpdateWeather) or was connected (BoundAction): the stored
     * weather of the current city goes to the connected watch with its forecast. A city the weather
     * screen's send button stored has none yet: it is fetched and stored first (today's weather alone
     * goes when that fails). With no current city nothing is sent.
     */
    fun syncWeather() {
        val weather = app.database.RealmDatabase.db.query(com.dradanor.db.model.NewWeatherDataModel::class,
            "isCurrentSendWeather == \$0", true).first().find() ?: return
        if (weather.futureWeatherJson.isNotEmpty()) return sendWeather(weather)
        app.weather.WeatherHelper().sendWeather(true, weather, { app.weather.WeatherHelper.sendFutureWeather(weather, it) }, { sendWeather(weather) })
    }

    /** Sends [weather] with its forecast to the connected watch (the weather screen's send, [syncWeather]). */
    fun sendWeather(weather: com.dradanor.db.model.NewWeatherDataModel) {
        val future = runCatching {
            com.google.gson.Gson().fromJson(weather.futureWeatherJson, Array<com.dradanor.orunningplus.bean.NewWeatherDataModelTemp>::class.java)
                .map { app.weather.WeatherHelper.toLocalWeatherModel(it) }
        }.getOrDefault(emptyList())
        DeviceManagerProvider.getInstance().deviceConnector?.SendWeather2Device(weather.cityName, weather.currTemp,
            weather.maxTemp, weather.minTemp, weather.weatherCode, future)
    }

    /** Sends a built command packet to the watch. */
    fun sendCommand(command: ByteArray) = getCommandManager().sendCommand(command)

    companion object {
        private val instance = DeviceManager()

        @JvmStatic
        fun getInstance(): DeviceManager = instance

        @JvmStatic
        fun getDeviceInfoManager(): HealthDataManager = HealthDataManager.instance

        /** The connection to the current watch, whichever kind it is (the commands above go to it). */
        @JvmStatic
        fun getConnectionManager(): BleDeviceManager = BleDeviceManager.instance

        @JvmStatic
        fun getCommandManager(): BleCommandManager = BleCommandManager.lazyFirst.value

        /** Deletes every stored record (what an unbind leaves behind). */
        @JvmStatic
        fun clearDatabase() = HealthDataManager.clearDatabase()

        @JvmStatic
        fun isCurrentUserId(id: String): Boolean = ViewHelper.isCurrentUserId(id)

        @JvmStatic
        fun <T : BaseRealmObject> findSorted(query: RealmQuery<T>, order: Sort): MutableList<T> = helpers.findSorted(query, order)
    }
}
