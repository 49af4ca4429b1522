package battery

import ble.FcConnector
import feature.ConfigFeature
import file.FileClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.protocol.FcProtocolPacket
import app.bluetooth4.ResponseUtils

/**
 * 负责电池信息的请求
 */
@Suppress("UNCHECKED_CAST")
class BatteryRequester {
    val connector: FcConnector

    /**
     * The shared battery status stream the config-driven constructor builds; null for kind 2 and
     * the fileClient constructor.
     */
    var batteryStatus: Observable<Any>? = null

    /**
     * fileClient is accepted but not kept. Only the connector is stored.
     */
    constructor(connector: FcConnector, fileClient: FileClient) {
        this.connector = connector
    }

    /**
     * Kind 2 only stores the connector. Any other kind also builds the config-driven battery
     * stream and keeps it in batteryStatus.
     */
    constructor(connector: FcConnector, configFeature: ConfigFeature, kind: Int) {
        when (kind) {
            2 -> {
                this.connector = connector
            }
            else -> {
                this.connector = connector
                // Starting with the current config lets the stream choose a path before any config
                // change arrives.
                batteryStatus = configFeature.observeConfig().startWithItem(configFeature.config)
                        .switchMap(BatteryStatusFlow(this, 0) as Function<Any, ObservableSource<Any>>)
                        .share()
            }
        }
    }

    /**
     * Both packets go to ResponseUtils.singleResponse. PARSE_BATTERY then throws FcFormatException
     * if the key data is null or shorter than three bytes.
     */
    fun requestBatteryStatus(): Single<Any> {
        val command1 = FcProtocolPacket(2.toByte(), 27.toByte(), null)
        val command2 = FcProtocolPacket(2.toByte(), 28.toByte(), null)
        return ResponseUtils.singleResponse(connector, command1, command2)
            .map(BatteryStatusMapper.PARSE_BATTERY)
    }
}
