package schema

import android.app.Activity
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.view.them.ThemeTextView

/**
 * Info window of the markers on a Google map screen; [kind] 12 is the distance-measuring screen,
 * which shows each marker's title and snippet in custom_info_window.
 */
class MapListenerAdapter(private val activity: Activity, private val kind: Int) : GoogleMap.InfoWindowAdapter {

    /** Null keeps the default frame; only the contents are custom. */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        val infoWindow = activity.layoutInflater.inflate(LayoutIds.custom_info_window, null)
        val title = infoWindow.findViewById<View>(ViewIds.titleTextView) as ThemeTextView
        title.text = marker.title
        val snippet = infoWindow.findViewById<View>(ViewIds.snippetTextView) as ThemeTextView
        snippet.text = marker.snippet
        return infoWindow
    }
}
