package runner

/** A step that is run later (posted to a handler or a timer). */
typealias RunnableTask = Runnable
