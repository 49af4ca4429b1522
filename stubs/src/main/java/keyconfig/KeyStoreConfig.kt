// Stand-in for Huawei wisesecurity KFS key-store internals (its configuration and provider) that DeviceHelper (decrypt) calls; no served package has them under this name.
package keyconfig

/** A key store known by its JCA name, e.g. "AndroidKeyStore". */
class KeyStoreProvider(@JvmField val name: String)

/** The key store the root key lives in. */
class KeyStoreConfig(@JvmField val provider: Any?)
