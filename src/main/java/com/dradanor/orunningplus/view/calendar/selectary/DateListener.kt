package com.dradanor.orunningplus.view.calendar.selectary

/**
 * The three taps of a date bar that leaves the stepping to its screen (DateSelectView's
 * setListener(DateListener)): its left arrow, its right arrow and its calendar icon.
 */
interface DateListener {
    fun leftListener()

    fun rightListener()

    fun selectListener()
}
