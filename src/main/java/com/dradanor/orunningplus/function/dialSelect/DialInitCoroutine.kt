/*
 * Builds the activity's presenter, then loads its dial list from it.
 */
package com.dradanor.orunningplus.function.dialSelect

suspend fun initDials(activity: DialSelectActivity){
    activity.presenter = DialSelectPresenter(activity)
    activity.dialList = activity.presenter.getItemDialList()
}
