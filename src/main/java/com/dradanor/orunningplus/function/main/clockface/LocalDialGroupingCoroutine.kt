/*
 * Rebuilds MassiveDialFragment's categories list and dialMap from scratch, since both are cleared
 * first. Each dial with a non-null category is appended to that category's list. A category name
 * enters categories only the first time it appears, so the list keeps first-seen order without
 * duplicates.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.utils.LogTags
import app.debug.BleLogHelper

/**
 * Groups the local dials by category into the fragment's category list and category map.
 * Dials without a category are skipped.
 */
fun groupLocalDials(
    fragment: MassiveDialFragment,
    list: List<LocalDialModel>
) {
    val categories = fragment.categories
    categories.clear()
    val dialMap = fragment.dialMap
    dialMap.clear()
    for (dialModel in list) {
        val category = dialModel.category
        if (category != null) {
            // Example: dials d1(A), d2(B), d3(A) give dialMap A→[d1, d3], B→[d2] and categories
            // [A, B].
            if (dialMap.containsKey(category)) {
                val models = dialMap[category]
                models?.add(dialModel)
            } else {
                val newList = ArrayList<LocalDialModel>()
                newList.add(dialModel)
                dialMap[category] = newList
                categories.add(category)
            }
        }
    }
    for (category in categories) {
        val logTag = LogTags.tag
        BleLogHelper.logTwoStrings("分类类型String：", category)
    }
}
