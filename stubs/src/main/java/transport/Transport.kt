// Stand-in for Google DataTransport runtime-component internals that TaggedHandler (its component-builder kind) wires; no served package has them under this name.
package transport

/** The providers of a transport runtime, as the builder sets them. */
class RuntimeComponent {
    @JvmField var executorProvider: Any? = null
    @JvmField var contextProvider: Any? = null
    @JvmField var registryProvider: Any? = null
    @JvmField var clockProvider: Any? = null
    @JvmField var storeProvider: Any? = null
    @JvmField var runtimeProvider: Any? = null
}

/** Provides the runtime's executor. */
class ExecutorModule private constructor() {
    companion object {
        @JvmField val INSTANCE = ExecutorModule()
    }
}

/** A provider built from three others; [kind] tells which. */
class CompositeProvider(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)

/** A clock; [kind] tells which (wall time or uptime). */
class TimeSource(@JvmField val kind: Int)
