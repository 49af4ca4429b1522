package com.dradanor.orunningplus.function.trajectory

import android.graphics.Bitmap
import android.graphics.Point
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzbw
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.Proxy

/**
 * The map a planning screen gets from Play services (absent here), for tests: its camera stands at [target];
 * a snapshot is a plain image; camera moves and every other call of the maps API is accepted and answers nothing (markers
 * and lines are not drawn; the points of each line added are kept in [lines]).
 */
class CameraMap(var target: LatLng) {
    /** The points of each line the screen added to the map, in the order added. */
    val lines = ArrayList<List<LatLng>>()
    val map = GoogleMap(answer(IGoogleMapDelegate::class.java))

    /** Degrees of latitude and longitude one screen pixel spans (0: every screen point stands at the target). */
    var degreesPerPixel = 0.0
    private var idle: zzp? = null

    /** The user drags the map to [to]: the camera comes to rest there and the screen's camera-idle listener hears it. */
    fun moveTo(to: LatLng) {
        target = to
        idle?.zzb()
    }

    init {
        BitmapDescriptorFactory.zza(answer(com.google.android.gms.internal.maps.zzi::class.java))
        CameraUpdateFactory.zza(answer(ICameraUpdateFactoryDelegate::class.java))
    }

    /** Takes the marker-icon and camera-move factories back out, so that later tests find Play services absent again. */
    fun close() = listOf(BitmapDescriptorFactory::class.java, CameraUpdateFactory::class.java).forEach {
        it.getDeclaredField("zza").run { isAccessible = true; set(null, null) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val r = method.returnType
        when {
            // A snapshot of the map: a plain phone-screen image.
            method.name == "snapshot" -> (args[0] as zzbw).zzb(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
            method.name == "setOnCameraIdleListener" -> { idle = args[0] as zzp?; null }
            method.name == "addPolyline" -> { lines.add(ArrayList((args[0] as PolylineOptions).points)); answer(r) }
            // A screen point stands degreesPerPixel per pixel from the target, which is at the centre of a phone screen.
            method.name == "fromScreenLocation" -> (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point).let {
                LatLng(target.latitude - (it.y - 960) * degreesPerPixel, target.longitude + (it.x - 540) * degreesPerPixel)
            }
            r == CameraPosition::class.java -> CameraPosition(target, 15f, 0f, 0f)
            // The projection: the camera's target is the centre of a phone screen.
            r == IObjectWrapper::class.java -> ObjectWrapper.wrap(Point(540, 960))
            r == LatLng::class.java -> target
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
