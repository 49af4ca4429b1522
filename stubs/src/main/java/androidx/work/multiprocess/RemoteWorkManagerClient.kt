// Stand-in for WorkManager multiprocess internals that SwitchRunnable (action 5) calls; the served work-runtime has no RemoteWorkManagerClient.
package androidx.work.multiprocess

/** The client of a remote WorkManager service in another process. */
class RemoteWorkManagerClient {
    companion object {
        /** Ends the client's idle session with the remote service. */
        @JvmStatic
        fun b(client: RemoteWorkManagerClient): Unit =
            throw UnsupportedOperationException("WorkManager multiprocess internals are not part of this build")
    }
}
