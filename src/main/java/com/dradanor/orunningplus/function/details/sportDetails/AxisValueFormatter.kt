package com.dradanor.orunningplus.function.details.sportDetails

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Axis labels picked by [kind]: 12, the temperature chart's day in ten-minute slots (time of
 * day); 2, the triathlon pace chart's time in seconds (duration).
 */
class AxisValueFormatter(val kind: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = when (kind) {
        12 -> formatter.AxisValueFormatter.timeOfDaySlot(value)
        else -> formatter.AxisValueFormatter.sportTime(value)
    }
}
