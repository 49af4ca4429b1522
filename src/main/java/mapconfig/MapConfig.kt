package mapconfig

/** The shared map configuration of the Huawei route screens; one instance for the process. */
class MapConfig private constructor() {
    companion object {
        @get:JvmName("instanceValue") private val instance by lazy { MapConfig() }

        @JvmStatic
        fun getInstance(): MapConfig = instance
    }
}
