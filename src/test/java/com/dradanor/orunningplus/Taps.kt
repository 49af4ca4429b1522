package com.dradanor.orunningplus

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A user's tap on a control the screen shows: it must be shown, with a size, before it is clicked. */
fun tapShown(view: View) {
    assertTrue("$view is shown with a size", view.isShown && view.width > 0 && view.height > 0)
    view.performClick()
}

/** [root] and every view under it, depth first. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** A user's tap on the control under [root] that says [word]: the innermost view with a click listener holding that text. */
fun tapWord(root: View, word: String) =
    tapShown(views(root).last { v -> v.hasOnClickListeners() && views(v).any { it is android.widget.TextView && it.text.toString() == word } })

/** A user's gesture through the window: down at ([x], [y]), moves to each of [xs] on that line, then up where it ends. */
private fun gesture(root: View, x: Float, y: Float, vararg xs: Float) {
    val t = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    xs.forEachIndexed { i, to -> root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * (i + 1), MotionEvent.ACTION_MOVE, to, y, 0)) }
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * (xs.size + 1), MotionEvent.ACTION_UP, xs.lastOrNull() ?: x, y, 0))
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** A user's left swipe, through the window, from the middle of [row]. */
fun swipeLeft(row: View) {
    val at = IntArray(2).also { row.getLocationInWindow(it) }
    val y = at[1] + row.height / 2f
    val x = at[0] + row.width / 2f
    gesture(row.rootView, x, y, x - 20, x - 60, x - 120, x - 200)
}

/** A user's tap, through the window, at the centre of [view], which must be wholly on the screen. */
fun tapAtCentre(view: View) {
    val shown = Rect()
    assertTrue("$view is on the screen", view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width)
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    gesture(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}
