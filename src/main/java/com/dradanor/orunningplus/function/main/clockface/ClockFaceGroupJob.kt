/*
 * Groups dial models by category into the fragment's dialMap, clearing it and downloadList first
 * so each call replaces earlier results; models with a null category are skipped.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.utils.AppLogger

internal fun ClockFaceGroupJob(fragment: ClockFaceFragment, list : List<LocalDialModel>){
    fragment.downloadList.clear()
    fragment.dialMap.clear()
    for (localDialModel in list){
        if (localDialModel.category != null){
            if (fragment.dialMap.containsKey(localDialModel.category)) {
                fragment.dialMap[(localDialModel.category)as String]?.add(localDialModel)
            } else {
                val ArrayTag = ArrayList<LocalDialModel>()
                ArrayTag.add(localDialModel)
                fragment.dialMap[localDialModel.category as String] = ArrayTag
                // Added only on a category's first sighting, so categories A, B, A give
                // downloadList [A, B].
                fragment.downloadList.add(localDialModel.category as String)
            }
        }
    }
    for (categoryString in fragment.downloadList ) {
        AppLogger.logTwoStrings("分类类型String：", categoryString)
    }
}
