// Stand-in for Google DataTransport's scheduler internals that TaggedHandler (its component-builder kind) builds; no served package has them under this name.
package scheduling

/** The runtime's scheduler over its executor, backend registry, work scheduler, event store and guard. */
class TaskScheduler(
    @JvmField val executor: Any?,
    @JvmField val registry: Any?,
    @JvmField val workScheduler: Any?,
    @JvmField val eventStore: Any?,
    @JvmField val guard: Any?,
)
