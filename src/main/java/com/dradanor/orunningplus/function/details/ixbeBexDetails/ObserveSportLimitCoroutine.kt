/*
 * Reruns the resume-flag check each time the activity reaches STARTED, and cancels it when the
 * activity stops.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun SportLimitDetailsActivity.observeSportLimitCoroutine(){
    this.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
        checkSportLimitFlagCoroutine(this@observeSportLimitCoroutine)
    }
}
