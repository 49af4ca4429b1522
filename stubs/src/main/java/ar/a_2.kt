// Stand-in for SXR watch SDK internals (the SDK-key check request) that schema.MessageHandler (its SDK-validation kind) uses; no served package has them under this name.
package ar

import com.sxr.sdk.ble.keepfit.service.BluetoothLeService

/** A request made by the SDK service [a]. */
class a_2(@JvmField val a: BluetoothLeService)
