package com.dradanor.orunningplus.function.details.sportDetails

/** The sport details screen's tab listener, under the name the screen creates it by. */
typealias SportTabSelectedListener = SportDetailsTabListener
