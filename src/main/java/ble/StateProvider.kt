/*
 * Supplies a new ConnectionSession on each invoke, built from the connector, its current
 * connectionState, the lifecycle manager and options.enabled, which is true when options is null.
 */
package ble

import com.dradanor.orunningplus.manager.MyProcessLifecycleManager
import session.ConnectOptions
import session.ConnectionSession

class StateProvider(
    private val mgr: FcConnector,
    private val state: MyProcessLifecycleManager,
    private val options: ConnectOptions?
) :
    Function0<ConnectionSession> {
    override fun invoke(): ConnectionSession {
        return ConnectionSession(mgr, mgr.connectionState, state, options?.enabled ?:   true)
    }
}
