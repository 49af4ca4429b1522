// Stand-in for the Google Maps info-window listener pair that TaggedHandler (kinds 11, 12) implements under this name; the served maps package has the two interfaces separately.
package mapui

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** Builds a marker's info window and hears taps on it; the default contents are kept (null). */
interface InfoWindowProvider : GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
    override fun getInfoContents(marker: Marker): View? = null
}
