/*
 * Creates the fragment's DialSelectPresenter and stores its dial list on the fragment for
 * DialAdapterSetup.
 */
package com.dradanor.orunningplus.function.main.clockface

import com.dradanor.orunningplus.function.dialSelect.DialSelectPresenter

class DialSelectLoader(private val activity: ClockFaceFragmentIC) {
    suspend fun load() {
        activity.mPresenter = DialSelectPresenter(activity)
        activity.dialList = activity.mPresenter.getItemDialList()
    }
}
