/*
 * Draws the pace line from sportModel and gpsList, throwing if either is null.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

    suspend fun SportShareActivity.shareSportDataCoroutine() {
        SportShareActivity.drawPaceLine(
            this,
            sportModel!!, gpsList!!
        )
    }
