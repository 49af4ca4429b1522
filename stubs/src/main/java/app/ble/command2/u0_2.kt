// Stand-in for Veepoo SDK internals (the body-composition record reader) that schema.QueueHolder (readIdFinish) calls; no served package has them under this name.
package app.ble.command2

import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.response.BleWriteResponse
import com.veepoo.protocol.listener.data.IBodyComponentReadDataListener

/** The SDK's command holder: e reads body-composition records. */
class u0_2 {
    @JvmField val e = Reader()

    class Reader {
        /** Reads the records [ids]; the simulated watch keeps no body-composition records, so the list is empty. */
        fun e0(client: BluetoothClient, mac: String, response: BleWriteResponse, ids: IntArray, listener: IBodyComponentReadDataListener) {
            listener.readBodyComponentDataFinish(ArrayList<Any>())
        }
    }
}
