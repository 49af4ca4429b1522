/*
 * Holds the Bluetooth stack's inputs from ComponentParams and builds the Connector on demand. Only
 * the RxBleClient is created eagerly. The BluetoothHelper, the Connector and the data provider are
 * created on the first read of connector or of a lazy that depends on them.
 */
package ble

import api.ComponentParams
import app.ble.connector.BluetoothHelper
import client.AndroidBluetoothHelper
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.manager.MyProcessLifecycleManager
import com.polidea.rxandroidble3.RxBleClient
import command.CommandHandler
import data.DataProvider
import data.DefaultDataProvider
import data.ProviderCheck
import logs.LogTree
import records.RecordFeature

class ConnectorComponent(params: ComponentParams) {
    private val application: OSportApplication

    private val rxBleClient: RxBleClient

    private val processLifecycleManager: MyProcessLifecycleManager

    /**
     * Assigned inside connectorLazy as a side effect of creation, so it stays null until connector
     * is first read.
     */
    private var createdConnector: Connector? = null

    private val bluetoothHelperLazy: Lazy<BluetoothHelper>

    private val connectorLazy: Lazy<Connector>

    private val connectionStateLazy: Lazy<DataProvider>

    val connector: Connector
        get() = connectorLazy.value

    init {
        LogTree.log()
        application = params.application
        rxBleClient = RxBleClient.create(application)
        processLifecycleManager = params.processLifecycleManager
        // The default lazy mode is synchronized, so concurrent first reads of connector build one
        // BluetoothHelper and one Connector.
        bluetoothHelperLazy = lazy {
            AndroidBluetoothHelper(application)
        }

        lazy(LazyThreadSafetyMode.NONE) {
            bluetoothHelperLazy.value
            MultiCallback(6)
        }

        connectorLazy = lazy {
            val created = Connector(application, rxBleClient, processLifecycleManager, bluetoothHelperLazy.value, params.config)
            createdConnector = created
            created
        }

        // A failure in ProviderCheck is logged and ignored, and the DefaultDataProvider is
        // returned either way.
        connectionStateLazy = lazy {
            val connector = connectorLazy.value
            val provider = DefaultDataProvider()
            try {
                ProviderCheck(connector)
            } catch (e: Throwable) {
                LogTree.logError()
            }
            provider
        }

        lazy { CommandHandler(connectorLazy.value, connectionStateLazy.value) }

        lazy { RecordFeature(connectorLazy.value, connectionStateLazy.value) }

        lazy { ConnectorConsumer(connectorLazy.value, connectionStateLazy.value) }
    }
}
