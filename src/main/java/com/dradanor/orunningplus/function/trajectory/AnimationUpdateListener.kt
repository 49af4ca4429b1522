/*
 * Drives each frame of several ValueAnimators, and target2 decides what the target is and how the
 * frame is applied. Cases 0 to 5 move a map marker along a path. Each frame blends point index and
 * point index + 1 of the activity's point list by the animated fraction, moves the marker, and
 * shows the result to six decimals in the latitude and longitude text views. The blended point is
 * then stored in an activity field. Cases 6, 8 and the default pass the frame to static helpers on
 * view classes, and case 7 sets one ripple's alpha and radius directly.
 */
package com.dradanor.orunningplus.function.trajectory

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.function.contact.sos.RippleView
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.HalfCircleScaleView
import com.dradanor.orunningplus.view.progress.ProgressCircle

/**
 * target is cast to a concrete activity or view inside each case, so a target that does not match
 * target2 throws ClassCastException on the first frame, not when the listener is built. For the
 * path cases, index is the start of a segment and must be at most size - 2, because index + 1 is
 * also read.
 */
class AnimationUpdateListener(
    val target: KeyEvent.Callback,
    val index: Int,
    val target2: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Takes the same arguments in a different order; a View is a KeyEvent.Callback, so it maps
     * straight onto target.
     */
    constructor(index: Int, view: View, target2: Int) : this(view, index, target2)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (target2) {
            0 -> {
                // animatedFraction is used, not animatedValue, so the blend follows the animator's
                // progress from 0 to 1 whatever values the animator was built with.
                val factor = animation.animatedFraction
                val activity = target as AutomaticPlanningDetailedHistoryPointActivity
                val i = index
                val start = activity.distanceList[i]
                val end = activity.distanceList[i + 1]
                // Linear blend: with start latitude 10.0, end latitude 10.2 and factor 0.25, the
                // latitude is 10.0 + 0.2 * 0.25 = 10.05; factor 0 gives start and factor 1 gives
                // end.
                val newPos = LatLng(
                    start.latitude + (end.latitude - start.latitude) * factor,
                    start.longitude + (end.longitude - start.longitude) * factor
                )
                activity.presenter?.position = newPos
                
                val binding = activity.mBind
                binding.tvLatitude.text = "" + CommonUtils.formatNumber(newPos.latitude, "0.000000")
                binding.tvLongitude.text = "" + CommonUtils.formatNumber(newPos.longitude, "0.000000")
                
                // After the last frame that ran, the activity holds the marker's final drawn
                // position, which is partway along the segment if the animator stopped early.
                activity.centerLatLng = newPos
            }
            1 -> {
                val factor = animation.animatedFraction
                val activity = target as AutomaticPlanningDetailedHistoryPointActivityHms
                val i = index
                val start = activity.distancePoints[i]
                val end = activity.distancePoints[i + 1]
                // Same blend as case 0, but built as an HMS LatLng for this activity's map.
                val newPos = com.huawei.hms.maps.model.LatLng(
                    start.latitude + (end.latitude - start.latitude) * factor,
                    start.longitude + (end.longitude - start.longitude) * factor
                )
                activity.marker?.setPosition(newPos)
                
                val binding = activity.mBind
                binding.tvLatitude.text = "" + CommonUtils.formatNumber(newPos.latitude, "0.000000")
                binding.tvLongitude.text = "" + CommonUtils.formatNumber(newPos.longitude, "0.000000")
                
                activity.lastClickLatLng = newPos
            }
            2 -> {
                val factor = animation.animatedFraction
                val activity = target as AutomaticPlanningSearchFirstActivity
                val i = index
                // pathPoints is forced with !!, so it must be set before the animator starts, or
                // the frame throws NullPointerException; the same holds in cases 3 to 5.
                val start = activity.pathPoints!![i]
                val end = activity.pathPoints!![i + 1]
                val newPos = LatLng(
                    start.latitude + (end.latitude - start.latitude) * factor,
                    start.longitude + (end.longitude - start.longitude) * factor
                )
                activity.mapMarker?.position = newPos
                
                val binding = activity.mBind
                binding.tvLatitude.text = "" + CommonUtils.formatNumber(newPos.latitude, "0.000000")
                binding.tvLongitude.text = "" + CommonUtils.formatNumber(newPos.longitude, "0.000000")
                
                activity.pendingPoint = newPos
            }
            3 -> {
                val factor = animation.animatedFraction
                val activity = target as AutomaticPlanningSearchFirstActivityHms
                val i = index
                val start = activity.distancePoints!![i]
                val end = activity.distancePoints!![i + 1]
                val newPos = com.huawei.hms.maps.model.LatLng(
                    start.latitude + (end.latitude - start.latitude) * factor,
                    start.longitude + (end.longitude - start.longitude) * factor
                )
                activity.tempMarker?.setPosition(newPos)
                
                val binding = activity.mBind
                binding.tvLatitude.text = "" + CommonUtils.formatNumber(newPos.latitude, "0.000000")
                binding.tvLongitude.text = "" + CommonUtils.formatNumber(newPos.longitude, "0.000000")
                
                activity.selectedPoint = newPos
            }
            4 -> {
                val factor = animation.animatedFraction
                val activity = target as TrajectoryManualPlanningActivity
                val i = index
                val start = activity.markerPositions!![i]
                val end = activity.markerPositions!![i + 1]
                val newPos = LatLng(
                    start.latitude + (end.latitude - start.latitude) * factor,
                    start.longitude + (end.longitude - start.longitude) * factor
                )
                activity.lastMarker?.position = newPos
                
                val binding = activity.mBind
                binding.tvLatitude.text = "" + CommonUtils.formatNumber(newPos.latitude, "0.000000")
                binding.tvLongitude.text = "" + CommonUtils.formatNumber(newPos.longitude, "0.000000")
                
                activity.pendingLatLng = newPos
            }
            5 -> {
                val factor = animation.animatedFraction
                val activity = target as TrajectoryManualPlanningActivityHms
                val i = index
                val start = activity.markerPositions!![i]
                val end = activity.markerPositions!![i + 1]
                val newPos = com.huawei.hms.maps.model.LatLng(
                    start.latitude + (end.latitude - start.latitude) * factor,
                    start.longitude + (end.longitude - start.longitude) * factor
                )
                activity.cursorMarker?.setPosition(newPos)
                
                val binding = activity.mBind
                binding.tvLatitude.text = "" + CommonUtils.formatNumber(newPos.latitude, "0.000000")
                binding.tvLongitude.text = "" + CommonUtils.formatNumber(newPos.longitude, "0.000000")
                
                activity.pendingPoint = newPos
            }
            6 -> {
                HalfCircleScaleView.updateScale(index, target as HalfCircleScaleView, animation)
            }
            7 -> {
                val view = target as RippleView
                // animatedValue must be a Float, so the animator has to use float values; a value
                // of 0.4 gives an alpha of (1 - 0.4) * 255 = 153, so the ripple fades as it grows.
                view.alphas[index] = ((1 - animation.animatedValue as Float) * 255).toInt()
                // The radius reaches half the view width at value 1: with width 200 and value 0.4
                // it is 0.4 * 100 = 40. Only slot index changes, so each animator drives its own
                // ripple.
                view.radii[index] = (animation.animatedValue as Float) * (view.width / 2f)
                view.invalidate()
            }
            8 -> {
                // Case 8 calls updateProgress and the default branch calls updateProgressView; any
                // target2 above 8 or below 0 goes to the default.
                ProgressCircle.updateProgress(index, target as ProgressCircle, animation)
            }
            else -> {
                // Case 8 and this one both drive the progress ring (the home page's ring is the
                // same class).
                com.dradanor.orunningplus.view.progress.ProgressCircle.updateProgressView(
                    index,
                    target as com.dradanor.orunningplus.view.progress.ProgressCircle,
                    animation
                )
            }
        }
    }
}
