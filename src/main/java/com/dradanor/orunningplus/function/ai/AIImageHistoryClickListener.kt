/*
 * Handles clicks on the picture history screen according to the mode it was built with. Edit flips
 * the activity's selection mode, close finishes the activity, and any other mode removes the
 * selected pictures. It keeps no state of its own and works directly on the activity's selectMode,
 * adapter and historyImages.
 */
package com.dradanor.orunningplus.function.ai

import android.view.View
import kotlinx.coroutines.launch

class AIImageHistoryClickListener(
    private val activity: AIImageHistoryActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            flag_edit -> {
                activity.selectMode = !activity.selectMode
                activity.adapter.showSelect = activity.selectMode
                activity.adapter.notifyDataSetChanged()
                // The if-expression relabels g as a side effect and yields b's visibility, so the
                // label and the visibility always change together.
                activity.mBind.b.visibility = if (activity.selectMode) {
                    activity.mBind.g.text = "Cancel"
                    View.VISIBLE
                } else {
                    activity.mBind.g.text = "Edit"
                    View.GONE
                }
            }

            flag_close -> {
                activity.finish()
            }

            else -> {
                val selectedImages = ArrayList<AIImageBean>()
                activity.historyImages.forEach { if (it.isSelect) selectedImages.add(it) }
                activity.historyImages.removeAll(selectedImages.toSet())
                activity.adapter.notifyDataSetChanged()
                activity.launch {
                }
            }
        }
    }

    companion object {
        const val flag_close = 0
        const val flag_edit = 1
        const val flag_delete = 2
    }
}
