package com.dradanor.orunningplus.function.trajectory

import android.view.View

/**
 * Click listener of the distance-measuring screens (Google and HMS); [kind] names the view:
 * 0 back, 3 cancel, 4 check results, 5 save point, 6 delete point, 7 undo, 8 redo.
 */
class MeasurementClickListener(private val activity: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val google = activity as? AutomaticPlanningMeasurementActivity
        val hms = activity as? AutomaticPlanningMeasurementActivityHms
        if (kind == 0) {
            (google ?: hms)?.finish()
            return
        }
        if (google != null) step(google.pointList ?: return, { google.getCenterLatLng() }, { google.clearMeasurement() }) {
            google.map?.clear()
            google.showLine()
        }
        if (hms != null) step(hms.pointList ?: return, { hms.getCameraCenter() }, { hms.resetTrack() }) {
            hms.map?.clear()
            hms.showLine()
        }
    }

    private fun <T : Any> step(points: ArrayList<T>, center: () -> T, reset: () -> Unit, redraw: () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val redo = redoPoints.getOrPut(activity) { ArrayList() } as ArrayList<T>
        when (kind) {
            // Cancel drops every point and starts again from the camera centre.
            3 -> {
                reset()
                redo.clear()
                redraw()
            }
            // Check results redraws the whole measured line with its total distance.
            4 -> redraw()
            // Save adds the camera centre as the next point; redo history ends here.
            5 -> {
                points.add(center())
                redo.clear()
                redraw()
            }
            // Delete and undo take the last point away; only undo keeps it for redo.
            6, 7 -> if (points.isNotEmpty()) {
                val last = points.removeAt(points.size - 1)
                if (kind == 7) redo.add(last)
                redraw()
            }
            8 -> if (redo.isNotEmpty()) {
                points.add(redo.removeAt(redo.size - 1))
                redraw()
            }
        }
    }

    companion object {
        /** Points taken away by undo, per screen, until a new point is saved. */
        private val redoPoints = java.util.WeakHashMap<Any, ArrayList<Any>>()
    }
}
