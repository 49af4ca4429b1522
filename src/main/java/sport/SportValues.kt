package sport

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.SportModel

/** Shows the sport's calories, formatted with [pattern] (such as "0.00"), in the view [viewId]. */
fun bindSportValue(sport: SportModel, pattern: String, helper: BaseViewHolder?, viewId: Int) =
    tools.SportBeanTools.bindSportValue(sport, pattern, helper, viewId)
