// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.annotated

/** An annotation: its type and arguments. */
class AnnotationDescriptor(@JvmField val type: Any?, @JvmField val arguments: Map<Any?, Any?>)
