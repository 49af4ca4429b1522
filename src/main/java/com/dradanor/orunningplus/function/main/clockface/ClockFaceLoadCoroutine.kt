/*
 * Sends pendingDialPath through userManager.sendDial; a null path throws NullPointerException.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.ManagerHolder

internal suspend fun ClockFaceFragment.loadPendingDial() {
    ManagerHolder.userManager.sendDial(this.pendingDialPath!!)
}
