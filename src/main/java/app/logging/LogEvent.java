/*
 * Holds the logger reference that EventLogger.enqueue copies into each queued event.
 */
package app.logging;

import org.slf4j.helpers.e;

public final class LogEvent {
    public e logger;
}
