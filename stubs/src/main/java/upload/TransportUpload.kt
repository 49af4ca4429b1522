// Stand-in for Google DataTransport's uploader internals that TaggedHandler (its component-builder kind) builds; no served package has them under this name.
package upload

/** The runtime's uploader over its context, registry, stores, scheduler and executor. */
class UploadTask(
    @JvmField val context: Any?,
    @JvmField val registry: Any?,
    @JvmField val eventStore: Any?,
    @JvmField val workScheduler: Any?,
    @JvmField val executor: Any?,
    @JvmField val guard: Any?,
    @JvmField val clock: Any?,
)

/** The runtime's start-up task over its executor, store, scheduler and guard. */
class InitTask(@JvmField val executor: Any?, @JvmField val eventStore: Any?, @JvmField val workScheduler: Any?, @JvmField val guard: Any?)
