/*
 * A multi-type adapter built with no data. Its convert asserts the holder is non-null, throws for
 * view types 0 and 1, and binds nothing for any other type.
 */
package com.dradanor.orunningplus.function.connect

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.today.TodayData

class DeviceSelectAdapter protected constructor() :
    BaseMultiItemQuickAdapter<TodayData, BaseViewHolder>(
        null
    ) {

    override fun convert(holder: BaseViewHolder?, item: TodayData) {
        // 条目类型 0 和 1 均抛出 ClassCastException
        when (holder!!.getItemViewType()) {
            0 -> throw ClassCastException()
            1 -> throw ClassCastException()
        }
    }
}
