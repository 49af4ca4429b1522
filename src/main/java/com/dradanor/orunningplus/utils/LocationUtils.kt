package com.dradanor.orunningplus.utils

/** The map helpers (distance, packed coordinates) under the name some files call them by: [ShareUtils]. */
typealias LocationUtils = ShareUtils
