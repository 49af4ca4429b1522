/*
 * Runnable that does one of two activity jobs chosen by kind: for 0 it shows weather models in the
 * weather screen's adapter, and for any other value it starts a reverse geocode of a LatLng with a
 * route search callback and RealmWriteBlockTask(1). Payload and activity types have to match the
 * kind.
 */
package app.weather

import com.google.android.gms.maps.model.LatLng
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningRoutePunctuationSearchActivity
import com.dradanor.orunningplus.function.trajectory.MapServiceHelper
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.function.trajectory.RoutePunctuationSearchCallback
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity

//按任务类型执行的任务类
class MainThreadTask(
    private val payload: Any?, private val activity: BaseActivity<*>, /*要处理的任务类型*/ private val kind: Int
) : Runnable {

    override fun run() {
        //根据任务类型执行对应的任务
        when (kind) {
            // Payload has to be a non-null list and the activity a WeatherSelectActivity, or the
            // cast or !! throws.
            0 -> {
                //显示天气数据列表
                val weatherListData = payload as List<NewWeatherDataModel>?
                val listForDeal = if (weatherListData!!.size> 10){ // 最多只显示前10个
                    // subList returns a view of the first 10 items, so a list of 25 shows 10.
                    weatherListData.subList(0, 10)
                }else{
                    weatherListData
                }
                (activity as WeatherSelectActivity).weatherAdapter.setNewData(listForDeal)
            }
            else -> {
                //根据地理位置点解析地址
                val point = payload as LatLng?
                MapServiceHelper().reverseGeocode(
                    point?.latitude.toString() + "",
                    point?.longitude.toString() + "",
                    RoutePunctuationSearchCallback(activity as AutomaticPlanningRoutePunctuationSearchActivity, 1),
                    RealmWriteBlockTask(1) as Function1<*, Unit>
                )
            }
        }
    }

}
