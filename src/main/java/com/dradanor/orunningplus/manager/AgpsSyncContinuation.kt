/*
 * Suspends while AgpsManager.buildAndSendPacketWithSize processes the given AGPS data.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.bean.AgpsData

internal suspend fun syncAgpsContinuation(agpsData: AgpsData) {
    AgpsManager.buildAndSendPacketWithSize(agpsData)
}
