package com.dradanor.orunningplus.function.details.ixbeBexDetails

/** Fills a line chart down to the bottom of its left axis (kind 4: the triathlon limit pace chart). */
typealias FillFormatters = LimitFillFormatter
