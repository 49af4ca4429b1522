/*
 * Animates a map marker between two points in 16 ms steps, for either Google Maps or HMS Maps.
 * Each run measures the time since startTime on the uptime clock and turns it into a fraction of a
 * 500 ms span through the interpolator. It blends the two points and the two rotations with that
 * fraction, moves and turns the marker, and reposts itself on the handler until the fraction
 * reaches 1. startTime must come from SystemClock.uptimeMillis, because elapsed time is measured
 * on that clock.
 */
package app.listeners;

import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

public final class MarkerMoveTask implements Runnable {

    public final int           mode;

    public final long                 startTime;
    public final LinearInterpolator   interpolator;
    public final Parcelable startPoint;
    public final Parcelable endPoint;
    public final float                       startRotation;
    public final float                       endRotation;
    public final Object marker;
    public final Handler         handler;

    /**
     * mode selects the map library; the points are typed Parcelable and the marker Object so that
     * one class can serve both libraries.
     */
    public MarkerMoveTask(final long startTime, final LinearInterpolator interpolator, final Parcelable startPoint, final Parcelable endPoint, final float startRotation, final float endRotation, final Object marker, final Handler handler, final int mode) {
        this.mode = mode;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.startRotation = startRotation;
        this.endRotation = endRotation;
        this.marker = marker;
        this.handler = handler;
    }

    @Override public final void run() {
        // Mode 0 works on Google LatLng points and a Google Marker. Any other mode works on HMS LatLng
        // points and an HMS Marker. Points and marker must match the mode or the casts throw.
        switch (this.mode) {
            case 0:{
                final long elapsed = SystemClock.uptimeMillis() - this.startTime;
                // With a LinearInterpolator the fraction equals elapsed/500: after 250 ms v is
                // 0.5, so both points and both rotations get equal weight; v weights startPoint
                // and startRotation, and 1 - v weights endPoint and endRotation.
                final float v = interpolator.getInterpolation((float) elapsed / 500);
                final double lng = v * ((LatLng) startPoint).longitude + (1 - v) * ((LatLng) endPoint).longitude;
                final double lat = v * ((LatLng) startPoint).latitude + (1 - v) * ((LatLng) endPoint).latitude;
                final float rotation = v * this.startRotation + (1 - v) * this.endRotation;
                // 更新标记位置，使标记沿着移动轨迹平滑移动
                final com.google.android.gms.maps.model.Marker e = (com.google.android.gms.maps.model.Marker) this.marker;
                e.setPosition(new LatLng(lat, lng));
                // 更新标记朝向
                e.setRotation(rotation);
                // 如果实时位置还没有画完
                if (v < 1.0)
                    // 16ms过后再次执行
                    this.handler.postDelayed(this, 16);
            }break;
            default:{
                final long elapsed = SystemClock.uptimeMillis() - this.startTime;
                // Same blend as mode 0, but with the HMS LatLng type for both points and the new
                // position.
                final float v = interpolator.getInterpolation((float) elapsed / 500);
                final double lng = v * ((com.huawei.hms.maps.model.LatLng) startPoint).longitude + (1 - v) * ((com.huawei.hms.maps.model.LatLng) endPoint).longitude;
                final double lat = v * ((com.huawei.hms.maps.model.LatLng) startPoint).latitude + (1 - v) * ((com.huawei.hms.maps.model.LatLng) endPoint).latitude;
                final float rotation = v * this.startRotation + (1 - v) * this.endRotation;
                // 更新标记位置，使标记沿着移动轨迹平滑移动
                final Marker e = (Marker) this.marker;
                e.setPosition(new com.huawei.hms.maps.model.LatLng(lat, lng));
                // 更新标记朝向
                e.setRotation(rotation);
                // 如果实时位置还没有画完
                if (v < 1.0)
                    // 16ms过后再次执行
                    this.handler.postDelayed(this, 16);
            }
        }

    }
}
