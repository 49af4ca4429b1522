package com.dradanor.orunningplus.function.details.ixbeBexDetails

/** Fills a line chart down to the bottom of its left axis (kinds 8–10: the sport details charts). */
typealias ChartFillFormatter = LimitFillFormatter
