package listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util2.PackageUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.function.details.bpDeatails.month.CybeMexMonthFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.AccumulationView
import kotlin.jvm.internal.Ref

/**
 * A bar of the blood-pressure month chart was picked: its day's values and date are shown above
 * the chart with a marker at the bar (the previous marker is removed); a day without readings
 * shows dashes.
 */
class BarClickListener(
    private val fragment: CybeMexMonthFragment,
    private val parentLayout: RelativeLayout,
    private val popupRef: Ref.ObjectRef<View?>
) : AccumulationView.OnBarClickListener {
    override fun onBarClick(position: Int, data: BpEntry) {
        parentLayout.removeView(popupRef.element)
        if (data.sbp < 1) {
            fragment.mBind.tvSelectedValue.text = "--"
            fragment.mBind.tvSelectedTime.text = "--"
            return
        }
        fragment.mBind.tvSelectedValue.text = if (data.sbp == data.dbp) "${data.sbp}" else "${data.sbp} - ${data.dbp}"
        fragment.mBind.tvSelectedTime.text =
            "${position + 1}/${DateUtils.getMonth(fragment.currentDate)}"
        val popup = LayoutInflater.from(fragment.activity).inflate(R.layout.layout_shouru_zhichu_2, null)
        popupRef.element = popup
        popup.layoutParams = PackageUtils.createLayoutParams(popup, position, 0, -2, -2)
        parentLayout.addView(popup)
    }
}
