// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package wx

/** An annotation: its type, arguments and source. */
class AnnotationDesc(@JvmField val type: Any?, @JvmField val arguments: Map<Any?, Any?>, @JvmField val source: Any?)
