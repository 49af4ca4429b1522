package a2dp;

/**
 * The A2DP (audio) link of the watch: told by BleEventReceiver (kind 2) when the profile disconnects,
 * it passes that on to its callback.
 */
public class A2dpConnector {
    /** Told when the A2DP link drops. */
    public interface Callback {
        void onDisconnected();
    }

    public Callback callback;
    public boolean connected;

    public void onDisconnected() {
        connected = false;
        if (callback != null) {
            callback.onDisconnected();
        }
    }
}
