package com.dradanor.orunningplus.view

import android.view.View

/**
 * Row settings that the limit settings page and the limit sport details screen give their row
 * groups. No first-commit view shows how a row group lays these out, so each is held as the
 * view's tag and the rows keep the layout's own arrangement.
 */
fun View.setViewInRowList(positions: List<Int>) {
    tag = positions
}

/** See [setViewInRowList]: the count of views per row, held as the view's tag. */
fun View.setViewCountInRow(count: Int) {
    tag = count
}
