/*
 * Suspending wrapper that hands the given AgpsData straight to AgpsManager.buildAndSendPacket.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.bean.AgpsData

suspend fun AgpsUploadCoroutine(data: AgpsData) {
    AgpsManager.buildAndSendPacket(data)
}
