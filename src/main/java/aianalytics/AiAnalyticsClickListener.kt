package aianalytics

import android.view.View
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder

/**
 * Taps on the AI analysis screen: kind 0 (the info button) shows or hides the report tip; kind 1
 * (the trend button) offers the measurements of titleList and draws the chosen one's trend.
 */
class AiAnalyticsClickListener(val activity: AiAnalyticsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bind = activity.mBind
        when (kind) {
            0 -> bind.layoutTip.visibility =
                if (bind.layoutTip.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            else -> {
                if (activity.titleList.isEmpty()) return
                val picker = OptionsPickerBuilder(activity) { index, _, _, _ ->
                    val type = activity.typeList[index]
                    bind.btnSwitchTrend.text = activity.titleList[index]
                    activity.setupLineChart(
                        bind.lcAnalyticsTrend, activity.buildChartEntries(type, activity.currentDate), type,
                        activity.getThemeColor()
                    )
                }.build<String>()
                picker.setPicker(activity.titleList)
                picker.show()
            }
        }
    }
}
