/*
 * Sends the activity's clockFaceType and clockFacePath, as read when save() runs, via
 * sendLocalDial.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.ManagerHolder

class SaveDialCoroutine(private val activity: CustomClockFaceActivity) {
    suspend fun save() {
        ManagerHolder.userManager.sendLocalDial(activity.clockFaceType, activity.clockFacePath)
    }
}
