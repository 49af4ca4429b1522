/*
 * Supplies marker info windows on the HuaweiMap search screen. getInfoWindow returns null, so the
 * map keeps its default frame and asks getInfoContents for the inner view. That method inflates a
 * new custom_info_window layout on each call and fills it with the marker's title and snippet.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.view.them.ThemeTextView

class AutomaticPlanningSearchInfoWindowAdapter constructor(val activity: AutomaticPlanningSearchFirstActivityHms): HuaweiMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View {
        val itemView: View = activity.layoutInflater.inflate(R.layout.custom_info_window, null)
        val titleTextView = itemView.findViewById<View>(R.id.titleTextView) as ThemeTextView
        titleTextView.text=marker.title
        val snippetTextView = itemView.findViewById<View>(R.id.snippetTextView) as ThemeTextView
        snippetTextView.text=marker.snippet
        return itemView
    }

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }
}
