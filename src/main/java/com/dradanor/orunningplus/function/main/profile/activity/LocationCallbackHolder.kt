package com.dradanor.orunningplus.function.main.profile.activity

import android.app.Activity
import android.content.Context
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import app.map.track.MapSnapshotCallback
import com.dradanor.db.model.DataColorModel
import com.huawei.hms.maps.HuaweiMap

/**
 * Once the Huawei map has loaded, takes its snapshot for the share picture of the detail
 * [scrollView] ([MapSnapshotCallback] in [mode]).
 */
class LocationCallbackHolder(
    private val map: HuaweiMap,
    private val scrollView: ScrollView,
    private val activity: Activity,
    private val colorModel: DataColorModel?,
    private val presenter: Any,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val mode: Int
) : HuaweiMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        map.snapshot(MapSnapshotCallback(scrollView, activity, colorModel, presenter, fragmentManager, context, mode))
    }
}
