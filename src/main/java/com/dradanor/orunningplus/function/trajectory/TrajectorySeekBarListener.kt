/*
 * Drives a seek bar that either moves a cursor along a route on one of six map screens or sets a
 * weight target. For the map screens, each progress change cancels the animator started by the
 * previous change, replaces the host screen's cursor marker with one at the point indexed by the
 * progress, and usually starts a short animator whose updates go to AnimationUpdateListener. The
 * field animatorOrLabel carries that animator between calls so the next change can cancel it.
 * Touch start and stop do nothing.
 */
package com.dradanor.orunningplus.function.trajectory

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.gms.maps.model.MarkerOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import mapicon.IconFactory
import com.huawei.hms.maps.model.MarkerOptions as HMSMarkerOptions

/**
 * The type fixed at construction decides how host and animatorOrLabel are cast in every callback,
 * so a type that does not match the host's class fails with ClassCastException on the first
 * progress change.
 */
class TrajectorySeekBarListener : SeekBar.OnSeekBarChangeListener {
    // 0-5 select the map screen this listener serves; any other value drives the weight target label
    @JvmField
    val type: Int

    // Running marker animator for the map screens, the target label for the weight screen
    @JvmField
    var animatorOrLabel: Any? = null

    /**
     * The screen the listener acts on: a BaseActivity for types 0 to 5 or the
     * WeightDetailDayFragment for the weight label; each branch casts it to the concrete class
     * that its type names.
     */
    @JvmField
    val host: Any

    /**
     * Map-screen form: the caller must pass a type matching the activity's class, 0 and 1 for the
     * detailed history point screens, 2 and 3 for the search-first screens, 4 and 5 for the manual
     * planning screens, with the odd numbers being the Hms variants; animatorOrLabel starts null.
     */
    constructor(mHandler: BaseActivity<*>, type: Int) {
        this.type = type
        host = mHandler
    }

    /**
     * Weight form: type 6 routes every progress change to the else branch, and the TextView is
     * kept in animatorOrLabel so that branch can write to it.
     */
    constructor(mHandler: TextView, mFragment: WeightDetailDayFragment) {
        type = 6
        animatorOrLabel = mHandler
        host = mFragment
    }

    /**
     * Each map branch follows the same steps: stop the previous animator, drop the old cursor
     * marker, add a new one at the point at index progress, then animate toward the next point.
     * progress is used directly as a list index, so the seek bar's range must stay within 0 to
     * size minus one of the host's point list or the lookup throws.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (type) {
            5 -> {
                val logTag = LogTags.tag
                GeoLogUtils.logDebugTagged("TAG", "onProgressChanged: 根据滑动条的进度更新所有标注点的位置$progress")
                (animatorOrLabel as ValueAnimator?).run {
                    // Cancelling first stops the previous 100 ms animation from still updating
                    // after a newer position is chosen; animatorOrLabel is null until the first
                    // animation starts.
                    if (this != null && isRunning) {
                        (animatorOrLabel as ValueAnimator?)!!.cancel()
                    }
                }
                val hms = host as TrajectoryManualPlanningActivityHms
                // With an empty or null point list nothing changes, not even the existing marker.
                if ((hms.markerPositions?.size ?: 0) >= 1) {
                    hms.cursorMarker?.remove()
                    // While the progress panel is hidden, the old
                    // marker is removed but no new one is added.
                    if (hms.mBind.progressPanel.visibility == View.VISIBLE && hms.markerPositions != null) {
                        // If the map is null the marker reference becomes null, yet the animator
                        // below can still start.
                        hms.cursorMarker = hms.map?.let {
                            ChildTaskUtils.addIconMarker(DrawableIds.icon_zhongjiandian, HMSMarkerOptions().position(hms.markerPositions!![progress]), it)
                        }
                        // Animation needs more than two points and a point after the current one:
                        // with five points, progress 3 animates because 3 < 4, while progress 4
                        // does not; a two-point route never animates.
                        if ((hms.markerPositions?.size ?: 0) > 2 && progress < hms.markerPositions!!.size - 1) {
                            var valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                            animatorOrLabel = valueAnimator
                            valueAnimator.duration = 100
                            valueAnimator.setInterpolator(LinearInterpolator())
                            // The update listener is given the host, the starting index and this
                            // branch's type.
                            valueAnimator.addUpdateListener(AnimationUpdateListener(hms, progress, 5))
                            valueAnimator.start()
                        }
                    }
                }
            }
            // Same steps as type 5 on the manual planning screen, but the marker is built with the
            // non-Hms MarkerOptions and an IconFactory icon through map.addMarker.
            4 -> {
                val logTag = LogTags.tag
                GeoLogUtils.logDebugTagged("TAG", "onProgressChanged: 根据滑动条的进度更新所有标注点的位置$progress")
                (animatorOrLabel as ValueAnimator?).run {
                    if (this != null && isRunning) {
                        (animatorOrLabel as ValueAnimator?)!!.cancel()
                    }
                }
                val activity = host as TrajectoryManualPlanningActivity
                if ((activity.markerPositions?.size ?: 0) >= 1) {
                    activity.lastMarker?.remove()
                    if (activity.mBind.progressPanel.visibility == View.VISIBLE) {
                        val positions = activity.markerPositions
                        if (positions != null) {
                            activity.lastMarker = activity.map?.addMarker(
                                MarkerOptions().position(positions[progress])
                                    .icon(IconFactory.fromResource(DrawableIds.icon_zhongjiandian))
                            )
                            if ((activity.markerPositions?.size ?: 0) > 2 && progress < activity.markerPositions!!.size - 1) {
                                var valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                                animatorOrLabel = valueAnimator
                                valueAnimator.duration = 100
                                valueAnimator.setInterpolator(LinearInterpolator())
                                valueAnimator.addUpdateListener(AnimationUpdateListener(activity, progress, 4))
                                valueAnimator.start()
                            }
                        }
                    }
                }
            }
            // Search-first Hms screen: the cursor is tempMarker and the points come from
            // distancePoints, placed on huaweiMap.
            3 -> {
                val logTag = LogTags.tag
                GeoLogUtils.logDebugTagged("TAG", "onProgressChanged: 根据滑动条的进度更新所有标注点的位置$progress")
                (animatorOrLabel as ValueAnimator?).run {
                    if (this != null && isRunning) {
                        (animatorOrLabel as ValueAnimator?)!!.cancel()
                    }
                }
                val hms = host as AutomaticPlanningSearchFirstActivityHms
                if ((hms.distancePoints?.size ?: 0) >= 1) {
                    hms.tempMarker?.remove()
                    if (hms.mBind.progressPanel.visibility == View.VISIBLE && hms.distancePoints != null) {
                        hms.tempMarker = hms.huaweiMap?.let {
                            ChildTaskUtils.addIconMarker(DrawableIds.icon_zhongjiandian, HMSMarkerOptions().position(hms.distancePoints!![progress]), it)
                        }
                        if ((hms.distancePoints?.size ?: 0) > 2 && progress < hms.distancePoints!!.size - 1) {
                            var valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                            animatorOrLabel = valueAnimator
                            valueAnimator.duration = 100
                            valueAnimator.setInterpolator(LinearInterpolator())
                            valueAnimator.addUpdateListener(AnimationUpdateListener(hms, progress, 3))
                            valueAnimator.start()
                        }
                    }
                }
            }
            // Search-first screen using googleMap and pathPoints; the animator is configured
            // through casts of animatorOrLabel right after being stored there, so it is the same
            // object as valueAnimator.
            2 -> {
                val logTag = LogTags.tag
                GeoLogUtils.logDebugTagged("TAG", "onProgressChanged: 根据滑动条的进度更新所有标注点的位置$progress")
                (animatorOrLabel as ValueAnimator?).run {
                    if (this != null && isRunning) {
                        (animatorOrLabel as ValueAnimator?)!!.cancel()
                    }
                }
                val activity = host as AutomaticPlanningSearchFirstActivity
                if ((activity.pathPoints?.size ?: 0) >= 1) {
                    activity.mapMarker?.remove()
                    if (activity.mBind.progressPanel.visibility == View.VISIBLE) {
                        val points = activity.pathPoints
                        if (points != null) {
                            activity.mapMarker = activity.googleMap?.addMarker(
                                MarkerOptions().position(points[progress])
                                    .icon(IconFactory.fromResource(DrawableIds.icon_zhongjiandian))
                            )
                            if ((activity.pathPoints?.size ?: 0) > 2 && progress < activity.pathPoints!!.size - 1) {
                                var valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                                animatorOrLabel = valueAnimator
                                valueAnimator.duration = 100
                                (animatorOrLabel as ValueAnimator).setInterpolator(LinearInterpolator())
                                (animatorOrLabel as ValueAnimator).addUpdateListener(
                                    AnimationUpdateListener(
                                        activity,
                                        progress,
                                        2
                                    )
                                )
                                (animatorOrLabel as ValueAnimator).start()
                            }
                        }
                    }
                }
            }
            1 -> {
                (animatorOrLabel as ValueAnimator?).run {
                    if (this != null && isRunning) {
                        (animatorOrLabel as ValueAnimator?)!!.cancel()
                    }
                }
                // Unlike the branches for types 2 to 5, distancePoints is read without a null
                // check and map is asserted non-null, so a missing map throws here instead of
                // skipping the marker.
                val hms = host as AutomaticPlanningDetailedHistoryPointActivityHms
                if (hms.distancePoints.size >= 1) {
                    hms.marker?.remove()
                    if (hms.mBind.progressPanel.visibility == View.VISIBLE) {
                        val points = hms.distancePoints
                        val map = hms.map!!
                        hms.marker = ChildTaskUtils.addIconMarker(DrawableIds.icon_zhongjiandian, HMSMarkerOptions().position(points[progress]), map)
                        if (points.size > 2 && progress < points.size - 1) {
                            var valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                            animatorOrLabel = valueAnimator
                            valueAnimator.duration = 100
                            valueAnimator.setInterpolator(LinearInterpolator())
                            valueAnimator.addUpdateListener(AnimationUpdateListener(hms, progress, 1))
                            valueAnimator.start()
                        }
                    }
                }
            }
            0 -> {
                (animatorOrLabel as ValueAnimator?).run {
                    if (this != null && isRunning) {
                        (animatorOrLabel as ValueAnimator?)!!.cancel()
                    }
                }
                val activity = host as AutomaticPlanningDetailedHistoryPointActivity
                if (activity.distanceList.size >= 1) {
                    activity.presenter?.remove()
                    if (activity.mBind.progressPanel.visibility == View.VISIBLE) {
                        val points = activity.distanceList
                        val map = activity.map!!
                        activity.presenter = map.addMarker(
                            MarkerOptions().position(points[progress])
                                .icon(IconFactory.fromResource(DrawableIds.icon_zhongjiandian))
                        )
                        // Only this branch records the chosen point as the activity's
                        // centerLatLng, updated on every progress change while the panel is
                        // visible.
                        activity.centerLatLng = points[progress]
                        if (points.size > 2 && progress < points.size - 1) {
                            var valueAnimator = ValueAnimator.ofFloat(0f, 1f)
                            animatorOrLabel = valueAnimator
                            valueAnimator.duration = 100
                            valueAnimator.setInterpolator(LinearInterpolator())
                            valueAnimator.addUpdateListener(AnimationUpdateListener(activity, progress, 0))
                            valueAnimator.start()
                        }
                    }
                }
            }
            else -> {
                // Only user drags above 9 are taken: dragging to 65 shows "65" and sets
                // weightTarget to 65, while 9 or any programmatic progress change leaves both
                // untouched.
                if (fromUser && progress > 9) {
                    (animatorOrLabel as TextView).setText("$progress")
                    (host as WeightDetailDayFragment).weightTarget = progress
                }
            }
        }
    }

    /**
     * No work at touch start or end; every update happens in onProgressChanged, including the
     * final position.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

}
