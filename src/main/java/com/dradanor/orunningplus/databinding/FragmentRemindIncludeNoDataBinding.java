package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;

/**
 * Binding of layout fragment_remind_include_no_data: one final field per view its users touch.
 */
public abstract class FragmentRemindIncludeNoDataBinding extends ViewDataBinding {

    public final LinearLayout llNoData;


    public FragmentRemindIncludeNoDataBinding(DataBindingComponent component, View root, LinearLayout llNoData) {
        super((Object) component, root, 0);
        this.llNoData = llNoData;
    }

}
