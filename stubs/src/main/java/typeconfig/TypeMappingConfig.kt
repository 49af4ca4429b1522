// Stand-in for kotlin-reflect internals (a type mapping configuration) that app.parcel.write.ByteUtil (internalNameOf) passes; no served package has them under this name.
package typeconfig

class TypeMappingConfig {
    companion object {
        @JvmField
        val DEFAULT: TypeMappingConfig = TypeMappingConfig()
    }
}
