/*
 * A function object whose constructor kind fixes which edit it makes when called with a single
 * untyped value. Most kinds change the dial view that is currently selected in CustomDialActivity.
 * Kind 0 instead runs a Realm pass over the activity's element models. Each branch casts the value
 * to the type its kind expects, so a value of the wrong type throws ClassCastException. The
 * selected view's type is checked before each edit, so an edit that does not fit that view type
 * does nothing.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.text.Editable
import com.dradanor.orunningplus.utils.LogUtils
import direction.DialDirection
import realmutil.resolveErrorType

class CustomDialActivityCallback(activity: CustomDialActivity, kind: Int) : (Any?) -> Unit {
    private val activity: CustomDialActivity
    private val kind: Int

    init {
        this.activity = activity
        this.kind = kind
    }

    /**
     * The expected argument types are: kind 0 a MutableRealm, kind 3 a Boolean, kinds 1, 2, 4 and
     * 5 an Int, and every other kind a nullable Editable.
     */
    override fun invoke(p1: Any?) {
        with(activity) {
            when (kind) {
                0 -> {
                    // Kind 0 expects a io.realm.kotlin.MutableRealm and applies resolveErrorType to it once for each entry
                    // in dialElementModels.
                    p1 as io.realm.kotlin.MutableRealm
                    dialElementModels.forEach { p1.resolveErrorType(it) }
                }
                1 -> {
                    val value = p1 as Int
                    LogUtils.log("View改变方向")
                    val elementView = currentElementView
                    if (elementView is DialElementView) {
                        // 0 maps to Horizontal and any other value to Vertical, so 1 and 7 both
                        // give Vertical; time views use the same mapping below.
                        elementView.setDirection(if (value == 0) DialDirection.Horizontal else DialDirection.Vertical)
                    }
                    val timeView = currentElementView
                    if (timeView is DialTimeView) {
                        timeView.setDirection(if (value == 0) DialDirection.Horizontal else DialDirection.Vertical)
                    }
                }
                2 -> {
                    val value = p1 as Int
                    val elementView = currentElementView
                    if (elementView is DialElementView) {
                        elementView.setIconDirection(if (value == 0) DialDirection.Horizontal else DialDirection.Vertical)
                    }
                }
                3 -> {
                    val checked = p1 as Boolean
                    val elementView = currentElementView
                    if (elementView is DialElementView) {
                        // The value is inverted: true hides the icon and false shows it.
                        elementView.setIconVisible(!checked)
                    }
                }
                4 -> {
                    // 0 shrinks the text, anything else enlarges it
                    val value = p1 as Int
                    LogUtils.log("View设置大小")
                    val timeView = currentElementView
                    if (timeView is DialTimeView) {
                        if (value == 0) {
                            val paint = timeView.timePaint
                            // Each call changes the paint size by 10 and does not clamp it, so a
                            // size of 40 becomes 30 on one shrink; requestLayout makes the view
                            // measure again at the new size.
                            paint.textSize = paint.textSize - 10
                            timeView.requestLayout()
                        } else {
                            val paint = timeView.timePaint
                            paint.textSize = paint.textSize + 10
                            timeView.requestLayout()
                        }
                    }
                    val textView = currentElementView
                    if (textView is DialTextView) {
                        if (value == 0) {
                            val paint = textView.textPaint
                            paint.textSize = paint.textSize - 10
                            textView.requestLayout()
                        } else {
                            val paint = textView.textPaint
                            paint.textSize = paint.textSize + 10
                            textView.requestLayout()
                        }
                    }
                }
                5 -> {
                    // The same Int goes to each view type through its own setter: font colour for
                    // element views, tint for time views and the fontColor property for text
                    // views.
                    val color = p1 as Int
                    LogUtils.log("View设置颜色")
                    val elementView = currentElementView
                    if (elementView is DialElementView) {
                        elementView.setFontColor(color)
                    }
                    val timeView = currentElementView
                    if (timeView is DialTimeView) {
                        timeView.setTintColor(color)
                    }
                    val textView = currentElementView
                    if (textView is DialTextView) {
                        textView.fontColor = color
                    }
                }
                else -> {
                    val editable = p1 as Editable?
                    LogUtils.log("文本变化：" + editable)
                    val textView = currentElementView
                    if (textView is DialTextView) {
                        // Kotlin's toString on a null receiver returns "null", so a null Editable
                        // sets the text to those four characters.
                        textView.text = editable.toString()
                    }
                }
            }
        }
    }

}
