/*
 * Holds one queued BLE command with its payload, callback and retry counters. Packets order higher
 * priority first and, within a priority, earlier-created packets first.
 */
package app.ble.command;

import callback.AuthCallback;

public final class Packet
implements Comparable {
    /**
     * Static counter that each constructor reads and advances, recording creation order.
     */
    public static int nextSequence = 1;
    public final int priority;
    public final int sequence;
    public final AuthCallback callback;
    public int command;
    public byte[] data;
    public int code;
    public boolean paused;
    public int sendCount;
    public int retryCount;
    public int limit;

    public Packet(int priority, AuthCallback callback, byte[] data) {
        this.limit = 16;
        this.data = data;
        this.priority = priority;
        this.callback = callback;
        this.sequence = nextSequence++;
        this.paused = false;
        this.retryCount = 0;
    }

    public final void update(int command, byte[] data) {
        this.retryCount = 0;
        this.command = command;
        this.data = data;
    }

    @Override
    public final int compareTo(Object object) {
        Packet packet = (Packet)object;
        if (packet.priority != this.priority) {
            // The reversed subtraction sorts larger priority values first, e.g. priority 5 before
            // 2.
            return packet.priority - this.priority;
        }
        return this.sequence - packet.sequence;
    }

    @Override
    public final String toString() {
        Object[] objectArray = new Object[]{this.command, this.priority, this.sequence, this.code};
        // For example, command 770, priority 1, sequence 7 and code 0 format as 0302-1-0007-0000.
        return String.format("%04X-%d-%04d-%04X", objectArray);
    }
}
