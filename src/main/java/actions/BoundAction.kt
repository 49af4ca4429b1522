package actions

import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.manager.DeviceDataManager
import com.dradanor.orunningplus.utils.GeoLogUtils

/**
 * What runs once a save asked for by [target] has stored [value]. Kind 20: the main screen's
 * today weather was stored as the current city's weather; the connected watch then gets it.
 */
class BoundAction(val kind: Int, val target: Any?, val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> {
                target as MainActivity
                GeoLogUtils.logDebug("今天天气保存成功 -》 $value")
                DeviceDataManager.getInstance().syncWeather()
            }
            else -> throw IllegalArgumentException("BoundAction: no action for kind $kind")
        }
    }
}
