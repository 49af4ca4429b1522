package concurrency

/** How a lazy value is guarded between threads; each stands for Kotlin's [LazyThreadSafetyMode] of the same name. */
enum class LazyMode(val threadSafetyMode: LazyThreadSafetyMode) {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE),
}
