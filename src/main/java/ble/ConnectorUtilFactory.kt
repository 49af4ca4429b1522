/*
 * Zero-argument function object that returns a new SharedModeCallbacks for the connector on each
 * invoke.
 */
package ble

import kotlin.jvm.internal.Lambda

class ConnectorUtilFactory(val connector: Connector) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any {
		return rx.internal.util.SharedModeCallbacks(connector)
	}
}
