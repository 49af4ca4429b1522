package com.google.gson.internal

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * The app's own pull-to-load listener, in the library package the minifier put it under (not part
 * of Gson), picked by [kind]. 28: the watch search list of LimitConnectActivity has nothing more to
 * load, so the load-more state ends at once.
 */
class FinishLoadMoreListener(private val kind: Int) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            28 -> refreshLayout.finishLoadMore()
            else -> throw IllegalArgumentException("FinishLoadMoreListener: no load-more listener for kind $kind")
        }
    }
}
