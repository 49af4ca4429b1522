/*
 * Implements NamedLogger by turning every recordEvent and info call into a new LogEvent, which
 * gets the logger field and is appended to the events queue. The name, logger and events fields
 * are public and are not set here, so the caller must set events before the first call.
 */
package app.logging;

import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.e;

import logapi.NamedLogger;

public final class EventLogger implements NamedLogger {
    public String name;
    public e logger;
    public LinkedBlockingQueue events;

    @Override
    public final void recordEvent()
    {
        this.enqueue();
    }

    @Override
    public final void recordEvent(String s)
    {
        this.enqueue();
    }

    public final void enqueue()
    {
        LogEvent logEvent = new LogEvent();
        // the time and thread name are read but not stored
        System.currentTimeMillis();
        logEvent.logger = this.logger;
        Thread.currentThread().getName();
        this.events.add(logEvent);
    }

    @Override
    public final String getName()
    {
        return this.name;
    }

    @Override
    public final void info(String s)
    {
        this.enqueue();
    }
}
