package com.dradanor.orunningplus.utils

import com.dradanor.orunningplus.bean.SportPushImageData

/** The sport images and names last loaded, as [SportResourceUtils] holds them. */
object SportImageManager {
    @JvmStatic
    val sportPushImageData: SportPushImageData?
        get() = SportResourceUtils.imageData

    /** Sport names by sport-type code (as text). */
    @JvmStatic
    val sportNameMap: HashMap<*, *>?
        get() = SportResourceUtils.sportMap
}
