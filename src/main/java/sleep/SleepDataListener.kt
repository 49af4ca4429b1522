package sleep

import com.dradanor.orunningplus.manager.SleepDataSaver
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.ISleepDataListener
import com.veepoo.protocol.model.datas.SleepData
import com.veepoo.protocol.model.datas.SleepPrecisionData
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Collects the nights the Veepoo watch reports for one day read: precise records go to
 * [preciseList], the others to [standardList]. When the read is complete the precise records are
 * saved on a worker thread (only a watch that supports precise sleep has them).
 */
class SleepDataListener(
    private val isSupportPreciseSleep: Boolean,
    private val standardList: MutableList<Any>,
    private val preciseList: MutableList<Any>,
    private val manager: VeepooManager
) : ISleepDataListener {

    override fun onSleepDataChange(day: String?, sleepData: SleepData?) {
        GeoLogUtils.debug("返回睡眠的数据：day==$day  $sleepData")
        if (sleepData == null) return
        if (sleepData is SleepPrecisionData) preciseList.add(sleepData) else standardList.add(sleepData)
    }

    override fun onSleepProgress(progress: Float) {
        GeoLogUtils.debug("睡眠读取进度：$progress")
    }

    override fun onSleepProgressDetail(day: String?, packageNumber: Int) {
        GeoLogUtils.debug("睡眠读取进度：$day  $packageNumber")
    }

    override fun onReadSleepComplete() {
        GeoLogUtils.debug("睡眠读取结束 ${manager.javaClass.simpleName}: ${standardList.size} ${preciseList.size}")
        val records = Ref.ObjectRef<MutableList<SleepPrecisionData>?>()
        records.element = preciseList.filterIsInstance<SleepPrecisionData>().toMutableList()
        val start = Ref.ObjectRef<Calendar>().apply { element = Calendar.getInstance() }
        val end = Ref.ObjectRef<Calendar>().apply { element = Calendar.getInstance() }
        Thread(SleepDataSaver(isSupportPreciseSleep, records, start, end)).start()
    }
}
