/*
 * Binds each TaskWeekModel into a row: its name goes to tv_item_task_name, and the iv_select mark,
 * tinted with toolbarBg, is shown only when the item is selected.
 */
package com.dradanor.orunningplus.function.childTask

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.ViewIds

class TaskWeekAdapter(layoutResId: Int, data: MutableList<TaskWeekModel>?) : BaseQuickAdapter<TaskWeekModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder?, item: TaskWeekModel) {
        if (holder != null) {
            holder.setText(ViewIds.tv_item_task_name, item.name)
            val imageView = holder.getView(ViewIds.iv_select) as ImageView
            imageView.setColorFilter(ContextCompat.getColor(imageView.context, ColorRes.toolbarBg))
            if (item.isSelected) {
                imageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected
                // rows line up.
                imageView.visibility = View.INVISIBLE
            }
        }
    }

}
