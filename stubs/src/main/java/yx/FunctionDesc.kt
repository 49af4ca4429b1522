// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package yx

interface ConstructorDesc

interface FunctionDesc {
    val valueParameters: Collection<Any?>
}

interface NamedDesc {
    val name: Any?
}

interface ValueParameterDesc

interface VariableDesc {
    val type: kz.TypeRef
}
