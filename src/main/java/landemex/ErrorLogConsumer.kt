package landemex

import functions.ValueAction
import logtags.TaggedLogger
import reporting.ErrorReporter

/**
 * The throwable argument is unused; only the tag is set and a report made.
 */
val ErrorLogConsumer = ValueAction<Throwable> {
    TaggedLogger.setLogTag("Fc#ProtocolQueue")
    ErrorReporter.reportError()
}
