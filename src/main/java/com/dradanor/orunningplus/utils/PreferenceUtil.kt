package com.dradanor.orunningplus.utils

/** The app's stored settings under the name some files call them by: [SharedPrefsUtils]. */
typealias PreferenceUtil = SharedPrefsUtils
