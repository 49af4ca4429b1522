// Stand-in for kotlin-reflect internals (type signature mapping) that app.parcel.write.ByteUtil (internalNameOf) calls; no served package has them under this name.
package typemapping

import declarations.ClassDeclaration
import typeconfig.TypeMappingConfig

object TypeMappings {
    @JvmStatic
    fun internalName(declaration: ClassDeclaration, config: TypeMappingConfig): String =
        throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
