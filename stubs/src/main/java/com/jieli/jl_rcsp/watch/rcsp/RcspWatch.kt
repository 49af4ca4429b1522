// Stand-in for JieLi RCSP watch SDK internals that DispatchTask (kind 3) calls; no served package has them under this name.
package com.jieli.jl_rcsp.watch.rcsp

class RcspWatch {
    fun a(path: String?, flag: Boolean) {
        throw UnsupportedOperationException("JieLi RCSP watch internals are not part of this build")
    }
}
