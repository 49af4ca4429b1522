package com.dradanor.orunningplus.utils

/** The sport names, texts and images loaded from the server, called under this name by some files: [SportResourceUtils]. */
typealias SportResourceLoader = SportResourceUtils
