package bpweek

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util2.PackageUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BPWeekBean
import com.dradanor.orunningplus.function.details.bpDeatails.week.CybeMexWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.AccumulationWeekView
import kotlin.jvm.internal.Ref

/**
 * A bar of the blood-pressure week chart was picked: its values and date (the week's first day
 * plus the bar's offset, as the limit week page does) are shown with a marker over the bar; a day
 * without readings shows dashes.
 */
class BarClickListener(
    private val container: RelativeLayout,
    private val markerRef: Ref.ObjectRef<View?>,
    private val fragment: CybeMexWeekFragment
) : AccumulationWeekView.OnBarClickListener {
    override fun onBarClick(position: Int, data: BPWeekBean) {
        container.removeView(markerRef.element)
        if (data.sbp < 1) {
            fragment.mBind.tvDiastolicBlood.text = "--"
            fragment.mBind.tvHypotensive.text = "--"
            return
        }
        fragment.mBind.tvDiastolicBlood.text = if (data.sbp == data.dbp) "${data.sbp}" else "${data.sbp} - ${data.dbp}"
        fragment.mBind.tvHypotensive.text = DateUtils.formatDate("dd/MM", DateUtils.addDays(position, fragment.weekStart))
        val marker = LayoutInflater.from(fragment.activity).inflate(R.layout.layout_shouru_zhichu_2, null)
        markerRef.element = marker
        marker.layoutParams = PackageUtils.createLayoutParams(marker, position, 0, -2, -2)
        container.addView(marker)
    }
}
