// Stand-in for JieLi file-browse SDK internals that DispatchTask (kind 2) calls; no served package has them under this name.
package com.jieli.jl_filebrowse

class FileBrowseManager {
    fun a(files: List<*>?, flag: Boolean) {
        throw UnsupportedOperationException("JieLi file-browse internals are not part of this build")
    }
}
