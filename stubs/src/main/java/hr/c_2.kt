// Stand-in for the Topstep Fc SDK internals that MelriTecDeviceManager (bindBle, the user profile resend) calls; no served package has them under this name.
package hr

import android.util.Log
import ble.FcConnector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import state.ConnectionState

/** The profile resend's filter and log hooks. */
object c_2 {
    /** A state from PRE_CONNECTED on can take the profile. */
    @JvmField
    val c: Predicate<ConnectionState> = Predicate { it >= ConnectionState.PRE_CONNECTED }

    /** Logs the start of a resend. */
    @JvmField
    val e_2: Consumer<Disposable> = Consumer { Log.d("Fc#Connector", "resend user profile") }

    /** Logs a failed resend. */
    @JvmField
    val b: Consumer<Throwable> = Consumer { Log.w("Fc#Connector", "resend user profile failed", it) }
}

/** The profile resend's end hooks. */
object e {
    /** Logs the end of a resend. */
    @JvmField
    val b: Action = Action { Log.d("Fc#Connector", "resend user profile ended") }

    /** Logs a finished resend. */
    @JvmField
    val c: Action = Action { Log.d("Fc#Connector", "resend user profile done") }
}

/** Kind 0: sends [connector]'s user profile, whatever the state that let it through. */
class d(@JvmField val connector: FcConnector, @JvmField val kind: Int) : Function<ConnectionState, CompletableSource> {
    override fun apply(t: ConnectionState): CompletableSource = when (kind) {
        0 -> connector.sendUserProfile()
        else -> Completable.error(UnsupportedOperationException("Topstep Fc SDK internals are not part of this build"))
    }
}
