/*
 * Passes filePath to ManagerHolder.userManager.sendDial, making that call available from a
 * coroutine.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.manager.ManagerHolder

suspend fun sendDialFile(filePath: String) {
    ManagerHolder.userManager.sendDial(filePath)
}
