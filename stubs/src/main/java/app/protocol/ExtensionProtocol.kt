// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.protocol

/** The metadata extensions that carry annotations and constants. */
class ExtensionProtocol(
    @JvmField val constructorAnnotation: Any?, @JvmField val functionAnnotation: Any?, @JvmField val propertyAnnotation: Any?,
    @JvmField val propertyGetterAnnotation: Any?, @JvmField val propertySetterAnnotation: Any?, @JvmField val typeAnnotation: Any?,
    @JvmField val compileTimeValue: Any?, @JvmField val typeParameterAnnotation: Any?, @JvmField val classAnnotation: Any?,
    @JvmField val enumEntryAnnotation: Any?, @JvmField val parameterAnnotation: Any?
)
