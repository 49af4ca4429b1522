/*
 * Holds the four child views of the layout included as includeTip in FragmentRemindBinding: one
 * LinearLayout and three TextViews, each in a final field.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout fragment_remind_include_tip: one final field per view its users touch.
 */
public abstract class FragmentRemindIncludeTipBinding extends ViewDataBinding {

    public final LinearLayout tipLayout;

    public final TextView tvTipContent;

    public final TextView tvTipHint;

    public final TextView tvTipTitle;


    /**
     * tvTipContent, tvTipHint and tvTipTitle share a type. Their order here must match the Impl's
     * call, or the text lands in the wrong view.
     */
    public FragmentRemindIncludeTipBinding(DataBindingComponent component, View root, LinearLayout tipLayout, TextView tvTipContent, TextView tvTipHint, TextView tvTipTitle) {
        super((Object) component, root, 0);
        this.tipLayout = tipLayout;
        this.tvTipContent = tvTipContent;
        this.tvTipHint = tvTipHint;
        this.tvTipTitle = tvTipTitle;
    }

}
