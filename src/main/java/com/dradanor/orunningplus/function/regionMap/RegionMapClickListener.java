/*
 * Serves RegionMapActivity in two roles selected by $r8$classId. As an item child click listener
 * it updates which region maps are selected when a card is tapped. Value 1 makes the tapped row
 * the only selection, and any other value toggles only the tapped row. Both then rebuild the
 * activity's regionMapList from the selected items and log their map names. As an
 * ActivityCallback, run posts a RegionMapRunnable to the UI thread, with the runnable's number
 * chosen from this object's value.
 */
package com.dradanor.orunningplus.function.regionMap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.bean.RegionMapInfo;
import com.dradanor.orunningplus.utils.ActivityCallback;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.LogTags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RegionMapClickListener implements ActivityCallback, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The same value steers both methods: 1 means single selection in onItemChildClick and falls
     * into the default branch of run.
     */
    public final int $r8$classId;
    public final RegionMapActivity activity;

    public RegionMapClickListener(RegionMapActivity regionMapActivity, int i) {
        this.$r8$classId = i;
        this.activity = regionMapActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Reused in either branch as the list of selected map names for the log line; it stays
        // null when the adapter or its data is null.
        ArrayList arrayList = null;
        switch (this.$r8$classId) {
            case 1: {
                int defaultValue = RegionMapActivity.DEFAULT_VALUE;
                RegionMapActivity regionMapActivity = this.activity;
                // Taps on any other child view are ignored.
                if (view.getId() == ViewIds.card_region_map_item) {
                    BaseQuickAdapter baseQuickAdapter2 = regionMapActivity.mapAdapter;
                    if (baseQuickAdapter2 != null) {
                        List data = baseQuickAdapter2.getData();
                        if (data != null) {
                            int index = 0;
                            // Example: with three items and position 1, the flags become false,
                            // true, false, so any earlier selection is cleared.
                            for (Object obj : data) {
                                int nextIndex = index + 1;
                                // index only goes negative after more than Integer.MAX_VALUE
                                // items, and then the loop throws instead of wrapping around.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                ((RegionMapInfo) obj).setSelect(index == position);
                                index = nextIndex;
                            }
                        }
                    }
                    RecyclerView.Adapter adapter = regionMapActivity.mapAdapter;
                    if (adapter != null) {
                        // A full refresh is used because any row's flag may have changed, not only
                        // the tapped one.
                        adapter.notifyDataSetChanged();
                    }
                    BaseQuickAdapter baseQuickAdapter3 = regionMapActivity.mapAdapter;
                    List data2;
                    ArrayList arrayList2;
                    // regionMapList is rebuilt from the flags each time, so it matches the adapter
                    // after the tap; a null adapter or null data sets it to null.
                    if (baseQuickAdapter3 != null && (data2 = baseQuickAdapter3.getData()) != null) {
                        arrayList2 = new ArrayList();
                        Iterator it = data2.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((RegionMapInfo) next).isSelect()) {
                                arrayList2.add(next);
                            }
                        }
                    } else {
                        arrayList2 = null;
                    }
                    regionMapActivity.regionMapList = arrayList2;
                    String tag = LogTags.TAG;
                    if (arrayList2 != null) {
                        // The list is sized to the selection; the 10 would only apply if the
                        // argument were not a Collection, and an ArrayList is one.
                        arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(((RegionMapInfo) it2.next()).getMapName());
                        }
                    }
                    // Logs the list of map names, or null when no list was built.
                    com.jieli.component.utils.ComponentUtilsAliases.x("当前选中项: ", arrayList);
                }
                return;
            }
            default: {
                int defaultValue2 = RegionMapActivity.DEFAULT_VALUE;
                RegionMapActivity regionMapActivity2 = this.activity;
                if (view.getId() == ViewIds.card_region_map_item) {
                    BaseQuickAdapter baseQuickAdapter4 = regionMapActivity2.mapAdapter;
                    List data;
                    RegionMapInfo regionMapInfo;
                    if (baseQuickAdapter4 != null && (data = baseQuickAdapter4.getData()) != null) {
                        // A position outside the data makes List.get throw
                        // IndexOutOfBoundsException.
                        regionMapInfo = (RegionMapInfo) data.get(position);
                    } else {
                        regionMapInfo = null;
                    }
                    if (regionMapInfo != null) {
                        // Only this row flips and only this row is redrawn, so earlier selections are
                        // kept.
                        regionMapInfo.setSelect(true ^ regionMapInfo.isSelect());
                        RecyclerView.Adapter adapter2 = regionMapActivity2.mapAdapter;
                        if (adapter2 != null) {
                            adapter2.notifyItemChanged(position);
                        }
                        String tag2 = LogTags.TAG;
                        AppLogger.debug("当前选中项: " + regionMapInfo);
                    }
                    BaseQuickAdapter baseQuickAdapter5 = regionMapActivity2.mapAdapter;
                    List data3;
                    ArrayList arrayList4;
                    // Built the same way as in branch 1, so the list follows the adapter order,
                    // not the order of the taps.
                    if (baseQuickAdapter5 != null && (data3 = baseQuickAdapter5.getData()) != null) {
                        arrayList4 = new ArrayList();
                        Iterator it3 = data3.iterator();
                        while (it3.hasNext()) {
                            Object next2 = it3.next();
                            if (((RegionMapInfo) next2).isSelect()) {
                                arrayList4.add(next2);
                            }
                        }
                    } else {
                        arrayList4 = null;
                    }
                    regionMapActivity2.regionMapList = arrayList4;
                    String tag3 = LogTags.TAG;
                    if (arrayList4 != null) {
                        arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                        Iterator it4 = arrayList4.iterator();
                        while (it4.hasNext()) {
                            arrayList.add(((RegionMapInfo) it4.next()).getMapName());
                        }
                    }
                    com.jieli.component.utils.ComponentUtilsAliases.x("当前选中项: ", arrayList);
                    String tag4 = LogTags.TAG;
                    AppLogger.debug("tv_region_map_local_push ");
                }
                return;
            }
        }
    }

    /**
     * Uses runOnUiThread, so run may be called from any thread; the UI work itself happens in
     * RegionMapRunnable.
     */
    @Override
    public void run() {
        RegionMapActivity activity = this.activity;
        switch (this.$r8$classId) {
            case 0: {
                int defaultValue = RegionMapActivity.DEFAULT_VALUE;
                activity.runOnUiThread(new RegionMapRunnable(activity, 0));
                return;
            }
            case 3: {
                int defaultValue2 = RegionMapActivity.DEFAULT_VALUE;
                activity.runOnUiThread(new RegionMapRunnable(activity, 2));
                return;
            }
            // Every other value posts RegionMapRunnable 4, including 1 and the 4 that
            // RegionMapDialogListener passes with its 15000 ms timer.
            default:
                activity.runOnUiThread(new RegionMapRunnable(activity, 4));
                return;
        }
    }
}
