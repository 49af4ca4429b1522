/*
 * Drives drag-only reordering through ItemTouchHelper, working directly on state in host.activity:
 * allItems, listCount (the position of the second header), extraCount, selectedItems and
 * hiddenItems. A drag start snapshots listCount into extraCount and disables the toolbar's right
 * button. Each onMove swaps two entries and shifts listCount when the header is crossed. clearView
 * compares the snapshot with listCount to flip the dropped item's type sign, then rebuilds the
 * shown and hidden type lists and re-enables the button.
 */
package com.dradanor.orunningplus.function.main.miraRio.itemMove

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debug.asm
import app.today.TodayData
import app.mirario.ItemMoveRunnable
import app.mirario.ManagerSpecificMoveHost
import com.dradanor.orunningplus.utils.TAG
import java.util.Collections
import kotlin.math.abs

class ItemTouchHelperCallback(host: ManagerSpecificMoveHost) : ItemTouchHelper.Callback() {
    /**
     * Null counts as disabled; only an explicit true lets a long press start a drag.
     */
    var longPressDragEnabled: Boolean? = null
    val host: ManagerSpecificMoveHost

    /**
     * 拖动的方向
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        //竖向列表上下拖动，横向列表左右拖动
        val dragFlags: Int = if (layoutManager is LinearLayoutManager) {
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        } else {
            // Any other layout manager gets no drag directions, so its items cannot be moved.
            0
        }
        //0代表不处理
        val swipeFlags: Int = 0
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * 长按是否允许拖动
     * 默认true，这里手动处理
     */
    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled == true
    }

    /**
     * 是否允许左右滑动，默认true；这里手动处理
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * 开始拖动时禁用按钮并将 Item 半透明
     *
     * @param viewHolder 目标操作的 Item
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_SWIPE -> {}
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                with(host.activity) {
                    mBind.includeToolbar.tvRight.isEnabled = false
                    extraCount = listCount
                }
                viewHolder?.itemView?.alpha = 0.5f
            }
            ItemTouchHelper.ACTION_STATE_IDLE -> {}
        }
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        TAG.asm("setOnItemClickListener titleDelete:${host.activity.listCount} srcPosition:${fromPosition} targetPosition:${toPosition}")
        with(host.activity){
            // Both positions must lie inside allItems and above mode, and position 1 can only be
            // dragged while selectedItems has at least two entries. Example: for [header, A, B,
            // header, C] with listCount 3, dragging C from 4 to 3 gives [header, A, B, C, header]
            // and listCount 4.
            if (fromPosition < allItems.size && toPosition < allItems.size && fromPosition > mode && toPosition > mode && (selectedItems.size >= 2 || fromPosition != 1)) {
                //交换数据
                Collections.swap(allItems, fromPosition, toPosition)
                //跨过“不显示”标题时，更新标题位置
                if (fromPosition > listCount && toPosition <= listCount) {
                    listCount += 1
                } else if (fromPosition < listCount && toPosition >= listCount) {
                    listCount -= 1
                }
                adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }
        }
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        //未启用滑动
    }

    /**
     * 恢复Item为正常状态
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        //恢复 Item 的状态
        viewHolder.itemView.alpha = 1.0f
        // Read at drop time, so after all the swaps it points at the dragged item's final slot.
        val position = viewHolder.position
        with(host.activity) {
            val type = allItems.toList()[position].type
            // A listCount below the drag-start snapshot means the item crossed into the hidden
            // section, so its type is negated. A higher listCount means it crossed back, so the
            // type is made positive. Example: snapshot 3, listCount 2, type 5 becomes -5.
            if (extraCount > listCount) {
                allItems[position] = TodayData(-type, "")
                mBind.rvList.post(ItemMoveRunnable(this, 0))
            } else if (extraCount < listCount) {
                allItems[position] = TodayData(abs(type), "")
                mBind.rvList.post(ItemMoveRunnable(this, 1))
            }
        }
        with(host){
            activity.selectedItems.clear()
            activity.hiddenItems.clear()
            // Skips index 0 and index listCount as header positions: shown types come from 1 up to
            // listCount, hidden types from after listCount to the end.
            for (i in 1 until activity.listCount) {
                activity.selectedItems.add(activity.allItems[i].type)
            }
            for (i in (activity.listCount + 1) until activity.allItems.size) {
                activity.hiddenItems.add(activity.allItems[i].type)
            }
            // Reset after every drop; the next drag start sets it again from listCount.
            activity.extraCount = 0
            activity.mBind.includeToolbar.tvRight.isEnabled = true
        }
    }

    init {
        this.host = host
    }
}
