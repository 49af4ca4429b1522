/*
 * Builds the contents of marker info windows on the Huawei map in the measurement activity.
 * getInfoWindow returns null, so the map keeps its default frame and calls getInfoContents. That
 * method inflates custom_info_window and fills it with the marker's title and snippet.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.them.ThemeTextView

class MeasurementInfoWindowAdapter(val activity: AutomaticPlanningMeasurementActivityHms) :
     HuaweiMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? {
        return null
    }

    /**
     * A new view is inflated without a parent on every call, so no view state carries over from
     * one marker to the next.
     */
    override fun getInfoContents(marker: Marker): View {
        // Inflate the layouts for the info window, title and snippet.
        val infoWindow =
            activity.layoutInflater.inflate(LayoutIds.custom_info_window, null)
        val title: ThemeTextView = infoWindow.findViewById<View>(ViewIds.titleTextView) as ThemeTextView
        title.text = marker.title
        val snippet: ThemeTextView = infoWindow.findViewById<View>(ViewIds.snippetTextView) as ThemeTextView
        snippet.text = marker.snippet
        return infoWindow
    }
}
