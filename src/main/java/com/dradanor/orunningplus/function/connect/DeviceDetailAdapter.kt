/*
 * An adapter with no layout id and no data. Its convert passes the item to MiscUtils.checkItem,
 * asserts the holder is non-null, then throws.
 */
package com.dradanor.orunningplus.function.connect

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.view.animation.MiscUtils

class DeviceDetailAdapter protected constructor() : BaseQuickAdapter<Any?, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder?, item: Any?) {
        MiscUtils.checkItem(item)
        holder!!
        // 始终抛出 NullPointerException
        throw NullPointerException()
    }
}
