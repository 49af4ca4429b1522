package com.dradanor.orunningplus.utils

/** The app's date helpers, called as DateFormatUtils by many files: [DateUtils]. */
typealias DateFormatUtils = DateUtils
