/*
 * Runs one of several Realm write blocks for a stored weather entry, chosen by kind. Kind 1 and
 * every kind above 2 return the result of SharedUtils.resolveErrorType, and kind 2 marks the
 * stored entry that matches the model as the current send weather.
 */
package app.weather

import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils

/**
 * Write blocks on a stored weather entry, selected by [kind].
 */
class WeatherDataWriter(
    private val model: NewWeatherDataModel,
    private val kind: Int
) : Function1<MutableRealm, Any?> {

    override fun invoke(scope: MutableRealm): Any? {
        when(kind) {
            0 -> {
                // Order matters: $0 to $3 in the query string bind to cityId, cityName,
                // isCurrentSendWeather and futureWeatherJson in that order.
                val args = arrayOf(model.cityId, model.cityName, model.isCurrentSendWeather, model.futureWeatherJson)
                val d = NewWeatherDataModel::class
                val str = "cityId == $0 AND cityName == $1 AND isCurrentSendWeather == $2 AND futureWeatherJson == $3"
                ComponentUtilsAliases.s(scope, d, str, *args)
                return Unit
            }
            1 -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
            2 -> {
                // This match ignores futureWeatherJson. The found row's live copy is flagged and
                // Unit is returned; no match, or no live copy, gives null.
                val queryAsObject = ChildTaskUtils.queryFirst(
                    scope,
                    NewWeatherDataModel::class,
                    "isCurrentSendWeather == \$0 AND cityName == \$1 AND cityId == \$2",
                    arrayOf(model.isCurrentSendWeather, model.cityName, model.cityId)
                ) as NewWeatherDataModel?
                return queryAsObject?.let { found ->
                    scope.findLatest(found)?.let { latest ->
                        latest.isCurrentSendWeather = true
                        Unit
                    }
                }
            }
            else -> {
                return SharedUtils.resolveErrorType(scope, model)
            }
        }
    }
}
