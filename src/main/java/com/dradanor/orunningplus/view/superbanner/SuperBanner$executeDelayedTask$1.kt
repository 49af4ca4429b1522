package com.dradanor.orunningplus.view.superbanner

/**
 * The delayed task SuperBanner.executeDelayedTask schedules: turns to the next page and schedules
 * itself again.
 */
object `SuperBanner$executeDelayedTask$1` {
    @JvmStatic
    fun execute(banner: SuperBanner) {
        banner.nextPage()
        banner.executeDelayedTask()
    }
}
