// Stand-in for Veepoo SDK firmware-check internals that SdkHelper (its OAD kind) starts on a thread; no served package has them under this name.
package task

/** The SDK's background task [kind] for [owner] with request [params]; it needs the vendor's server, which is not part of this build. */
class TaskRunnable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val params: Map<String, String?>) : Runnable {
    override fun run() {
        throw UnsupportedOperationException("Veepoo SDK firmware-check internals are not part of this build")
    }
}
