package com.dradanor.orunningplus.view.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.R

/**
 * The ring of the circle today screen and the kids' cards: a grey track, an arc for the share of
 * the goal reached (percent, 0..1, animated when set; values above 1 draw a full ring), and up to
 * three lines in the middle: an icon, the value (centerStr) and a unit or label below it.
 */
class ProgressCircle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.BLACK }
    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.GRAY }
    private val oval = RectF()
    private var strokeWidth = 8 * density
    private var startColor = Color.parseColor("#3F7CFF")
    private var endColor = Color.parseColor("#3F7CFF")
    private var defaultColor = Color.parseColor("#E5E5E5")
    private var centerStr = ""
    private var bottomStr = ""
    private var icon: Drawable? = null
    private var iconHidden = false
    /** The fraction of the ring drawn now; runs towards the value last given to setPercent while the animation plays. */
    internal var drawnPercent = 0f
    private var animator: ValueAnimator? = null

    init {
        // The unit a layout gives (app:circleUnit) stands under the value until the code sets one.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressCircle)
        bottomStr = ta.getString(R.styleable.ProgressCircle_circleUnit) ?: ""
        ta.recycle()
    }

    /** Sets the share of the goal reached and animates the arc from where it is to it. */
    fun setPercent(value: Float) {
        val percent = if (value.isNaN() || value < 0f) 0f else value
        animator?.cancel()
        val anim = ValueAnimator.ofFloat(drawnPercent, percent.coerceAtMost(1f))
        anim.duration = 800
        anim.addUpdateListener { onAnimationUpdate(this, it) }
        animator = anim
        anim.start()
    }

    fun setCenterStr(str: String) {
        centerStr = str
        invalidate()
    }

    fun setCenterInt(value: Int) = setCenterStr(value.toString())

    fun setCenterFloat(value: Float) = setCenterStr(String.format("%.1f", value))

    /** Sets the line under the value (its unit). */
    fun setCenterAndBottom(bottom: String) {
        bottomStr = bottom
        invalidate()
    }

    fun setCenterAndBottomStr(center: String, bottom: String) {
        centerStr = center
        setCenterAndBottom(bottom)
    }

    /** The arc colour; an end colour set after it makes the arc a gradient. */
    fun setStartColor(color: Int) {
        startColor = color
        endColor = color
        invalidate()
    }

    fun setEndColor(color: Int) {
        endColor = color
        invalidate()
    }

    /** The colour of the track under the arc. */
    fun setDefaultColor(color: Int) {
        defaultColor = color
        invalidate()
    }

    fun setIconAndColor(iconRes: Int, color: Int) {
        icon = ContextCompat.getDrawable(context, iconRes)?.mutate()
        icon?.setTint(color)
        setStartColor(color)
    }

    /** Hides (true) or shows (false) the icon above the value. */
    fun hideIcon(hide: Boolean) {
        iconHidden = hide
        invalidate()
    }

    /** Body-composition mode (true): the ring shows the measuring progress without a measure's icon. */
    fun setBodyComposition(on: Boolean) = hideIcon(on)

    fun setColorIconText(color: Int, iconRes: Int, center: String, bottom: String) {
        setIconAndColor(iconRes, color)
        setCenterAndBottomStr(center, bottom)
    }

    /** As setColorIconText with a gradient arc from start to end colour, the icon in iconColor. */
    fun setAllColorIconText(start: Int, end: Int, iconColor: Int, iconRes: Int, center: String, bottom: String) {
        setIconAndColor(iconRes, iconColor)
        startColor = start
        endColor = end
        setCenterAndBottomStr(center, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val r = size / 2f - strokeWidth
        oval.set(cx - r, cy - r, cx + r, cy + r)
        trackPaint.strokeWidth = strokeWidth
        trackPaint.color = defaultColor
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = startColor
        arcPaint.shader = if (startColor != endColor) SweepGradient(cx, cy, startColor, endColor) else null
        canvas.save()
        canvas.rotate(-90f, cx, cy)
        canvas.drawArc(oval, 0f, 360f * drawnPercent, false, arcPaint)
        canvas.restore()
        centerPaint.textSize = r * 0.45f
        bottomPaint.textSize = r * 0.22f
        icon?.takeIf { !iconHidden }?.let {
            val half = (r * 0.18f).toInt()
            val top = (cy - r * 0.55f).toInt()
            it.setBounds(cx.toInt() - half, top - half, cx.toInt() + half, top + half)
            it.draw(canvas)
        }
        canvas.drawText(centerStr, cx, cy + centerPaint.textSize / 3f, centerPaint)
        canvas.drawText(bottomStr, cx, cy + r * 0.5f, bottomPaint)
    }

    companion object {
        /** Applies the animator's current Float value as the drawn share of the ring. */
        @JvmStatic
        fun onAnimationUpdate(view: ProgressCircle, animation: ValueAnimator) {
            view.drawnPercent = animation.animatedValue as Float
            view.invalidate()
        }

        /** The same for listeners that carry an index; a single ring has no per-index state. */
        @JvmStatic
        fun updateProgressView(index: Int, view: ProgressCircle, animation: ValueAnimator) = onAnimationUpdate(view, animation)

        @JvmStatic
        fun updateProgress(index: Int, view: ProgressCircle, animation: ValueAnimator) = onAnimationUpdate(view, animation)
    }
}
