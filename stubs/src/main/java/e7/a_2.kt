// Stand-in for Play services location internals: the notifier that hands a location result to a LocationCallback, which schema.MessageHandler (its location kind) implements; no served package has it under this name.
package e7

import com.google.android.gms.location.LocationCallback

interface a_2 {
    fun b(location: LocationCallback)
}
