/*
 * Implements Sink without declaring any members.
 */
package app.sink;

public final class NullSink implements Sink
{
}
