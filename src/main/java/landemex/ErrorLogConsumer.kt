package landemex

import functions.ValueAction
import logtags.TaggedLogger
import report.ErrorReporter

/**
 * Sets the watch connection's log tag, then reports the throwable.
 */
val ErrorLogConsumer = ValueAction<Throwable> {
    TaggedLogger.setLogTag("Fc#ProtocolQueue")
    ErrorReporter.record(it)
}
