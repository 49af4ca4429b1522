package com.dradanor.orunningplus.utils

import com.dradanor.orunningplus.bean.SportPushImageData

/** The sport images and custom sport names last loaded, as [SportResourceUtils] holds them. */
object SportDataCache {
    @JvmStatic
    val pushImageData: SportPushImageData?
        get() = SportResourceUtils.imageData

    /** Sport names by sport-type code (as text). */
    @JvmStatic
    val customSportNames: HashMap<*, *>?
        get() = SportResourceUtils.sportMap
}
