package delegate

import android.content.Context
import com.dradanor.orunningplus.OSportApplication
import com.topstep.melritec.sdk.v2.FcSDK
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives every Context the one FcSDK of the application, created on first use and handed the app's process
 * lifecycle (its sync runs the morning command only while the app is in front).
 */
class FcSdkDelegate : ReadOnlyProperty<Context, FcSDK> {
    @Volatile
    private var sdk: FcSDK? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): FcSDK =
        sdk ?: synchronized(this) {
            sdk ?: FcSDK(thisRef.applicationContext ?: thisRef).also {
                it.sync.processLifecycle = OSportApplication.processLifecycleManager
                sdk = it
            }
        }
}
