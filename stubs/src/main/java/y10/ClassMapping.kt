// Stand-in for the Kotlin-to-Java class mapping that DeviceSyncHelper (kind 21) calls; no served package has it under this name.
package y10

object ClassMapping {
    @JvmStatic
    fun javaClassOf(key: mx.KotlinClass): Class<*> = key.jClass
}
