package com.dradanor.orunningplus.base

/** The view side of a screen's presenter: the presenter hands itself to the view. */
interface BaseView {
    fun setPresenter(presenter: Any?)
}
