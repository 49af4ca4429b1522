package com.dradanor.orunningplus.utils

/** The date and time helpers under the name some screens call them by: [DateUtils]. */
typealias TimeFormatUtils = DateUtils
