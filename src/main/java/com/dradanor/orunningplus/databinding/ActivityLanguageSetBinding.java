/*
 * Holds the views of one layout as final fields set once from views passed in by the caller,
 * including a nested toolbar binding and the RecyclerView rvLanguage.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_language_set: one final field per view its users touch.
 */
public abstract class ActivityLanguageSetBinding extends ViewDataBinding {

    public final View fmBack;

    public final ToolbarCommonBinding includeToolbar;

    public final RelativeLayout rlMainBody;

    /**
     * Neither this class nor the Impl sets an adapter or layout manager, so callers supply them
     * before the list shows anything.
     */
    public final RecyclerView rvLanguage;

    public final TextView tvHint;

    public final TextView tvLanguageHint;


    public ActivityLanguageSetBinding(DataBindingComponent component, View root, View fmBack, ToolbarCommonBinding includeToolbar, RelativeLayout rlMainBody, RecyclerView rvLanguage, TextView tvHint, TextView tvLanguageHint) {
        // The 0 registers no observed fields; the argument order matches slots 1 to 6 in the
        // Impl's viewIds.
        super((Object) component, root, 0);
        this.fmBack = fmBack;
        this.includeToolbar = includeToolbar;
        this.rlMainBody = rlMainBody;
        this.rvLanguage = rvLanguage;
        this.tvHint = tvHint;
        this.tvLanguageHint = tvLanguageHint;
    }

}
