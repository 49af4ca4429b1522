package com.dradanor.orunningplus.utils

/** The app's format and sport-type helpers, called as FormatUtils by the sport screens: [CommonUtils]. */
typealias FormatUtils = CommonUtils
