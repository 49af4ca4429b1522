package schema

import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dravelio.ble.conn.bean.CRPHistoryHeartRateInfo
import com.dravelio.ble.conn.listener.CRPHeartRateChangeListener
import com.dradanor.orunningplus.function.sportPush.SportPushActivity
import com.dradanor.orunningplus.function.sportPush.SportPushTimeoutRunnable
import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.bean.DialMelriTecBean
import app.watchface.WatchfacePresenter
import io.reactivex.rxjava3.functions.Consumer
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener
import com.dradanor.orunningplus.function.details.stepDeatails.day.StepDetailDayFragment
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.util2.PackageUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

/**
 * Callbacks picked by [kind]. 6: the welcome birthday page's day wheel, whose position n is day
 * n + 1. 10: the dial screen's dial-list request failed; the presenter may request again. 11: the
 * sport-push list request failed; the screen leaves loading as on a timeout. 22: the MelriTec dial
 * list from the dial-list server, shown on the market page when its error code is 0. 14: the ring's heart
 * rate, a measurement stored as the current value as for the other CRP watches, its history (the sync's
 * query) as history readings (1 to 254 only). 20: a bar of the step day chart was picked: its hour's steps
 * and time range are shown. 28: a task waiter's latch, counted down when the task completes.
 */
class MultiTypeCallback(val target: Any?, private val kind: Int) : OnItemSelectedListener, Consumer<Any>,
    CRPHeartRateChangeListener, OnChartValueSelectedListener, OnCompleteListener<Any?> {

    /** Kind 28 holds a fresh latch of one count. */
    constructor(kind: Int) : this(if (kind == 28) CountDownLatch(1) else null, kind)

    /** What this callback holds: for kind 28 its latch. */
    val value: Any?
        get() = target

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            28 -> (target as CountDownLatch).countDown()
            else -> throw IllegalArgumentException("MultiTypeCallback: no task listener for kind $kind")
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            10 -> {
                (target as DialSelectPresenter).requesting = false
                AppLogger.logError("请求海量表盘失败 $t")
            }
            11 -> {
                AppLogger.logError("运动推送列表请求失败 $t")
                SportPushTimeoutRunnable(target as SportPushActivity, 0).run()
            }
            22 -> {
                val list = t as DialMelriTecBean
                if (list.getErrorCode() == 0) (target as WatchfacePresenter).view?.showDialDetail(list)
            }
            else -> throw IllegalArgumentException("MultiTypeCallback: no consumer for kind $kind")
        }
    }

    override fun onMeasuring(heartRate: Int) = onOnceMeasureComplete(heartRate)

    override fun onOnceMeasureComplete(heartRate: Int) {
        when (kind) {
            14 -> if (heartRate in 1..254) HealthRecordQuery.saveCurrentHeartRate(heartRate)
            else -> throw IllegalArgumentException("MultiTypeCallback: no heart rate listener for kind $kind")
        }
    }

    override fun onHistoryHeartRate(list: MutableList<Any>?) {
        when (kind) {
            14 -> list?.forEach {
                val info = it as CRPHistoryHeartRateInfo
                if (info.hr in 1..254) HealthRecordQuery.saveDailyRecord(info.hr, info.date)
            }
            else -> throw IllegalArgumentException("MultiTypeCallback: no heart rate listener for kind $kind")
        }
    }

    override fun onItemSelected(index: Int) {
        when (kind) {
            6 -> (target as BirthdayFragment).selectedDay = index + 1
            else -> throw IllegalArgumentException("MultiTypeCallback: no callback for kind $kind")
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        when (kind) {
            20 -> {
                val fragment = target as StepDetailDayFragment
                val hour = e?.x?.toInt() ?: return
                fragment.mBind.tvDetailSteps.text = "${e.y.toInt()}"
                PackageUtils.setTimeRangeText(hour, ":00 ~ ", hour, ":59", fragment.mBind.tvDetailTime)
            }
            else -> throw IllegalArgumentException("MultiTypeCallback: no chart listener for kind $kind")
        }
    }

    override fun onNothingSelected() {
    }
}
