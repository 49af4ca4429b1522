/*
 * Converts coordinates into one stroked path: setLocationList copies the accepted points and
 * requests a redraw, and onDraw finds their bounding box, picks one scale for both axes and a
 * centring offset, then maps every point through the same x and y functions.
 */
package com.dradanor.orunningplus.view.traView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.map.track.TrackPoint
import com.google.android.gms.maps.model.LatLng

/**
 * A small preview of a sport's route: the points are fitted into the view (keeping their
 * proportions, north up) and joined by one line, with a dot at the start and at the end.
 */
class TrajectoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val points = ArrayList<LatLng>()

    private val density = resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2.5f * density
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF6A00")
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val path = Path()

    /** The route to draw (route points or map coordinates); null or empty clears the view. */
    fun setLocationList(list: List<*>?) {
        points.clear()
        list?.forEach {
            // Other element types and nulls are dropped without error.
            when (it) {
                is TrackPoint -> points.add(LatLng(it.latitude, it.longitude))
                is LatLng -> points.add(it)
            }
        }
        invalidate()
    }

    fun setLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty()) return
        val pad = 6f * density
        // The area left after the view padding and a further 6 dp per side; a view too small for
        // that draws nothing.
        val w = width - paddingLeft - paddingRight - 2 * pad
        val h = height - paddingTop - paddingBottom - 2 * pad
        if (w <= 0 || h <= 0) return
        var minLat = Double.MAX_VALUE
        var maxLat = -Double.MAX_VALUE
        var minLon = Double.MAX_VALUE
        var maxLon = -Double.MAX_VALUE
        for (p in points) {
            minLat = minOf(minLat, p.latitude); maxLat = maxOf(maxLat, p.latitude)
            minLon = minOf(minLon, p.longitude); maxLon = maxOf(maxLon, p.longitude)
        }
        // Longitude degrees shrink with the cosine of the latitude.
        val lonScale = Math.cos(Math.toRadians((minLat + maxLat) / 2))
        // At 60° latitude the cosine is 0.5, so 0.01° of longitude counts as 0.005.
        val spanX = (maxLon - minLon) * lonScale
        val spanY = maxLat - minLat
        // The tighter axis wins: w=300, h=150, spanX=0.003 and spanY=0.001 give min(100000,
        // 150000) = 100000. A zero span on one axis is skipped through MAX_VALUE; with both zero
        // (one point, or all points equal) scale is 0 and everything maps to the centre.
        val scale = if (spanX <= 0.0 && spanY <= 0.0) 0.0 else minOf(
            if (spanX > 0) w / spanX else Double.MAX_VALUE,
            if (spanY > 0) h / spanY else Double.MAX_VALUE
        )
        val offX = paddingLeft + pad + (w - spanX * scale).toFloat() / 2
        val offY = paddingTop + pad + (h - spanY * scale).toFloat() / 2
        fun x(p: LatLng) = offX + ((p.longitude - minLon) * lonScale * scale).toFloat()
        // Screen y grows downward, so latitude is measured down from maxLat.
        fun y(p: LatLng) = offY + ((maxLat - p.latitude) * scale).toFloat()

        path.reset()
        // A single point gives only a moveTo, so just the dots show.
        points.forEachIndexed { i, p -> if (i == 0) path.moveTo(x(p), y(p)) else path.lineTo(x(p), y(p)) }
        canvas.drawPath(path, linePaint)
        val r = 3.5f * density
        dotPaint.color = Color.parseColor("#2BC46B")
        canvas.drawCircle(x(points.first()), y(points.first()), r, dotPaint)
        dotPaint.color = Color.parseColor("#E53935")
        // Drawn last, so with one point or a closed loop it covers the start dot.
        canvas.drawCircle(x(points.last()), y(points.last()), r, dotPaint)
    }
}
