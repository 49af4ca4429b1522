/*
 * Replaces the fragment's dialList contents with list; addAll returns false when list is empty.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel

internal fun MassiveDialListFillJob(massive: MassiveDialFragment, list : List<LocalDialModel>): Boolean {
    massive.dialList.clear()
    return massive.dialList.addAll(list)
}
