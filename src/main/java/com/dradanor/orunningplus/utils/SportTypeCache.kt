package com.dradanor.orunningplus.utils

/** The sport names last loaded from the server, by sport-type code (as text): [SportResourceUtils.sportMap]. */
object SportTypeCache {
    @JvmStatic
    val typeNames: HashMap<String, String>?
        get() = SportResourceUtils.sportMap
}
