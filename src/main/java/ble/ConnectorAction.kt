/*
 * Enum singletons that serve as RxJava callbacks for the Fc connection; each entry is both a
 * Consumer and a Predicate and overrides only the role it is used for. ERROR_HANDLER and
 * CONNECT_SUCCESS run side effects on accept, CONNECTED_STATE filters connection states, and
 * NOT_DISCONNECTED serves as a retry predicate, as ChainedFunction uses it.
 */
package ble

import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import state.ConnectionState

enum class ConnectorAction private constructor() :
    io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    ERROR_HANDLER {
        @Throws(java.lang.Exception::class)
        override fun accept(throwable: Any) {
            n40.a_2.a.X("Fc#Connector")
            ic.c_2.d0()
        }
    },
    CONNECTED_STATE {
        @Throws(java.lang.Exception::class)
        override fun test(rxBleConnectionState: Any): Boolean {
            // compareTo follows declaration order, so any state declared before PRE_CONNECTED
            // throws IllegalStateException and fails the stream; later states pass only when they
            // are CONNECTED.
            if ((rxBleConnectionState as ConnectionState).compareTo(ConnectionState.PRE_CONNECTED) < 0)
                throw java.lang.IllegalStateException()
            return rxBleConnectionState === ConnectionState.CONNECTED
        }
    },
    NOT_DISCONNECTED {
        @Throws(java.lang.Exception::class)
        override fun test(throwable: Any): Boolean {
            return throwable !is BleDisconnectedException
        }
    },
    CONNECT_SUCCESS {
        @Throws(java.lang.Exception::class)
        override fun accept(rxBleConnectionState: Any) {
            n40.a_2.a.X("Fc#Connector")
            ic.c_2.P()
        }
    },
    IGNORE_ERROR {
        override fun accept(t: Any) {
        }
    };

    // entries without their own override ignore the value and let every error but a disconnect pass
    override fun accept(t: Any) {
    }

    override fun test(t: Any): Boolean {
        return t !is BleDisconnectedException
    }
}
