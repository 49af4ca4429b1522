// Stand-in for BaseRecyclerViewAdapterHelper's v2 MultiItemEntity (v2 API not served): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
