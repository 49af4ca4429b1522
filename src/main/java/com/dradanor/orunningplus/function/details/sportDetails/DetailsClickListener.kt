package com.dradanor.orunningplus.function.details.sportDetails

/** The triathlon details screen's back (0) and share (1) listener, under the name the screen creates it by. */
typealias DetailsClickListener = SportTriathlonDetailsClickListener
