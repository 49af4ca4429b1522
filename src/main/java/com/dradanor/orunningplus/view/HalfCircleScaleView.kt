package com.dradanor.orunningplus.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.maps.GoogleMap

/**
 * The map scale bar of the route planning screens: a bar with end ticks whose length stands for
 * a round distance (1, 2 or 5 times a power of ten metres) at the map's zoom and latitude, with
 * the distance written above it.
 */
class HalfCircleScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2f * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 11f * density
    }

    /** Metres per screen pixel at the current zoom; 0 until a map is known (no bar while it is not finite). */
    var metersPerPixel = 0.0
        private set

    /** The bar length in pixels and the distance (metres) it stands for. */
    var barLength = 0f
        private set
    var barMeters = 0
        private set

    /** Scale of an animated zoom (0..1 shrinks the bar to that fraction while it plays). */
    private var animatedScale = 1f

    /** Reads zoom and latitude from a Google map, or takes the theme's text colour (an Int); redraws the bar. */
    fun refreshScaleView(map: Any?) {
        when (map) {
            is GoogleMap -> {
                val camera = map.cameraPosition
                setZoom(camera.zoom, camera.target.latitude)
            }
            is Int -> {
                linePaint.color = map
                textPaint.color = map
                invalidate()
            }
        }
    }

    /** Web-mercator ground resolution: 156543.03392 m/px at zoom 0 on the equator (256 px tiles). */
    fun setZoom(zoom: Float, latitude: Double) {
        metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(latitude)) / Math.pow(2.0, zoom.toDouble()) / density
        computeBar()
        invalidate()
    }

    private fun computeBar() {
        if (metersPerPixel <= 0 || !metersPerPixel.isFinite()) {
            barLength = 0f
            barMeters = 0
            return
        }
        // The longest round distance that fits in 40% of the width.
        val maxMeters = metersPerPixel * (width.takeIf { it > 0 } ?: (200 * density).toInt()) * 0.4
        var pow = 1.0
        while (pow * 10 <= maxMeters) pow *= 10
        val meters = listOf(5.0, 2.0, 1.0).map { it * pow }.firstOrNull { it <= maxMeters } ?: pow
        barMeters = meters.toInt().coerceAtLeast(1)
        barLength = (barMeters / metersPerPixel).toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        computeBar()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (32 * density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (barLength <= 0f) return
        val left = paddingLeft + 8 * density
        val length = barLength * animatedScale
        val y = height - paddingBottom - 6 * density
        val tick = 5 * density
        canvas.drawLine(left, y, left + length, y, linePaint)
        canvas.drawLine(left, y, left, y - tick, linePaint)
        canvas.drawLine(left + length, y, left + length, y - tick, linePaint)
        val text = if (barMeters >= 1000) "${barMeters / 1000} km" else "$barMeters m"
        canvas.drawText(text, left, y - tick - 3 * density, textPaint)
    }

    companion object {
        /** A frame of a Float animator (0..1) applied to the bar length. */
        @JvmStatic
        fun onAnimationUpdate(view: HalfCircleScaleView, animation: ValueAnimator) {
            view.animatedScale = (animation.animatedValue as Float).coerceIn(0f, 1f)
            view.invalidate()
        }

        @JvmStatic
        fun updateScale(index: Int, view: HalfCircleScaleView, animation: ValueAnimator) = onAnimationUpdate(view, animation)
    }
}
