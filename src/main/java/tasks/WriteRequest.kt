package tasks

/**
 * What the app's startup (OtherInitializer) leaves for the foreground tracker (AppVisibilityTracker):
 * the initializer, the main-thread handler and the task the tracker posts 10 s after the app comes
 * to the foreground while an Oplayer watch is connected. [kind] is the tag it is made with.
 */
class WriteRequest(
    @JvmField val initializer: Any?,
    @JvmField val handler: Any?,
    @JvmField val kind: Int,
    @JvmField val task: Any?,
)
