/*
 * Reacts to a bar being picked in the hourly chart. It removes the previous popup from the
 * container, writes the chosen entry's range and hour into the fragment's text views, and inflates
 * a fresh popup placed at the given horizontal offset. The shared elementRef keeps the current
 * popup between calls, so each pick replaces the last one.
 */
package emotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.debug.BleLogHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.function.details.emotionDetails.day.EmotionDetailsDayFragment
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.ColumnarChatView
import kotlin.jvm.internal.Ref

class ChartNumberListener(
    val container: RelativeLayout,
    val elementRef: Ref.ObjectRef<View?>,
    val fragment: EmotionDetailsDayFragment
) : ColumnarChatView.getNumberListener {
    override fun getNumber(index: Int, xRatio: Int, xLeft: Int) {


        val element = elementRef.element
        // The old popup is taken out before any early return, so an hour without data leaves no
        // popup shown.
        container.removeView(element)
        val tag = LogTags.TAG
        BleLogHelper.appendIntAndLog(xLeft, PackageUtils.concat("myChartView ---setListener heartRateEntryList:",fragment.heartRateEntries.get(index)," ",xRatio," "))
        val atomicMax = fragment.heartRateEntries[index].maxValue
        // A maximum below 1 means the hour had no positive readings, since DateChangeListener
        // stores 0 there; both labels show "--" and no popup is added.
        if (atomicMax < 1)
        {
            fragment.mBind.tvSelectedRange.setText("--")
            fragment.mBind.tvSelectedTime.setText("--")
            return
        }
        var atomicMin = fragment.heartRateEntries[index].minValue
        val atomicTime = fragment.heartRateEntries[index].id
        // Equal bounds show one number, for example "72", while 65 and 80 show "65 - 80".
        if (atomicMin == atomicMax)
        {
            fragment.mBind.tvSelectedRange.setText("$atomicMin")
        } else {
            fragment.mBind.tvSelectedRange.text = "$atomicMin - $atomicMax"
        }
        // With an id of 9 this reads "9:00 ~ 9:59".
        fragment.mBind.tvSelectedTime.text = "$atomicTime:00 ~ " + atomicTime + ":59"
        val layout = LayoutInflater.from(fragment.activity).inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        elementRef.element = layout
        val params = PackageUtils.createLayoutParams(
            layout,
            0,
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Only xRatio places the popup; xLeft is used just in the log line above.
        params.leftMargin = xRatio
        (elementRef.element as LinearLayout?)?.layoutParams = params
        container.addView(elementRef.element as View)
    }
}
