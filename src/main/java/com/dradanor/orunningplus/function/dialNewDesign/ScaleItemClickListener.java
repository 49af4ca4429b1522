/*
 * Click handler that keeps a single selection in a list of ScaleItemDial entries. On a click it
 * clears every selected flag, marks the clicked entry and asks the adapter to redraw the old and
 * new rows. All three kinds run the same selection steps. It works on the list and the adapter
 * given at construction and ignores the adapter passed to onItemClick.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradanor.orunningplus.function.diaChildDesign.DiaChildCustomActivity;

import java.util.ArrayList;

public final class ScaleItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final ArrayList data;
    public final DialScaleAdapter adapter;

    public ScaleItemClickListener(ArrayList items, DialScaleAdapter dialScaleAdapter, int kind) {
        this.kind = kind;
        this.data = items;
        this.adapter = dialScaleAdapter;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View clicked, int position) {
        RecyclerView.Adapter dialScaleAdapter = this.adapter;
        ArrayList items = this.data;
        switch (this.kind) {
            case 0: {
                int size = items.size();
                // previous starts at 0, so row 0 is redrawn even when nothing was selected. If
                // several entries were selected, all are cleared but only the last one's row is
                // notified. For example, with 1 and 3 selected and a click on 5, rows 3 and 5 are
                // notified.
                int previous = 0;
                for (int index = 0; index < size; index++) {
                    ScaleItemDial item = (ScaleItemDial) items.get(index);
                    if (item.selected) {
                        item.selected = false;
                        previous = index;
                    }
                }
                ((ScaleItemDial) items.get(position)).selected = true;
                dialScaleAdapter.notifyItemChanged(previous);
                dialScaleAdapter.notifyItemChanged(position);
                return;
            }
            case 1: {
                int size = items.size();
                int previous = 0;
                for (int index = 0; index < size; index++) {
                    ScaleItemDial item = (ScaleItemDial) items.get(index);
                    if (item.selected) {
                        item.selected = false;
                        previous = index;
                    }
                }
                ((ScaleItemDial) items.get(position)).selected = true;
                dialScaleAdapter.notifyItemChanged(previous);
                dialScaleAdapter.notifyItemChanged(position);
                return;
            }
            default: {
                int initialPosition = DiaChildCustomActivity.INITIAL_POSITION;
                int size = items.size();
                int previous = 0;
                for (int index = 0; index < size; index++) {
                    ScaleItemDial item = (ScaleItemDial) items.get(index);
                    if (item.selected) {
                        item.selected = false;
                        previous = index;
                    }
                }
                ((ScaleItemDial) items.get(position)).selected = true;
                dialScaleAdapter.notifyItemChanged(previous);
                dialScaleAdapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
