package app.map.track

import android.content.Context
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.huawei.hms.maps.HuaweiMap

/**
 * Once the Huawei map has loaded, takes its snapshot for the share picture of [layout]
 * ([ShareSnapshotCallback] in [mode]; shareType 1 saves the picture instead).
 */
class AMapInterMapExecutor(
    private val map: HuaweiMap,
    private val layout: RelativeLayout,
    private val shareType: Int,
    private val context: Context,
    private val host: Any,
    private val fragmentManager: FragmentManager,
    private val mode: Int
) : HuaweiMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        map.snapshot(ShareSnapshotCallback(layout, shareType, context, host, fragmentManager, mode))
    }
}
