/*
 * Immutable pair of a timestamp and an integer value.
 */
package app.sync2;

public final class TimestampedValue
{
    public final long timestamp;
    public final int value;

    public TimestampedValue(long ts, int v)
    {
        timestamp = ts;
        value = v;
    }
}
