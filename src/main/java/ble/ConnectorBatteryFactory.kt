/*
 * Zero-argument function object that builds a new BatteryRequester from the connector and its
 * configFeature, with the fixed argument 2, on each invoke.
 */
package ble

import battery.BatteryRequester
import kotlin.jvm.internal.Lambda

class ConnectorBatteryFactory(val connector: Connector) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any {
		return BatteryRequester(connector, connector.configFeature, 2)
	}
}
