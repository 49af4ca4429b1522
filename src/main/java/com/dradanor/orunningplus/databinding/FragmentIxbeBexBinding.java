/*
 * Keeps typed references to seventeen views of one layout so callers reach each view through a
 * field instead of a lookup. A subclass constructor hands over the root and every view in a fixed
 * order, and this constructor stores each in the field of the same name. The fields never change
 * after that. ViewDataBinding, the base class, supplies the binding lifecycle that the subclass
 * drives.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.limitDetailView.PunctateChartView;

/**
 * Binding of layout fragment_limit_sport: one final field per view its users touch.
 */
public abstract class FragmentIxbeBexBinding extends ViewDataBinding {

    /**
     * Final and set only from the matching constructor argument, as every view field here is, so
     * callers may keep the reference; a null argument stays null.
     */
    public final ImageView backButton;

    public final ImageView ivAdd;

    public final ImageView ivStatistics;

    public final LinearLayout llNoSport;

    public final LinearLayout llStatistics;

    public final RecyclerView rvMonth;

    public final RecyclerView rvToolbar;

    public final DateSelectView sportHistoryBar;

    public final LinearLayout tabLayout;

    public final TextView tvLimitHasSportCount;

    public final TextView tvLimitHasSportCountTitle;

    public final TextView tvLimitKcal;

    public final TextView tvLimitKcalTitle;

    public final TextView tvLimitTotalTime;

    public final TextView tvLimitTotalTimeTitle;

    public final TextView tvSportType;

    public final TextView tvTitle;


    /**
     * Many parameters share a type, so two swapped arguments would still compile but fill the
     * wrong fields; the caller must pass views in exactly this order.
     */
    public FragmentIxbeBexBinding(DataBindingComponent component, View root, ImageView backButton, ImageView ivAdd, ImageView ivStatistics, LinearLayout llNoSport, LinearLayout llStatistics, RecyclerView rvMonth, RecyclerView rvToolbar, DateSelectView sportHistoryBar, LinearLayout tabLayout, TextView tvLimitHasSportCount, TextView tvLimitHasSportCountTitle, TextView tvLimitKcal, TextView tvLimitKcalTitle, TextView tvLimitTotalTime, TextView tvLimitTotalTimeTitle, TextView tvSportType, TextView tvTitle) {
        // A local field count of 0 means the base class tracks no observable fields, and the cast
        // binds the call to the super constructor taking a plain Object.
        super((Object) component, root, 0);
        this.backButton = backButton;
        this.ivAdd = ivAdd;
        this.ivStatistics = ivStatistics;
        this.llNoSport = llNoSport;
        this.llStatistics = llStatistics;
        this.rvMonth = rvMonth;
        this.rvToolbar = rvToolbar;
        this.sportHistoryBar = sportHistoryBar;
        this.tabLayout = tabLayout;
        this.tvLimitHasSportCount = tvLimitHasSportCount;
        this.tvLimitHasSportCountTitle = tvLimitHasSportCountTitle;
        this.tvLimitKcal = tvLimitKcal;
        this.tvLimitKcalTitle = tvLimitKcalTitle;
        this.tvLimitTotalTime = tvLimitTotalTime;
        this.tvLimitTotalTimeTitle = tvLimitTotalTimeTitle;
        this.tvSportType = tvSportType;
        this.tvTitle = tvTitle;
    }

}
