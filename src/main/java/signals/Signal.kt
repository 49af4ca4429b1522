package signals

/** The value a stream emits when only the event itself matters. */
enum class Signal {
    INSTANCE,
}
