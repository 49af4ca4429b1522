package delegate

import android.content.Context
import com.topstep.melritec.sdk.v2.FcSDK
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Gives every Context the one FcSDK of the application, created on first use. */
class FcSdkDelegate : ReadOnlyProperty<Context, FcSDK> {
    @Volatile
    private var sdk: FcSDK? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): FcSDK =
        sdk ?: synchronized(this) {
            sdk ?: FcSDK(thisRef.applicationContext ?: thisRef).also { sdk = it }
        }
}
