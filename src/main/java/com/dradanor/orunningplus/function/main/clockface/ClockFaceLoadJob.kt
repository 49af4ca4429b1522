/*
 * Fills the fragment's dialList on the main thread, then hands that same list to dialAdapter;
 * nothing is pushed when dialAdapter is null.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClockFaceLoadJob(page: ClockFaceFragment, localDialModels: List<LocalDialModel>){
    withContext(Dispatchers.Main){
        ClockFaceListFillJob(page, localDialModels)
    }
    // Refreshes the adapter once the fill has finished.
    page.dialAdapter?.setNewData(page.dialList)
}
