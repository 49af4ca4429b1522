/*
 * Suspending wrapper that hands the AGPS data to AgpsManager.buildAndSendPacket.
 */
package com.dradanor.orunningplus.function.agps

import com.dradanor.orunningplus.bean.AgpsData
import com.dradanor.orunningplus.manager.AgpsManager

suspend fun resetAgpsCoroutine(agpsData: AgpsData) {
    AgpsManager.buildAndSendPacket(agpsData)
}
