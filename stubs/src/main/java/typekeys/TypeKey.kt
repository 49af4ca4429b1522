// Stand-in for kotlinx-serialization class keys that DispatchCallback (kind 22) uses; no served package has them under these names.
package typekeys

interface TypeKey {
    val jClass: Class<*>
}

object TypeKeys {
    @JvmStatic
    fun javaClassOf(key: TypeKey): Class<*> = key.jClass
}
