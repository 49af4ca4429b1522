// Stand-in for Play services location internals (the fused location client, its service proxy, listener and parcel helpers, under these minified names) that Dispatcher calls; no served package has them under these names.
package com.google.android.gms.internal.location

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.TaskCompletionSource

/** The location client; there is no Play services location service in this build. */
open class i {
    /** Whether the service offers [feature]. */
    open fun y(feature: Any): Boolean = false

    /** The connected service. */
    open fun p(): Any = throw UnsupportedOperationException("Play services location internals are not part of this build")
}

/** The location service's proxy. */
class s_2(binder: IBinder) : a7.a_2(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService")

/** A listener binder of kind [kind] that completes [task]. */
class e(@JvmField val kind: Int, @JvmField val task: TaskCompletionSource<Any?>) : Binder()

/** A callback request: [type], and the listener [listener] it answers. */
class zzee(
    @JvmField val type: Int,
    @JvmField val request: Any?,
    @JvmField val listener: IBinder?,
    @JvmField val pendingIntent: Any?,
    @JvmField val tag: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeStrongBinder(listener)
        dest.writeString(tag)
    }
}

/** Parcel helpers. */
object b {
    /** Writes [value] to [data], with a presence marker first (0 for none). */
    @JvmStatic
    fun b(data: Parcel, value: Parcelable?) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }

    /** Reads a value [creator] makes from [reply]; null when the marker says none. */
    @JvmStatic
    fun a(reply: Parcel, creator: Parcelable.Creator<*>): Any? =
        if (reply.readInt() == 0) null else creator.createFromParcel(reply)
}
