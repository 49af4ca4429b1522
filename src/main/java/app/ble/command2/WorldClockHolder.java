/*
 * Keeps one WorldClockWriter in a static field for callers to share.
 */
package app.ble.command2;

public abstract class WorldClockHolder {
    public static final WorldClockWriter sharedWriter = new WorldClockWriter();
}
