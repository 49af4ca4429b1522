// Stand-in for BaseRecyclerViewAdapterHelper's listener.OnItemClickListener (v2 API not served): the same callback as
// BaseQuickAdapter.OnItemClickListener, so it is given to setOnItemClickListener. Written from its callers.
package com.chad.library.adapter.base.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
