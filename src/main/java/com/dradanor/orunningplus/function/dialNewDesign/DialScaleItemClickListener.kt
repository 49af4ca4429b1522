/*
 * Handles taps in a list of DialDesignItem entries as a single selection, refreshes the affected
 * rows, and applies the chosen item to the dial being designed. Kind 0 treats items as colours:
 * the item's tintColor goes to the preview view and to dialDesignEntity.scaleColor. Other kinds
 * treat items as icons: a tap toggles the item, and its iconRes1 is decoded and handed to the
 * activity as the scale bitmap. The item list is shared with the adapter, so rows are redrawn
 * through notifyItemChanged after the flags change.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.orunningplus.databinding.ActivityNewCustomDialBinding
import logging.DebugLog

class DialScaleItemClickListener(
        items: ArrayList<DialDesignItem>,
        adapter: DialScaleAdapter,
        fragment: ScaleFragment,
        kind: Int) : OnItemClickListener {
    private val kind: Int
    private val items: ArrayList<DialDesignItem>
    private val adapter: DialScaleAdapter
    private val fragment: ScaleFragment

    init {
        this.kind = kind
        this.items = items
        this.adapter = adapter
        this.fragment = fragment
    }

    /**
     * Rows are refreshed through the adapter given at construction, not through the adapter
     * argument.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val scaleAdapter = this.adapter
        val items = items
        when (kind) {
            0 -> {
                DebugLog.logIntString(position, "点击位置：")
                // This stays 0 when no item was selected, so row 0 is refreshed anyway. Example:
                // with item 2 selected and a tap on 5, item 2 is cleared, this becomes 2, and rows
                // 2 and 5 are refreshed.
                var lastposition = 0
                for (i in 0 until items.size) {
                    val dialDesignItem: DialDesignItem = items.get(i)
                    if (dialDesignItem.selected) {
                        dialDesignItem.selected = false
                        lastposition = i
                    }
                }
                // Tapping the item that is already selected clears it in the loop and sets it
                // again here, so it stays selected.
                val dialDesignItem: DialDesignItem = items.get(position)
                dialDesignItem.selected = true
                scaleAdapter.notifyItemChanged(lastposition)
                scaleAdapter.notifyItemChanged(position)

                with(fragment.customDialActivity) {
                    (mBind as ActivityNewCustomDialBinding).customDialView.setScaleColor(dialDesignItem.tintColor)
                    titleColor
                    dialDesignEntity.scaleColor = dialDesignItem.tintColor
                }
            }
            else -> {
                // Toggles the clicked item and clears any other selection
                val dialDesignItem: DialDesignItem = items.get(position)
                dialDesignItem.selected = !dialDesignItem.selected
                // Example: with item 1 selected, a tap on 3 turns 3 on and the loop clears 1, so
                // rows 1 and 3 are refreshed. A second tap on 3 turns it off, this value stays 3,
                // and row 3 is refreshed twice.
                var lastposition = position
                for (i in 0 until items.size) {
                    val item: DialDesignItem = items.get(i)
                    if (item.selected && i != position) {
                        item.selected = false
                        lastposition = i
                    }
                }
                scaleAdapter.notifyItemChanged(lastposition)
                scaleAdapter.notifyItemChanged(position)
                // decodeResource returns null when the resource cannot be decoded, and the !! then
                // throws. The bitmap is applied even when the tap deselected the item.
                val bitmap: Bitmap = BitmapFactory.decodeResource(fragment.resources, dialDesignItem.iconRes1)!!
                fragment.customDialActivity.setScaleBitmap(bitmap)
            }
        }
    }

}
