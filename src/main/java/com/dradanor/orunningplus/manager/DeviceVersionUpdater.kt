package com.dradanor.orunningplus.manager

import com.dradanor.db.model.DeviceInfoModel
import io.realm.kotlin.MutableRealm

class DeviceVersionUpdater(
    val model: DeviceInfoModel,
    val values: kotlin.collections.List<kotlin.String>,
    val mode: Int
) : kotlin.Function1<MutableRealm, kotlin.Any?> {
    /**
     * Writes values[1] (the platform code) and values[2] (the version) of a watch's "-"-separated
     * firmware string to the latest live copy of model; values needs at least three elements. If the object no longer exists, nothing is written.
     */
    override fun invoke(scope: MutableRealm): Any? {

        when (mode) {
            0 -> {
                //更新
                return scope.findLatest<DeviceInfoModel>(model)?.run {
                    this.platformCode = values[1]
                    this.version = values[2]
                }
            }
            else -> {
                scope.findLatest<DeviceInfoModel>(model)?.apply {
                    platformCode = values[1]
                    version = values[2]
                }
            }
        }
        return Unit
    }
}
