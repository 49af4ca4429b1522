/*
 * Replaces the fragment's dialList contents with list; addAll returns false when list is empty.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel

internal fun ClockFaceListFillJob(fragment: ClockFaceFragment, list : List<LocalDialModel>): Boolean {
    fragment.dialList.clear()
    return fragment.dialList.addAll(list)
}
