package logging

/** The watch connection's debug log, [logs.LogTree]. */
typealias LogTree = logs.LogTree
