// Stand-in for the Google Maps info-window adapter that MultiCallbackHandler (kind 14) implements under this name; the served maps package names it GoogleMap.InfoWindowAdapter.
package mapviews

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** Builds a marker's info window; the default contents are kept (null). */
interface MarkerViewFactory : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? = null
}
