package com.dradanor.orunningplus.function.details.sportDetails

/** The triathlon details screen's tab listener, under the name the screen creates it by. */
typealias NavigationTabStripSelected2 = SportTriathlonDetailsTabListener
