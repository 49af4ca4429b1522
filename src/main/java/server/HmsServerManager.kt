package server

/** Huawei's services. */
class HmsServerManager private constructor() : ServerManagerBase("HmsServerManager") {
    companion object {
        private val instance by lazy { HmsServerManager() }

        @JvmStatic
        fun getInstance(): HmsServerManager = instance
    }
}
