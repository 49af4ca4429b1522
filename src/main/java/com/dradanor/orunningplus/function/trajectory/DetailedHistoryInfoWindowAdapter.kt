/*
 * Gives markers on a Huawei map a custom info body: getInfoWindow returns null, so the default
 * frame is kept and getInfoContents fills custom_info_window with the marker's title and snippet.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.them.ThemeTextView

class DetailedHistoryInfoWindowAdapter(private val activity: AutomaticPlanningDetailedHistoryPointActivityHms) :
    HuaweiMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    /**
     * A new view is inflated with no parent on each call; none is reused.
     */
    override fun getInfoContents(marker: Marker): View {
        val myContentView: View =
            activity.layoutInflater.inflate(LayoutIds.custom_info_window, null)
        (myContentView.findViewById<ThemeTextView>(ViewIds.titleTextView)).text = marker.title
        (myContentView
            .findViewById<ThemeTextView>(ViewIds.snippetTextView)).text = marker.snippet
        return myContentView
    }
}
