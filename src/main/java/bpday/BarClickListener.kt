/*
 * Handles a tap on a bar of the daily blood pressure chart. It shows the bar's systolic and
 * diastolic values and its hour in the fragment's binding, and places a popup at the tapped
 * position inside parentLayout.
 */
package bpday

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.util2.PackageUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.BpEntry
import com.dradanor.orunningplus.function.details.bpDeatails.day.CybeMexDayFragment
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.view.AccumulationView

class BarClickListener(
    private val parentLayout: RelativeLayout,
    private val lastIndex: Int,
    private val fragment: CybeMexDayFragment
) : AccumulationView.OnBarClickListener {
    override fun onBarClick(position: Int, data: BpEntry) {
        val id = data.id
        val sbth = data.sbp
        val dbth = data.dbp
        LogUtils.log("bpEntryList=$position  $id $sbth $dbth")

        // The old popup is removed before branching (the layout holds only popups), so no more
        // than one popup stays on screen, even for an empty bar.
        parentLayout.removeAllViews()

        // A systolic value below 1 marks an hour with no measurement, so both texts show -- and no
        // popup is added.
        if (data.sbp < 1) {
            fragment.getMBind().tvBpValue.text = "--"
            fragment.getMBind().tvBpTime.text = "--"
        } else {
            if (data.sbp == data.dbp) {
                fragment.getMBind().tvBpValue.text = "${data.sbp}"
            } else {
                fragment.getMBind().tvBpValue.text = "${data.sbp} - ${data.dbp}"
            }
            // The position is read as an hour of the day, so 9 gives 9:00 ~ 9:59.
            fragment.getMBind().tvBpTime.text = "$position:00 ~ $position:59"

            val inflaterView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_shouru_zhichu_2, null) as LinearLayout
            val params = PackageUtils.createLayoutParams(inflaterView, 0, 0, -2, -2)
            // The same position value also sets the popup's horizontal offset.
            params.leftMargin = position
            val childView = inflaterView
            childView.layoutParams = params
            parentLayout.addView(childView)
        }
    }
}
