/*
 * Supplies marker info content for the planning activity's Huawei map. The null from getInfoWindow
 * keeps the default frame. getInfoContents inflates custom_info_window and copies the marker's
 * title and snippet into its two text views.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.them.ThemeTextView

class PlanningInfoWindowAdapter(val activity: AutomaticPlanningActivityHms) : HuaweiMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }


    override fun getInfoContents(marker: Marker): View {
        // A new view is inflated on each call, with no parent attached.
        val view = activity.layoutInflater.inflate(LayoutIds.custom_info_window, null)

        val titleTextView = view.findViewById<ThemeTextView>(ViewIds.titleTextView)
        val snippetTextView = view.findViewById<ThemeTextView>(ViewIds.snippetTextView)

        titleTextView.text = marker.title
        snippetTextView.text = marker.snippet

        return view
    }
}
