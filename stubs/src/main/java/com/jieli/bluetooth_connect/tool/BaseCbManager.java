// Stand-in for the JieLi Bluetooth connection library (com.jieli.bluetooth_connect, vendor, not served): keeps listeners
// and runs one callback for each of them.
package com.jieli.bluetooth_connect.tool;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseCbManager<T> {
    /** What to do with each listener. */
    public interface CallbackImpl<T> {
        void onCallback(T listener);
    }

    protected final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(T listener) {
        listeners.remove(listener);
    }

    public void callbackEvent(CallbackImpl<T> impl) {
        for (T l : listeners) impl.onCallback(l);
    }
}
