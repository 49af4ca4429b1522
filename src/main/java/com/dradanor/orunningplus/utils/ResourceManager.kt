package com.dradanor.orunningplus.utils

/** String resources, under the name some screens call them by: [ShareUtils]. */
typealias ResourceManager = ShareUtils
