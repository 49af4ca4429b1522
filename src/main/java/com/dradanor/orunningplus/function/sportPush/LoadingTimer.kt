package com.dradanor.orunningplus.function.sportPush

import android.os.CountDownTimer

/**
 * Turns a [LoadingView] once per [roundOnceTime] ms: each tick moves its arcs' start angle on by
 * the part of the round that has passed. At the end of a round the arcs go back to their start
 * and the next round begins; cancel() stops it.
 */
class LoadingTimer(private val view: LoadingView, private val roundOnceTime: Int) :
    CountDownTimer(roundOnceTime.toLong(), TICK_MS) {

    override fun onTick(millisUntilFinished: Long) {
        val done = (roundOnceTime - millisUntilFinished).toFloat() / roundOnceTime
        view.drawStartAngle = (view.startAngle + 360f * done) % 360f
        view.invalidate()
    }

    override fun onFinish() {
        view.drawStartAngle = view.startAngle
        view.invalidate()
        start()
    }

    companion object {
        private const val TICK_MS = 16L
    }
}
