// Stand-in for a value-reader interface that app.bluetooth2.DeviceHelper implements; no served package has it under this name.
package keystore

/** Reads one value. */
interface KeyStoreAccess {
    fun read(): Any
}
