/*
 * Draws the pace line from this activity's sportModel and gpsList; either being null throws.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

suspend fun SportShareActivity.saveSportDataCoroutine() {
    SportShareActivity.drawPaceLine(
        this@saveSportDataCoroutine,
        sportModel!!, gpsList!!
    )
}
