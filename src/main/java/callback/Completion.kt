package callback

/** Told when a database write it waits for has finished (DbWriteAction kind 24 completes it with null). */
fun interface Completion {
    fun complete(result: Any?)
}
