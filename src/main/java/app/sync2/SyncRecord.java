/*
 * Per-session state taken from a sync header and advanced once per record.
 */
package app.sync2;

public final class SyncRecord
{
    public int count;
    public int index;
    public long interval;
    public long startTime;
}
