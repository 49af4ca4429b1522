package monthlistener

import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.fatigueDetails.month.FatigueDetailsMonthFragment
import com.dradanor.orunningplus.utils.DateFormatUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * A tap on a day column of the fatigue month chart, as the week page's label listener does it: the
 * day's fatigue range and date go below the chart, and one popup shows above the tapped column.
 */
class HrDetailListener(
    private val container: RelativeLayout,
    private val selectedIndex: Ref.IntRef,
    private val fragment: FatigueDetailsMonthFragment
) : ColumnarChatView.getNumberListener {
    override fun getNumber(index: Int, x: Int, y: Int) {
        selectedIndex.element = index
        container.removeAllViews()
        val entry = fragment.heartRateEntries[index]
        if (entry.maxValue < 1) {
            fragment.mBind.k.text = "--"
            fragment.mBind.l.text = "--"
            return
        }
        fragment.mBind.k.text =
            if (entry.minValue == entry.maxValue) entry.minValue.toString() else "${entry.minValue} - ${entry.maxValue}"
        val day = Calendar.getInstance().apply {
            time = fragment.selectedDate
            set(Calendar.DAY_OF_MONTH, entry.id)
        }
        fragment.mBind.l.text = DateFormatUtils.format("dd/MM", day.time).toString()
        val popup = LayoutInflater.from(fragment.activity).inflate(LayoutIds.layout_shouru_zhichu_2, null)
        container.addView(popup, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply { leftMargin = x })
    }
}
