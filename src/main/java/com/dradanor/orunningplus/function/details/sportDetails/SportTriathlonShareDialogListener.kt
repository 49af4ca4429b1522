package com.dradanor.orunningplus.function.details.sportDetails

/** The triathlon screen's leave-to-share dialog listener, under the name its click listener creates it by. */
typealias SportTriathlonShareDialogListener = TriathlonDialogListener
