/*
 * Runs a DetailsActivity's first-launch setup once, half a second after being called: fragments
 * are added on the main thread, then e's adapter is refreshed.
 */
package com.dradanor.orunningplus.function.details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DetailsAdapterRefresh(activity: DetailsActivity) {
    delay(500)
    if(!activity.firstLaunch)
        return
    activity.firstLaunch = false
    withContext(Dispatchers.Main){
        activity.addFragments()
    }
    activity.mBind.e.adapter?.notifyDataSetChanged()

}
