/*
 * Holds typed references to the twelve views of the limit-start-sport layout: two RecyclerViews,
 * two LinearLayouts, one plain View and seven TextViews. The constructor stores each view in a
 * final field and passes the root to ViewDataBinding.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_limit_start_sport: one final field per view its users touch.
 */
public abstract class FragmentLimitStartSportBinding extends ViewDataBinding {

    /**
     * Typed as plain View, unlike llRoot and llTop, so LinearLayout methods are unavailable here
     * without a cast.
     */
    public final View linStartSport;

    public final LinearLayout llRoot;

    public final LinearLayout llTop;

    public final RecyclerView rvRecord;

    public final RecyclerView rvSportType;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tvCalory;

    public final TextView tvSpeed;

    public final TextView tvTime;

    public final TextView tvTotal;

    public final TextView tvTotalTime;


    public FragmentLimitStartSportBinding(DataBindingComponent component, View root, View linStartSport, LinearLayout llRoot, LinearLayout llTop, RecyclerView rvRecord, RecyclerView rvSportType, TextView tv1, TextView tv2, TextView tvCalory, TextView tvSpeed, TextView tvTime, TextView tvTotal, TextView tvTotalTime) {
        // The zero declares no observable local fields. The cast to Object matches
        // ViewDataBinding's constructor parameter.
        super((Object) component, root, 0);
        this.linStartSport = linStartSport;
        this.llRoot = llRoot;
        this.llTop = llTop;
        this.rvRecord = rvRecord;
        this.rvSportType = rvSportType;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCalory = tvCalory;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvTotal = tvTotal;
        // Once this runs, all twelve fields are fixed, since each is final.
        this.tvTotalTime = tvTotalTime;
    }

}
