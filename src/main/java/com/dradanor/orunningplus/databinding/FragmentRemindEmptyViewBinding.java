/*
 * Holds four child views of the layout that FragmentRemindBinding exposes as emptyView, storing
 * them in final fields in a fixed order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout fragment_remind_empty_view: one final field per view its users touch.
 */
public abstract class FragmentRemindEmptyViewBinding extends ViewDataBinding {

    public final LinearLayout emptyContainer;

    public final TextView tvEmptyAdd;

    public final TextView tvEmptyHint;

    public final TextView tvEmptyTip;


    /**
     * tvEmptyAdd, tvEmptyHint and tvEmptyTip are all TextView. Swapping two arguments still
     * compiles but points each field at the wrong view.
     */
    public FragmentRemindEmptyViewBinding(DataBindingComponent component, View root, LinearLayout emptyContainer, TextView tvEmptyAdd, TextView tvEmptyHint, TextView tvEmptyTip) {
        super((Object) component, root, 0);
        this.emptyContainer = emptyContainer;
        this.tvEmptyAdd = tvEmptyAdd;
        this.tvEmptyHint = tvEmptyHint;
        this.tvEmptyTip = tvEmptyTip;
    }

}
