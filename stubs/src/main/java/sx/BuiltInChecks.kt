// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package sx

object BuiltInChecks {
    @JvmStatic
    fun isClass(descriptor: vx.ClassDesc, name: Any?): Boolean = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}

object BuiltInNames {
    @JvmField
    val kClass: Any? = "kotlin.reflect.KClass"
}
