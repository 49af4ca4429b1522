package vallatia

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.aiAnalytics.AiAnalyticsActivity

/**
 * A tap on a row of a today card: kind 2 is the AI analysis card's "generate" row, which opens the
 * AI analysis screen.
 */
class ViewClickListener(private val view: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) {
            view.context.startActivity(Intent(view.context, AiAnalyticsActivity::class.java))
        }
    }
}
