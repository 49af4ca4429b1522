/*
 * Zero-argument function object that builds a new ServiceHandler from the connector and its
 * configFeature on each invoke.
 */
package ble

import kotlin.jvm.internal.Lambda
import vr.ServiceHandler

class ConnectorDataFactory(val connector: Connector) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any {
		return ServiceHandler(connector, connector.configFeature)
	}
}
