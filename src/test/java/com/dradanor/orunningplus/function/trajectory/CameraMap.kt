package com.dradanor.orunningplus.function.trajectory

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.lang.reflect.Proxy

/**
 * The map a planning screen gets from Play services (absent here), for tests: its camera stands at [target];
 * every other call of the maps API is accepted and answers nothing (markers and lines are not drawn).
 */
class CameraMap(var target: LatLng) {
    val map = GoogleMap(answer(IGoogleMapDelegate::class.java))

    init {
        BitmapDescriptorFactory.zza(answer(com.google.android.gms.internal.maps.zzi::class.java))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        val r = method.returnType
        when {
            r == CameraPosition::class.java -> CameraPosition(target, 15f, 0f, 0f)
            r.isInterface && r.name.startsWith("com.google.android.gms") -> answer(r)
            r == java.lang.Boolean.TYPE -> false
            r == Integer.TYPE -> 0
            r == java.lang.Float.TYPE -> 0f
            r == java.lang.Long.TYPE -> 0L
            r == java.lang.Double.TYPE -> 0.0
            else -> null
        }
    } as T
}
