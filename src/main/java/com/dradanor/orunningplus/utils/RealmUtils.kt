package com.dradanor.orunningplus.utils

/** The helpers that turn stored coordinate lists into points, under the name some files call them by: [CommonUtils]. */
typealias RealmUtils = CommonUtils
