/*
 * Retrofit callback that parses the raw response body as a CityEntity with Gson, converts each
 * entry into a NewWeatherDataModel and passes the whole list to onSuccess. Network failure, a
 * missing body, a parse error and an empty result list all end in onNoResult, so callers hear
 * onNoResult whenever no list can be delivered.
 */
package app.weather

import com.google.gson.Gson
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.bean.CityEntity
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.GeoLogUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class CityNameWeatherCallback(
    private val onSuccess: (List<NewWeatherDataModel?>) -> Unit,
    private val onNoResult: () -> Unit,
    private val cityHelper: WeatherHelper,
) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        try {
            // A null body throws here, and the catch handles it as no result.
            val json = response.body()!!.string()
            val weatherEntity: CityEntity = Gson().fromJson(json, CityEntity::class.java)
            GeoLogUtils.logDebug("requestWeatherByCityName -》${weatherEntity}")
            if (weatherEntity.list.isNullOrEmpty()) {
                GeoLogUtils.logDebug("onResponsegetList为空")
                onNoResult()
            } else {
                val localWeatherModels =
                    HealthRecordQuery.toLocalWeatherModels(weatherEntity)
                // Each local model is converted with the flag false and the current time, and the
                // resulting list keeps the order of the parsed entries.
                localWeatherModels.map {
                    WeatherHelper.toNewWeatherDataModel(
                        it,
                        false,
                        Date()
                    )
                }.let {
                    onSuccess(it)
                }
            }
        } catch (e: Exception) {
            onNoResult()
            e.printStackTrace()
            com.veepoo.protocol.OneLineHelpers.t("onResponse: 解析异常  ", e)
        }
    }

    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        onNoResult()
        GeoLogUtils.logDebug("onFailure   call $call")
        GeoLogUtils.logDebug("onFailure   t $t")
    }
}
