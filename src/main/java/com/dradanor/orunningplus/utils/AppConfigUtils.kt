package com.dradanor.orunningplus.utils

/** The app's common helpers (theme colours) under the name some screens call them by: [CommonUtils]. */
typealias AppConfigUtils = CommonUtils
