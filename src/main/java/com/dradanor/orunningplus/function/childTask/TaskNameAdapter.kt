/*
 * Binds each task-name string to its row text and tints the row's selection icon with
 * ColorRes.toolbarBg; a null holder binds nothing.
 */
package com.dradanor.orunningplus.function.childTask

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.ViewIds

class TaskNameAdapter(layoutResId: Int, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder != null) {
            holder.setText(ViewIds.tv_item_task_name, item)
            val ivSelect = holder.getView<View>(ViewIds.iv_select) as ImageView
            // Only the tint is set here; TaskNameEditActivity's click handler sets the icon's
            // visibility.
            ivSelect.setColorFilter(ColorRes.toolbarBg)
        }
    }
}
