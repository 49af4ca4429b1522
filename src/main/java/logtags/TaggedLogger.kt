package logtags

/** The watch connection log, whose tag a caller sets before its lines. */
typealias TaggedLogger = logs.LogTree
