// Stand-in for Glide request-manager internals that DeviceSyncHelper (kind 28) uses; no served package has them under these names.
package app.parcel

import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/** The request managers below a fragment manager; none are tracked here. */
class RequestTreeNode(@JvmField val owner: Any?, @JvmField val manager: FragmentManager) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> = emptySet()
}

/** Makes request managers. */
interface RequestManagerFactory
