// Stand-in for Play services binder-proxy internals that SdkHelper (its auth-token kind) and MultiCallbackHandler (its map-projection kind) call; no served package has them under this name.
package binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** A proxy for the remote service [remote] with interface token [descriptor]. */
open class BinderProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote
}

/** A proxy that writes requests with its interface token and reads replies after the call. */
open class RemoteStub(remote: IBinder, descriptor: String) : BinderProxy(remote, descriptor) {
    /** A request parcel that starts with the interface token. */
    fun obtainRequest(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    /** Runs transaction [code] with [data], recycles [data] and returns the reply, read past its exception header. */
    fun transactAndRead(code: Int, data: Parcel): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        return reply
    }
}
