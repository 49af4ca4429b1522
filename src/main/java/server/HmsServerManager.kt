/*
 * Huawei's counterpart of GmsServerManager: one lazily made instance that only keeps the context
 * and logs each start.
 */
package server

/** Huawei's services. */
class HmsServerManager private constructor() : ServerManagerBase("HmsServerManager") {
    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { HmsServerManager() }

        @JvmStatic
        fun getInstance(): HmsServerManager = instance
    }
}
