/*
 * Builds the pace line from sportModel and gpsList; if either is null, the !! throws
 * NullPointerException.
 */
package com.dradanor.orunningplus.function.details.sportDetails

suspend fun SportPlayBackActivity.loadPaceLine() {
    setPaceLine(sportModel!!, gpsList!!)
}
