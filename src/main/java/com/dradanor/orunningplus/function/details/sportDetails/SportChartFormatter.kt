package com.dradanor.orunningplus.function.details.sportDetails

/** The triathlon charts' axis label formatter, under the name the screen creates it by. */
typealias SportChartFormatter = SportAxisFormatter
