// Stand-in for Play services internals (a binder service proxy, under this minified name) that Dispatcher calls; no served package has it under this name.
package a7

import android.os.IBinder
import android.os.Parcel

/** A proxy to the service behind binder [b]: e2() starts a call's data, f2() sends it one way. */
open class a_2(@JvmField val b: IBinder, @JvmField val descriptor: String) {
    fun e2(): Parcel {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        return data
    }

    fun f2(code: Int, data: Parcel) {
        try {
            b.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
