// Stand-in for kotlin-reflect internals (descriptor names) that app.parcel.write.ByteUtil (internalNameOf) calls; no served package has them under this name.
package resolution

import declarations.ClassDeclaration

/** A fully qualified name; toUnsafe() gives it as a plain string. */
class DeclarationFqName(@JvmField val name: String) {
    fun toUnsafe(): String = name
}

object DeclarationNames {
    @JvmStatic
    fun fqNameOf(declaration: ClassDeclaration): DeclarationFqName =
        throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
