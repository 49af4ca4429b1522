/*
 * Handles the delete and edit buttons of a swipeable quick-reply row. The branch is fixed at
 * construction: both constructors take the same three values and differ only in their order. Each
 * click first closes the row's swipe animation; delete then removes the row from the adapter, and
 * edit opens the editor.
 */
package quickreply

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.quickReply.QuickReplyAdapter
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.utils.AppLogger
import app.callbacks.EventDispatcher
import event.EventMessage

// adapterType 0 handles the delete button, 1 the edit button.
class QuickReplyItemListener : View.OnClickListener {
    val adapterType: Int
    val sourceData: BaseViewHolder
    val transformFunc: QuickReplyModel?
    val resetState: QuickReplyAdapter

    /**
     * Order holder, model, adapter selects edit (1); holder, adapter, model on the next
     * constructor selects delete (0).
     */
    constructor(sourceData: BaseViewHolder, transformFunc: QuickReplyModel?, resetState: QuickReplyAdapter) {
        adapterType = 1
        this.sourceData = sourceData
        this.transformFunc = transformFunc
        this.resetState = resetState
    }

    constructor(sourceData: BaseViewHolder, resetState: QuickReplyAdapter, transformFunc: QuickReplyModel?) {
        adapterType = 0
        this.sourceData = sourceData
        this.resetState = resetState
        this.transformFunc = transformFunc
    }

    override fun onClick(v: View) {
        val qrmodel = transformFunc
        val holder = sourceData
        when (adapterType) {
            0 -> {
                AppLogger.logDebug("删除被点击了")
                (holder.itemView as LeftDeleteView).closeWithAnimation()
                val position = holder.adapterPosition
                // adapterPosition is -1 (RecyclerView.NO_POSITION) once the holder is no longer
                // bound, so the click is dropped instead of calling remove(-1); the row still
                // closes.
                if (position < 0) return
                resetState.remove(position)
                // The adapter's clickListener, if set, gets the removed model after the row has
                // left the list.
                resetState.clickListener?.invoke(qrmodel)
            }

            else -> {
                AppLogger.logDebug("编辑被点击了")
                (holder.itemView as LeftDeleteView).closeWithAnimation()
                if (qrmodel != null) {
                    val context = AppContextHolder.getAppContext()
                    val intent = Intent(context, QuickReplyEditActivity::class.java)
                    intent.putExtra("QuickReply", qrmodel)
                    EventDispatcher.getDefault().postSticky(EventMessage("world_clock_custom_abbreviation", qrmodel))
                    // The activity is started from the application context rather than from an
                    // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppContextHolder.getAppContext().startActivity(intent)
                }
            }
        }
    }
}
