/*
 * Zero-argument function object that builds a PacketHandler on each invoke. It reads the value of
 * connector.dataFeature as a LazyValue holding a DataFeature, so either cast failing throws
 * ClassCastException.
 */
package ble

import kotlin.jvm.internal.Lambda
import vr.DataFeature
import ww.LazyValue

class ConnectorHandlerFactory(val connector: Connector) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any {
		return PacketHandler(connector, connector.configFeature, (connector.dataFeature as LazyValue<*>).value as DataFeature)
	}
}
