/*
 * Reacts when a column of the weekly chart is picked: it reads that day's entry from the
 * fragment's heartRateEntries, writes its value range and date into two text views, and places a
 * newly inflated marker view in the shared container at the column's offset. The ObjectRef is
 * shared with the listener that created this one, so each pick removes the previous marker before
 * it adds a new one.
 */
package app.heartrate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.details.emotionDetails.week.EmotionDetailsWeekFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.ColumnarChatView
import app.debug.BleLogHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.utils.DateFormatUtils

import kotlin.jvm.internal.Ref

class HeartRateColumnListener(
    val columnContainer: RelativeLayout,
    val workoutView: Ref.ObjectRef<View>,
    val fragment: EmotionDetailsWeekFragment
) : ColumnarChatView.getNumberListener {

    override fun getNumber(leftPos: Int, leftMargin: Int, pixelStart: Int) {
        // Removing first keeps at most one marker in the container across picks.
        columnContainer.removeView(workoutView.element)
        BleLogHelper.logMessage(pixelStart, PackageUtils.buildMixedLog("myChartView ---setListener heartRateEntryList:", fragment.heartRateEntries[leftPos], " ", leftMargin, " "))
        // A max below 1 means the day had no positive readings, since the week builder stores 0
        // and 0 then; both texts show dashes and no marker is added, so the old one stays removed.
        if (fragment.heartRateEntries[leftPos].maxValue < 1) {
           fragment.mBind.tvValueRange.setText("--")
           fragment.mBind.tvValueDate.setText("--")


            return
        }

        // Example: min 72 and max 72 shows "72"; min 60 and max 80 shows "60 - 80".
        if (fragment.heartRateEntries[leftPos].minValue == fragment.heartRateEntries[leftPos].maxValue) {
            fragment.mBind.tvValueRange.setText(fragment.heartRateEntries[leftPos].minValue.toString())
        } else {
            fragment.mBind.tvValueRange.setText(fragment.heartRateEntries[leftPos].minValue.toString() + " - " + fragment.heartRateEntries[leftPos].maxValue)



        }
        // The entry's id, resolved against the fragment's weekDate by DateUtils.dateFromId, gives
        // the day that is shown as day/month.
        fragment.mBind.tvValueDate.text = DateFormatUtils.formatDate(
            "dd/MM",
            DateUtils.dateFromId(fragment.heartRateEntries[leftPos].id, fragment.weekDate)
        ).toString()


        val layout =
                LayoutInflater.from(fragment.activity).inflate(LayoutIds.layout_shouru_zhichu_2, null) as LinearLayout
        // Keeping the new view in the shared ref lets the next pick remove it.
        workoutView.element = layout
        val layoutParams = PackageUtils.createLayoutParams(layout, 0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The leftMargin reported by the chart places the marker horizontally at the picked
        // column.
        layoutParams.leftMargin = leftMargin
        workoutView.element?.layoutParams = layoutParams
        columnContainer.addView(workoutView.element)
    }
}
