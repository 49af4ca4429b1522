package com.dradanor.orunningplus.utils

/** The app's resource helpers, called as ResourceUtils by some screens: [ShareUtils]. */
typealias ResourceUtils = ShareUtils
