package com.dradanor.orunningplus.utils

/** The helpers that give the phone's language, under the name some screens call them by: [DateUtils]. */
typealias LanguageUtils = DateUtils
