// Stand-in for the Firebase analytics origin listener that DeviceSyncHelper (kind 9) calls; no served package has it under this name.
package f9

interface OriginListener {
    fun registerEventNames(names: Set<*>)
}
