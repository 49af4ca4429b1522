package com.dradanor.orunningplus.function.regionMap

import com.dradanor.orunningplus.utils.RetrofitManager

/**
 * The region-map file service. [tag] is the base URL the map data named (with a trailing "/");
 * [regionMapApi] calls the service at the base URL set when it is read.
 */
object RegionMapApiClient {
    var tag: String = ""

    val regionMapApi: GenerateFileApi
        get() = RetrofitManager.instance.createRetrofit(tag).create(GenerateFileApi::class.java)
}
