package aianalytics

import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity

/**
 * Posted work of the AI analysis screen: kind 0 lays out the indicator grid again once its rows
 * are in; kind 1 ends a report request that got no answer in time (the progress dialog closes).
 */
class AiAnalyticsRunnable(val activity: AiAnalyticsActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.mBind.rvHealthIndicators.requestLayout()
            else -> if (activity.dialog.isShowing) activity.dialog.dismiss()
        }
    }
}
