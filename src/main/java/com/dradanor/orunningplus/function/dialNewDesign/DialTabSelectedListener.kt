package com.dradanor.orunningplus.function.dialNewDesign

import android.view.View
import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip

/**
 * The custom dial screen's two tabs: 0 shows the network dial list (clockLayout), 1 the dial
 * designer (designLayout). Any other index changes nothing.
 */
class DialTabSelectedListener(private val activity: CustomDialActivity) :
    NavigationTabStrip.OnTabStripSelectedIndexListener {

    override fun onStartTabSelected(title: String, index: Int) {
    }

    override fun onEndTabSelected(title: String, index: Int) {
        when (index) {
            0 -> {
                activity.mBind.clockLayout.visibility = View.VISIBLE
                activity.mBind.designLayout.visibility = View.GONE
            }
            1 -> {
                activity.mBind.clockLayout.visibility = View.GONE
                activity.mBind.designLayout.visibility = View.VISIBLE
            }
        }
    }
}
