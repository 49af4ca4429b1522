/*
 * Lets the user drag a row left to show a delete button of fixed width past the row's right edge,
 * by scrolling the row's own content. onInterceptTouchEvent takes over a gesture only once the
 * finger has moved left by at least the touch slop and at least as far as it moved vertically.
 * onTouchEvent then follows the finger, held between 0 and the button width, and on release a
 * ValueAnimator snaps the row open or closed. Dragging only works while isOpen is true, and
 * mStatusChangeLister is told the state each release settles on.
 */
package com.dradanor.orunningplus.function.weather

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.StyleableRes
import kotlin.math.abs

class LeftDeleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 是否允许左滑
    @set:JvmName("setOpenValue") private var isOpen = false
        set(value){
            // The setter's JVM name is setOpenValue so that it can't clash with the public
            // setOpen(Boolean) below, which is how callers set this flag.
            field = value
        }

    /**
     * Receives true when the row is open or starts animating open, and false for closed. It fires
     * as an animation starts, not when it ends.
     */
    var mStatusChangeLister: ((Boolean) -> Unit)? = null

    // 手指按下时 x 轴坐标
    private var downX = 0f
    // 手指按下时 y 轴坐标
    private var downY = 0f
    // 父 RecyclerView
    private var recyclerView: RecyclerView? = null
    // 动画时长
    private val animDuration = 300
    // 属性动画
    private var animator: ValueAnimator? = null
    // 删除按钮宽度
    private val deleteBtnWidth: Int

    /**
     * Limits the move branches to one requestDisallowInterceptTouchEvent call on the RecyclerView
     * per gesture. ACTION_UP or ACTION_CANCEL sets it back to true.
     */
    private var allowParentIntercept = true

    // 已经滑动的最小距离大于这个值,表示正在滑动
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableRes.LeftDeleteView)
        val dbwidth = ta.getFloat(StyleableRes.LeftDeleteView_deleteBtnWidth, 0.0f)
        ta.recycle()
        // Converts dp to pixels, rounded: a width of 60 at density 2.5 gives 0.5 + 150, so 150 px.
        // A missing attribute gives 0, and then the row can't slide open.
        deleteBtnWidth = (0.5f + dbwidth * context.resources.displayMetrics.density).toInt()

        //设置透明
        setBackgroundColor(Color.TRANSPARENT)
        orientation = HORIZONTAL
    }

    // 关闭状态
    fun closeWithAnimation() {
        val startX = scrollX
        // The row is already closed, so there is no animation and no listener call.
        if (startX == 0) {
            return
        }
        cancelAnimator()
        animator = ValueAnimator.ofInt(startX, 0)
        animator?.addUpdateListener { animation -> scrollTo(animation.animatedValue as Int, 0) }
        animator?.duration = animDuration.toLong()
        animator?.start()
        mStatusChangeLister?.invoke(false)

    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // downX includes scrollX, so downX - rawX is the scroll the finger asks for, and
                // downX - rawX - scrollX is how far the finger has moved left. For example, with
                // scrollX 150 and a press at 500, a move to 520 asks for 130.
                downX = scrollX + ev.rawX
                downY = ev.rawY
                cancelAnimator()
            }

            MotionEvent.ACTION_MOVE -> {

                // The finger is asking for a scroll below 0, so not intercepting leaves the
                // gesture to the children.
                if (downX - ev.rawX < 0) {
                    recyclerView?.let {
                        if (allowParentIntercept) {
                            recyclerView?.requestDisallowInterceptTouchEvent(false)
                            allowParentIntercept = false
                        }
                    }
                    return false

                }
                //表示上下滑动
                if (abs(ev.rawY - downY) >= touchSlop && abs(ev.rawY - downY) > Math.abs(
                        downX - ev.rawX - scrollX
                    )
                ) {
                    recyclerView?.let {
                        if (allowParentIntercept) {
                            recyclerView?.requestDisallowInterceptTouchEvent(false)
                            allowParentIntercept = false
                        }
                    }
                    return false
                }
                //表示左右滑动
                if (abs(downX - ev.rawX - scrollX) >= touchSlop && abs(ev.rawY - downY) <= abs(
                        downX - ev.rawX - scrollX
                    )
                ) {
                    recyclerView?.let {
                        if (allowParentIntercept) {
                            recyclerView?.requestDisallowInterceptTouchEvent(false)
                            allowParentIntercept = false
                        }
                    }
                    return true
                }
                return super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recyclerView?.let {
                    it.requestDisallowInterceptTouchEvent(false)
                    allowParentIntercept = true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = scrollX + ev.rawX
                downY = ev.rawY
                cancelAnimator()
            }

            MotionEvent.ACTION_MOVE -> {
                // Sliding is off, so the move goes unhandled and the row stays where it is.
                if (!isOpen) {
                    return false
                }

                if (downX - ev.rawX < 0) {
                    recyclerView?.let {
                        if (allowParentIntercept) {
                            recyclerView?.requestDisallowInterceptTouchEvent(false)
                            allowParentIntercept = false
                        }
                    }

                }
                //表示上下滑动
                if (abs(ev.rawY - downY) >= touchSlop && abs(ev.rawY - downY) > Math.abs(
                        downX - ev.rawX - scrollX
                    )
                ) {
                    recyclerView?.let {
                        if (allowParentIntercept) {
                            recyclerView?.requestDisallowInterceptTouchEvent(false)
                            allowParentIntercept = false
                        }
                    }
                }
                //表示左右滑动
                if (abs(downX - ev.rawX - scrollX) >= touchSlop && abs(ev.rawY - downY) <= abs(
                        downX - ev.rawX - scrollX
                    )
                ) {
                    recyclerView?.let {
                        if (allowParentIntercept) {
                            recyclerView?.requestDisallowInterceptTouchEvent(false)
                            allowParentIntercept = false
                        }
                    }
                }
                // The scroll is held between 0 and deleteBtnWidth, and downX moves with the limit
                // so that reversing direction takes effect at once. For example, with width 150
                // and downX 650, rawX 450 asks for 200; that is held at 150 and downX becomes 600,
                // so rawX 460 then gives 140.
                var newScrollX = downX - ev.rawX
                if (newScrollX > deleteBtnWidth) {
                    newScrollX = deleteBtnWidth.toFloat()
                    downX = ev.rawX + deleteBtnWidth.toFloat()
                }
                if (newScrollX < 0) {
                    newScrollX = 0F
                    downX = ev.rawX
                }
                if (newScrollX > deleteBtnWidth) {
                    newScrollX = deleteBtnWidth.toFloat()
                }
                if (newScrollX < 0) {
                    newScrollX = 0F
                }

                if (newScrollX > deleteBtnWidth || newScrollX < 0) {
                    return true
                }
                scrollTo(newScrollX.toInt(), 0)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                recyclerView?.let {
                    it.requestDisallowInterceptTouchEvent(false)
                    allowParentIntercept = true
                }
                val scrollX = scrollX
                // The row was released fully open or fully closed, so the state is reported
                // without animating.
                if (scrollX == deleteBtnWidth || scrollX == 0) {
                    mStatusChangeLister?.invoke(scrollX == deleteBtnWidth)
                } else {
                    cancelAnimator()
                    // Snaps to the nearer end, with exactly half the width counting as open. For
                    // example, with width 150, a release at 80 animates to 150 and reports true,
                    // while a release at 70 animates to 0 and reports false.
                    if (scrollX >= deleteBtnWidth / 2) {
                        animator = ValueAnimator.ofInt(scrollX, deleteBtnWidth)
                        animator?.addUpdateListener { animation -> scrollTo(animation.animatedValue as Int, 0) }
                        animator?.duration = animDuration.toLong()
                        animator?.start()
                        mStatusChangeLister?.invoke(true)

                    } else {
                        animator = ValueAnimator.ofInt(scrollX, 0)
                        animator?.addUpdateListener { animation -> scrollTo(animation.animatedValue as Int, 0) }
                        animator?.duration = animDuration.toLong()
                        animator?.start()
                        mStatusChangeLister?.invoke(false)
                    }
                }
            }


            else -> {
            }
        }
        // Returning true, for ACTION_DOWN as well, lets this view keep the gesture when no child
        // takes it.
        return true
    }

    /**
     * 取消正在执行的动画
     */
    private fun cancelAnimator() {
        animator?.run {
            // end() pushes the final value through the update listener, so the row jumps to where
            // the snap was heading before the animator is dropped.
            end()
            cancel()
            animator = null
        }
    }

    fun setOpen(open: Boolean) {
        isOpen = open
    }

    /**
     * Sets the same flag as setOpen. The weather list's touch listener uses it to turn sliding off
     * on each ACTION_DOWN.
     */
    fun setSlide(slide: Boolean) {
        isOpen = slide
    }


}
