package com.dradanor.orunningplus.utils

/** The app's stored settings under the name some screens call them by: [SharedPrefsUtils]. */
typealias SystemUtil = SharedPrefsUtils
