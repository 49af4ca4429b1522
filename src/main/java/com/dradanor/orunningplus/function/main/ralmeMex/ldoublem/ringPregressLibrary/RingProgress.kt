package com.dradanor.orunningplus.function.main.ralmeMex.ldoublem.ringPregressLibrary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.database.RealmDatabase
import com.dradanor.db.model.UserInfoModel
import io.realm.kotlin.ext.query

/**
 * A ring that fills clockwise from the top: progressValue is the filled angle in degrees (0 to
 * 360), animated by the caller frame by frame. The today page of the limit build instead hands it
 * the day's distance, steps and calories (setProgress); it then draws three rings, steps outside,
 * distance in the middle and calories inside, each filled by its share of the user's goal.
 */
class RingProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var progressValue: Float = 0f

    /** Whether the empty part of each ring is drawn, and in which colour. */
    var drawBg: Boolean = true
    var bgColor: Int = Color.LTGRAY

    /** Whether a shadow ring is drawn under each ring, and in which colour. */
    var drawBgShadow: Boolean = false
    var bgShadowColor: Int = Color.LTGRAY

    /** Set by the caller when the colours changed; the next draw takes them and clears it. */
    var needRedraw: Boolean = false

    private var strokeWidthPx = 8f * resources.displayMetrics.density

    /** Ring thickness as a share of the space each ring has (0 keeps the fixed 8dp). */
    private var ringWidthScale = 0f

    /** Filled shares (0 to 1) of steps, distance and calories, once setProgress was called. */
    private var shares: FloatArray? = null

    private val ringColors = intArrayOf(Color.parseColor("#00C996"), Color.parseColor("#2D9CFF"), Color.parseColor("#FF7A45"))

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.LTGRAY
    }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#00C996")
    }

    private val bounds = RectF()

    fun setRingWidthScale(scale: Float) {
        ringWidthScale = scale
        invalidate()
    }

    /** Round ([round] true) or square ends of the filled arcs. */
    fun setCorner(round: Boolean) {
        progressPaint.strokeCap = if (round) Paint.Cap.ROUND else Paint.Cap.BUTT
        invalidate()
    }

    /** The day's totals; each ring shows its share of the stored user's goal (an empty ring with no goal). */
    fun setProgress(distance: Float, steps: Int, calories: Int) {
        val user = RealmDatabase.db.query<UserInfoModel>("TRUEPREDICATE").find().firstOrNull()
        fun share(value: Float, goal: Int) = if (goal > 0) (value / goal).coerceIn(0f, 1f) else 0f
        shares = floatArrayOf(
            share(steps.toFloat(), user?.goalSteps ?: 0),
            share(distance, user?.goalDistance ?: 0),
            share(calories.toFloat(), user?.goalCalories ?: 0)
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (needRedraw) needRedraw = false
        trackPaint.color = bgColor
        shadowPaint.color = bgShadowColor
        val rings = shares
        val count = rings?.size ?: 1
        val size = minOf(width, height) / 2f
        val stroke = if (ringWidthScale > 0f) size / count * ringWidthScale else strokeWidthPx
        trackPaint.strokeWidth = stroke
        shadowPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        for (i in 0 until count) {
            val inset = stroke / 2 + i * (size / count)
            bounds.set(inset, inset, width - inset, height - inset)
            if (drawBgShadow) canvas.drawArc(bounds, 0f, 360f, false, shadowPaint)
            if (drawBg) canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
            val sweep = if (rings == null) progressValue.coerceIn(0f, 360f) else rings[i] * 360f
            if (rings != null) progressPaint.color = ringColors[i % ringColors.size]
            canvas.drawArc(bounds, -90f, sweep, false, progressPaint)
        }
    }
}
