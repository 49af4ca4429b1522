/*
 * Draws a stack of filled circles centred in the view, each with its own radius and opacity, and a
 * bitmap icon centred over them. The fill comes from a horizontal two-colour gradient that is
 * rebuilt on every layout pass. On attach, when animating is 0, a ServiceTask holding the view and
 * the Handler is posted after startDelay (500 ms). On detach, animating is reset and every
 * animator in animators is cancelled.
 */
package com.dradanor.orunningplus.function.contact.sos

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import app.parcel.ServiceTask
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication

class RippleView : View {
    private val paint = Paint()
    @JvmField val rippleCount = 6
    /**
     * radii and alphas are parallel lists: onDraw uses alphas[i] for each index of radii, so the
     * two must always grow and shrink together. The constructor seeds each with one entry, a
     * circle of radius 0 at full opacity.
     */
    @JvmField val radii = ArrayList<Float>()
    @JvmField val alphas = ArrayList<Int>()
    @JvmField val animators = ArrayList<ValueAnimator>()
    @JvmField var animating: Int = 0
    @JvmField val startDelay = 500L
    @JvmField val duration = 3000L
    private val startColor = ComponentUtilsAliases.b(OSportApplication.contextHolder, ColorRes.red_heart_color)
    private val endColor = ComponentUtilsAliases.b(OSportApplication.contextHolder,ColorRes.calories_deep_red)


    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, ZERO)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        paint.color = startColor
        paint.isAntiAlias = false
        paint.style = Paint.Style.FILL
        radii.add(0f)
        alphas.add(255)

    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        // The gradient line runs from the left edge to the right edge at mid-height; for example,
        // a 200 x 100 layout gives a line from (0, 50) to (200, 50). With a shader set, the shader
        // supplies the colour, and paint.alpha still scales each circle.
        paint.shader = LinearGradient(
            0f, (b - t) / 2f, (r - l).toFloat(), (b - t) / 2f,
            intArrayOf(startColor, endColor),
            null, Shader.TileMode.CLAMP
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animating == 0) {
               val timer = Handler()
               timer.postDelayed(ServiceTask(17, this, timer), startDelay)


        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting animating to 0 lets a later reattach schedule the task again.
        animating = 0
        for (animator in animators) {
            animator.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val  iconBitmap= BitmapFactory.decodeResource(resources, DrawableIds.sos)
        for (i in radii.indices) {
            paint.alpha = alphas[i]
            // Circles are drawn in list order, so later entries paint over earlier ones. The icon
            // is drawn last, on top of them, and is skipped when decoding returns null.
            canvas.drawCircle(width / 2f, height / 2f, radii[i], paint)
        }
        iconBitmap?.let {
            canvas.drawBitmap(
                it,
                (width - it.width) / 2f,
                (height - it.height) / 2f,
                null
            )
        }
    }

    companion object {
        const val ZERO=0
    }
}
