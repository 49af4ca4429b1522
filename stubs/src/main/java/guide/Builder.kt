// Stand-in for the highlight-guide library (not served): a dimmed overlay over an activity that
// shows, one step at a time, a tip layout beside a highlighted view. A tap on the overlay sends
// stepMessage (its obj, a NextStepListener, decides whether to go on or remove the guide).
package guide

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import geometry.Anchor
import highlightlistener.NextStepListener

class Builder(private val activity: Activity) {
    /** When true, the back key / outside touch may dismiss the guide. */
    var cancelable: Boolean = true
    /** When true, the overlay dims everything but the highlighted view. */
    var overlayEnabled: Boolean = true
    /** Sent (as a copy) on each tap of the overlay. */
    var stepMessage: Message? = null
    /** Sent (as a copy) when the guide is removed. */
    var refMessage: Message? = null

    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            (msg.obj as? NextStepListener)?.onNextStep()
        }
    }

    private class Step(val viewId: Int, val layoutId: Int, val position: PositionCallback, val shape: DefaultCallback)

    private val steps = ArrayList<Step>()
    private var overlay: GuideView? = null

    fun add(viewId: Int, layoutId: Int, position: PositionCallback, shape: DefaultCallback): Builder {
        steps.add(Step(viewId, layoutId, position, shape))
        return this
    }

    /** The overlay view while the guide is shown, else null. */
    fun getHighlightView(): GuideView? = overlay

    fun show(): Builder {
        if (overlay != null || steps.isEmpty()) return this
        val decor = activity.window.decorView as ViewGroup
        val view = GuideView()
        overlay = view
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.showStep(0)
        return this
    }

    fun remove() {
        val view = overlay ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        overlay = null
        refMessage?.let { Message.obtain(it).sendToTarget() }
    }

    inner class GuideView : FrameLayout(activity) {
        private var index = 0
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val bounds = RectF()

        init {
            setWillNotDraw(false)
            isClickable = true
            setOnClickListener {
                val msg = stepMessage
                if (msg != null) Message.obtain(msg).sendToTarget() else next()
            }
        }

        /** Shows the next step; after the last one the guide is removed. */
        fun next() {
            if (index + 1 < steps.size) showStep(index + 1) else remove()
        }

        fun showStep(i: Int) {
            index = i
            removeAllViews()
            val step = steps[i]
            val target = activity.findViewById<View>(step.viewId)
            bounds.setEmpty()
            if (target != null) {
                val loc = IntArray(2)
                target.getLocationInWindow(loc)
                bounds.set(loc[0].toFloat(), loc[1].toFloat(), (loc[0] + target.width).toFloat(), (loc[1] + target.height).toFloat())
            }
            val tip = LayoutInflater.from(context).inflate(step.layoutId, this, false)
            val anchor = Anchor()
            step.position.fillBounds(bounds.left, bounds.top, bounds, anchor)
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            if (!anchor.x.isNaN()) lp.leftMargin = anchor.x.toInt()
            if (!anchor.y.isNaN()) lp.topMargin = anchor.y.toInt()
            if (!anchor.bottom.isNaN() && anchor.y.isNaN()) lp.topMargin = anchor.bottom.toInt()
            addView(tip, lp)
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            if (!overlayEnabled) return
            val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
            canvas.drawColor(DIM)
            if (!bounds.isEmpty) {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                steps[index].shape.draw(canvas, bounds, paint)
                paint.xfermode = null
            }
            canvas.restoreToCount(save)
        }
    }

    private companion object {
        val DIM = Color.argb(0xB0, 0, 0, 0)
    }
}
