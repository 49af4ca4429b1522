// Stand-in for the Huawei location SDK's city-tile callback that DeviceSyncHelper implements (vendor, not served).
package com.huawei.riemann.common.api.location

interface CityTileCallback {
    fun get(tileId: Long): ByteArray?
}
