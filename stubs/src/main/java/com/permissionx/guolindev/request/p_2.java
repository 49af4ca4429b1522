// Stand-in for an outside library's link/state-machine internals that app.parcel.ServiceTask (its device-address step) calls; no served package has them under this name.
// (a state machine: m its state, d its handler; i(msg) queues a message on the handler).
package com.permissionx.guolindev.request;

import android.os.Handler;
import android.os.Message;

public class p_2 {
    public Object m;
    public Object d;

    public p_2(Object state, Handler handler) {
        this.m = state;
        this.d = handler;
    }

    public void i(Message message) {
        if (d instanceof Handler) {
            ((Handler) d).sendMessage(message);
        }
    }
}
