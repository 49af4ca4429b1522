// Stand-in for Topstep (melritec, "Fc") watch SDK internals (its OTA manager) that DispatchRunnable (kind 3) calls; no served package has them under this name.
package io.reactivex.rxjava3.internal.operators.completable

/** The SDK's OTA step that DispatchRunnable runs once the OTA transfer completes. */
class b {
    fun a(): Unit = throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")
}
