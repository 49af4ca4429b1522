/*
 * Callback for a weather item whose action depends on kind: 0 removes the item from the activity's
 * weather list, while any other value shows the progress dialog and sends the item through the
 * activity's dataCache with a DbWriteAction and an ActivityCallback.
 */
package app.weather

import callback.ActivityCallback
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import quickreply.DbWriteAction

//天气数据项的回调
class WeatherCallback(private val activity: WeatherSelectActivity, private val kind: Int) :
    Function1<NewWeatherDataModel, Unit> {

    //kotlin对Function的一种实现
    override fun invoke(newWeatherDataModel: NewWeatherDataModel) {

        //根据类型执行下述任务
        when (kind) {
            0 -> {
                //天气列表集合中移除指定天气数据项
                activity.weatherList.remove(newWeatherDataModel)
                // remove drops only the first equal item; the remaining list is then logged.
                ComponentUtilsAliases.x(
                    "删除指定天气item后，天气列表数据：",
                    activity.weatherList
                )
            }
            else -> {
                GeoLogUtils.logDebug("发送天气回调")
                // A second call while the dialog is visible leaves it as it is.
                if (!activity.dialog.isShowing) {//显示进度框
                    activity.dialog.show()
                }
                //发送指定天气数据
                activity.dataCache.sendWeather(true, newWeatherDataModel,
                    DbWriteAction(11, newWeatherDataModel, activity),
                    ActivityCallback(activity, 7))
            }
        }
    }

}
