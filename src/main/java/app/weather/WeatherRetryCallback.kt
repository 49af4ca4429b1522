package app.weather

import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlin.jvm.internal.Ref

/**
 * Failure callback of a weather update: lowers the pending counter and logs the failure.
 */
class WeatherRetryCallback(
    private val counter: Ref.IntRef,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when(kind) {
            0 -> {
                // Each failure undoes the one increment made before its request started. The two
                // kinds differ only in the logged message.
                counter.element -= 1
                GeoLogUtils.logError("手表当天天气更新失败！！！")
                return Unit
            }
            else -> {
                counter.element -= 1
                GeoLogUtils.logError("手表Gps天气更新失败！！！")
                return Unit
            }
        }
    }
}
