package schema

import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.utils.AppLogger
import io.reactivex.rxjava3.functions.Consumer
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dravelio.ble.conn.listener.CRPHeartRateChangeListener

/**
 * Callbacks picked by [kind]. 6: the welcome birthday page's day wheel, whose position n is day
 * n + 1. 14: the CRP ring's heart-rate listener (target is the RingBleManager).
 */
class MultiTypeCallback(private val target: Any?, private val kind: Int) : OnItemSelectedListener,
    CRPHeartRateChangeListener, Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            10 -> {
                (target as DialSelectPresenter).requesting = false
                AppLogger.logError("请求海量表盘失败 $t")
            }
            else -> throw IllegalArgumentException("MultiTypeCallback: no consumer for kind $kind")
        }
    }

    override fun onItemSelected(index: Int) {
        when (kind) {
            6 -> (target as BirthdayFragment).selectedDay = index + 1
            else -> throw IllegalArgumentException("MultiTypeCallback: no callback for kind $kind")
        }
    }

    // Kind 14: a reading from 1 to 254 is saved as the current heart rate; 0 and 255 mean no
    // reading.
    override fun onMeasuring(heartRate: Int) {
        GeoLogUtils.logDebug("CPRRingManager onMeasuring $heartRate")
        if (heartRate in 1..254) {
            HealthRecordQuery.saveCurrentHeartRate(heartRate)
        }
    }

    override fun onOnceMeasureComplete(heartRate: Int) {
        GeoLogUtils.logDebug("CPRRingManager onOnceMeasureComplete $heartRate")
        if (heartRate in 1..254) {
            HealthRecordQuery.saveCurrentHeartRate(heartRate)
        }
    }

    override fun onTimingInterval(interval: Int) {
        GeoLogUtils.logDebug("CPRRingManager HeartRate onTimingInterval $interval")
    }
}
