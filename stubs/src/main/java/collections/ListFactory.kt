// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package collections

object ListFactory {
    /** A list that several threads may use. */
    @JvmStatic
    fun newList(): MutableList<Any?> = java.util.Collections.synchronizedList(ArrayList())
}
