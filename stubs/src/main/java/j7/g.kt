// Stand-in for kotlin-reflect internals (the Java type resolver of a resolver context) that schema.QueueHolder (its resolver-context kind) builds; kotlin-reflect's own needs its LazyJavaResolverContext.
package j7

/** A type resolver over [context] with [typeParameterResolver]. */
class g(@JvmField val context: Any?, @JvmField val typeParameterResolver: Any?)
