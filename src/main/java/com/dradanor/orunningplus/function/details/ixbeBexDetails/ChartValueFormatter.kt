package com.dradanor.orunningplus.function.details.ixbeBexDetails

/** The screens' axis labels picked by owner and kind (kind 8: the AI analytics chart's labels). */
typealias ChartValueFormatter = LimitAxisValueFormatter
