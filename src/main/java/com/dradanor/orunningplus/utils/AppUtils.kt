package com.dradanor.orunningplus.utils

/** The app's shared helpers, called under this name by some files: [DateUtils]. */
typealias AppUtils = DateUtils
