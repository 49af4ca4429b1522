// Stand-in for the Google Maps projection-delegate proxy that MultiCallbackHandler (its map-projection kind) calls; no served package has it under this name.
package projection

import android.os.IBinder
import binder.RemoteStub

/** The remote map projection. */
class ProjectionDelegateStub(remote: IBinder) :
    RemoteStub(remote, "com.google.android.gms.maps.internal.IProjectionDelegate")
