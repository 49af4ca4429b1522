// Stand-in for Google Maps parcel helpers that MultiCallbackHandler (its map-projection kind) calls under this minified name; the served maps package has no such class.
package com.google.android.gms.internal.maps

import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

object s_2 {
    /** Writes [value]'s binder (or null) to [parcel]. */
    @JvmStatic
    fun d(parcel: Parcel, value: IInterface?) {
        parcel.writeStrongBinder(value?.asBinder())
    }

    /** Reads a value with [creator] from [parcel]. */
    @JvmStatic
    fun a(parcel: Parcel, creator: Parcelable.Creator<*>): Any? = creator.createFromParcel(parcel)
}
