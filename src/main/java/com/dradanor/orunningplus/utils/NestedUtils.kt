package com.dradanor.orunningplus.utils

/** The app's common helpers under the name some files call them by: [CommonUtils]. */
typealias NestedUtils = CommonUtils
