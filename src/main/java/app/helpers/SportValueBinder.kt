package app.helpers

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.SportModel

/** Puts a sport's value, in the given number format, into a row view. */
object SportValueBinder {
    @JvmStatic
    fun bindSportValue(sport: SportModel, unit: String, view: BaseViewHolder, layoutId: Int) =
        app.helpers.bindSportValue(sport, unit, view, layoutId)
}
