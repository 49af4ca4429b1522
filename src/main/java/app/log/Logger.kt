package app.log

import logs.LogTree

/** The watch connection's debug log under the name the sync parser uses: [LogTree]. */
object Logger {
    /** Sets the tag of the lines that follow. */
    fun tag(tag: String): LogTree = LogTree.tag(tag)
}
