package com.dradanor.orunningplus.function.details.sportDetails

/** The triathlon legs' click listener on the sport details screen, under the name the screen creates it by. */
typealias TriathlonClickListener = SportTriathlonClickListener
