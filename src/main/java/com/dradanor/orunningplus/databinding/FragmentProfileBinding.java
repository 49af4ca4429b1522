package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.RulerView;

/**
 * Binding of layout fragment_profile: one final field per view its users touch.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    public final LinearLayout llRule1;

    public final LinearLayout llRule2;

    public final TextView rlTop;

    public final RulerView rvHeight;

    public final RulerView rvMaxWeight;

    public final RulerView rvTargetWeight;

    public final RulerView rvWeight;

    public final TextView tvHeight;

    public final TextView tvMaxWeight;

    public final TextView tvNext;

    public final TextView tvStart;

    public final TextView tvTargetWeight;

    public final TextView tvWeight;

    public final TextView utsSkinRlTitle;

    public final View viewTop;

    public final View vwStart;


    public FragmentProfileBinding(DataBindingComponent component, View root, LinearLayout llRule1, LinearLayout llRule2, TextView rlTop, RulerView rvHeight, RulerView rvMaxWeight, RulerView rvTargetWeight, RulerView rvWeight, TextView tvHeight, TextView tvMaxWeight, TextView tvNext, TextView tvStart, TextView tvTargetWeight, TextView tvWeight, TextView utsSkinRlTitle, View viewTop, View vwStart) {
        super((Object) component, root, 0);
        this.llRule1 = llRule1;
        this.llRule2 = llRule2;
        this.rlTop = rlTop;
        this.rvHeight = rvHeight;
        this.rvMaxWeight = rvMaxWeight;
        this.rvTargetWeight = rvTargetWeight;
        this.rvWeight = rvWeight;
        this.tvHeight = tvHeight;
        this.tvMaxWeight = tvMaxWeight;
        this.tvNext = tvNext;
        this.tvStart = tvStart;
        this.tvTargetWeight = tvTargetWeight;
        this.tvWeight = tvWeight;
        this.utsSkinRlTitle = utsSkinRlTitle;
        this.viewTop = viewTop;
        this.vwStart = vwStart;
    }

}
