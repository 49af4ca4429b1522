// Stand-in for a type-registry entry that CompositeHandler (its class-mapping kind) scans; no served package has it under this name.
package typeregistry

/** Maps [fromClass] to the implementation [toClass]. */
class TypeMapping(@JvmField val fromClass: Class<*>, @JvmField val toClass: Class<*>)
