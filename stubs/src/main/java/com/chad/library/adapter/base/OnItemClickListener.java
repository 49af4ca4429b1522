// Stand-in for BaseRecyclerViewAdapterHelper's item click listener as imported from com.chad.library.adapter.base
// (v2 API not served): the same callback as BaseQuickAdapter.OnItemClickListener. Written from its callers.
package com.chad.library.adapter.base;

public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
