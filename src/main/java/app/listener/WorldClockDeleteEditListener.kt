/*
 * Handles clicks on a world clock list row whose item view is a LeftDeleteView. The public
 * constructor used sets the private type, which picks delete or edit. Both paths close the row's
 * slide first. Delete removes the row from the adapter and passes the model to itemListener. Edit
 * posts the model as a sticky event and opens WorldClockAbbreviationActivity.
 */
package app.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.worldClock.WorldClockAbbreviationActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAdapter
import com.dradanor.orunningplus.utils.AppLogger
import event.EventMessage

/*
* 删除/编辑点击事件
* */
class WorldClockDeleteEditListener private constructor(
    val type: Int,
    val holder: BaseViewHolder,
    val model: WorldClockModel?,
    val adapter: WorldClockAdapter
) :
    View.OnClickListener {

    // 编辑
    constructor(holder: BaseViewHolder, model: WorldClockModel?, adapter: WorldClockAdapter) :
        this(1, holder, model, adapter)

    // 删除
    constructor(holder: BaseViewHolder, adapter: WorldClockAdapter, model: WorldClockModel?) :
        this(0, holder, model, adapter)

    override fun onClick(view: View) {
        // The public constructors differ only in argument order: (holder, model, adapter) gives
        // type 1 and (holder, adapter, model) gives type 0.
        when (type) {
            //删除
            0 -> {
                AppLogger.logDebug("删除被点击了")
                val itemView = holder.itemView
                (itemView as LeftDeleteView).closeWithAnimation()
                val position = holder.adapterPosition
                // adapterPosition is negative once the holder is no longer bound, so the click is
                // dropped instead of removing a wrong row.
                if (position < 0) return
                adapter.remove(position)
                // The listener runs after removal, even when model is null, and is skipped if
                // itemListener is unset.
                adapter.itemListener?.invoke(model)
            }

            //编辑
            else -> {
                AppLogger.logDebug("编辑被点击了")
                val itemView = holder.itemView
                itemView as LeftDeleteView
                itemView.closeWithAnimation()
                // A null model skips navigation, but the row has already been closed.
                model?.let {
                    val intent =
                        Intent(
                            AppContextHolder.appContext,
                            WorldClockAbbreviationActivity::class.java
                        )
                    // The sticky post comes before startActivity, so the new activity can still
                    // receive the model after it subscribes.
                    app.callbacks.EventBus.getDefault()
                        .postSticky(EventMessage("world_clock_custom_abbreviation", model))
                    // NEW_TASK is set because the activity is started from the application
                    // context, not from an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppContextHolder.appContext.startActivity(intent)
                }
            }
        }
    }
}
