/*
 * Fills the fragment's dialList on the main thread and, for any deviceType other than DEVICE_ZH
 * (null included), pushes it to mDialAdapter if one exists.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.db.model.LocalDialModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MassiveDialLoadJob(deviceType: String?, fragment: MassiveDialFragment, list : List<LocalDialModel>){
    withContext(Dispatchers.Main){
        MassiveDialListFillJob(fragment, list)
    }
    if (deviceType != "DEVICE_ZH"){
        fragment.mDialAdapter?.setNewData(fragment.dialList)
    }

}
