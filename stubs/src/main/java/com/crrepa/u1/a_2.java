// Stand-in for the SiFli serial-transport callback that TaggedAdapter and WatchfaceCallbacks implement (vendor SDK, not served under this name).
package com.crrepa.u1;

/** Serial link events; every method does nothing unless the listener overrides it. */
public interface a_2 {
    /** The link was set up. */
    default void a() {}

    /** A connection state (0 = disconnected). */
    default void a(int state) {}

    /** A message of a type with its payload. */
    default void a(int type, byte[] data) {}

    /** A registration state (0 = done). */
    default void b(int state) {}

    /** Bytes sent since the last call. */
    default void c(int sent) {}

    /** The negotiated MTU. */
    default void d(int mtu) {}

    /** A send status. */
    default void e(int status) {}
}
