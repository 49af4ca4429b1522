package com.dradanor.orunningplus.function.weeklyNewspaper

import kotlin.jvm.internal.Ref

/**
 * The share guard of the weekly newspaper: while it is set, a second tap on share does nothing.
 */
object WeeklyNewspaperActivityShare {
    fun resetShareFlag(flagHolder: Ref.BooleanRef) {
        flagHolder.element = false
    }
}
