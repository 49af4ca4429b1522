package com.dradanor.orunningplus

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue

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
