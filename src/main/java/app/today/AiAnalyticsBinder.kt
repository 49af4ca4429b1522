/*
 * Fills an AI analytics row inside a Realm block, putting the result text on the holder and a
 * timestamp on the given view. Kind 0 always sets the timestamp but sets the text only when result
 * is non-empty; any other kind sets both only when result is non-empty.
 */
package app.today

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import io.realm.kotlin.MutableRealm
import java.util.Date

/**
 * Binds an AI analytics entry to its row; [kind] 0 is the line layout, else the value card.
 */
class AiAnalyticsBinder(
    private val model: AiAnalyticsModel,
    private val holder: BaseViewHolder,
    private val view: ThemeTextView,
    private val kind: Int
) : Function1<MutableRealm, Any?> {

    override fun invoke(scope: MutableRealm): Any? {
        when(kind) {
            0 -> {
                if (model.result.length > 0) {
                    holder.setText(ViewIds.tv_ai_analytics_line, model.result)
                }
                // time holds seconds, and multiplying by 1000L gives Long milliseconds, so 90
                // becomes Date(90000). Today shows only the time, other days the date in
                // DateUtils.getDateFormat().
                if (DateUtils.isToday(Date(model.time * 1000L))) {
                    view.text = DateUtils.formatTime(Date(model.time * 1000L))
                } else {
                    view.text = DateUtils.formatDate(DateUtils.getDateFormat(), Date(model.time * 1000L))
                }
                return Unit
            }
            else -> {
                if (model.result.length > 0) {
                    holder.setText(ViewIds.tv_ai_analytics_value_card, model.result)
                    if (DateUtils.isToday(Date(model.time * 1000L))) {
                        view.text = DateUtils.formatTime(Date(model.time * 1000L))
                    } else {
                        view.text = DateUtils.formatDate(DateUtils.getDateFormat(), Date(model.time * 1000L))
                    }
                }
                return Unit
            }
        }
    }
}
