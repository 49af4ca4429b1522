// Stand-in for Glide internals (registry set-up) that app.support3.SharedResource (kind 1) calls; no served package has them under this name.
package sg

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

object g {
    /** The registry of [glide]; the served Glide builds it with its modules when it is created. */
    @JvmStatic
    fun j(glide: Glide, modules: List<*>): Registry = glide.registry
}
