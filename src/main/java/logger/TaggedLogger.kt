package logger

/** A logger that writes under a tag of its own; getTag() returns that tag. */
interface TaggedLogger {
    fun getTag(): String
}
