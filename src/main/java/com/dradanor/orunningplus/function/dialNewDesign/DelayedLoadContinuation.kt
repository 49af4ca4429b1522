/*
 * Suspends while the activity generates the dial file for its dialId.
 */
package com.dradanor.orunningplus.function.dialNewDesign

internal suspend fun CustomDialActivity.delayedLoad() {
    generateDialFile(dialId = dialId)
}
