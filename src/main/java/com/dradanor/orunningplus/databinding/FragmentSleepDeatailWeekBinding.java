package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_sleep_deatail_week: one final field per view.
 */
public abstract class FragmentSleepDeatailWeekBinding extends ViewDataBinding {

    public final BarChart barChart;

    public final DateSelectView dateSelectView;

    public final ItemSelectSleepStateMoodWeekBinding itemSelectSleepStateMoodWeek;

    public final ItemSleepPresleepBinding itemSleepPresleep;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final RecyclerView recyclerView;

    public final ThemeTextView themeTextView1;

    public final ThemeTextView themeTextView2;

    public final ThemeTextView themeTextView3;

    public final ThemeTextView themeTextView4;

    public final ThemeTextView themeTextView5;

    public final ThemeTextView themeTextView6;

    public final ThemeTextView themeTextView7;

    public final ThemeTextView themeTextView8;

    public final ThemeTextView themeTextView9;

    public final ThemeTextView themeTextView10;

    public final ThemeTextView themeTextView11;

    public final ThemeTextView themeTextView12;

    public final ThemeTextView themeTextView13;

    public final ThemeTextView themeTextView14;

    public final ThemeTextView themeTextView15;

    public FragmentSleepDeatailWeekBinding(DataBindingComponent bindingComponent, View root, BarChart barChart, DateSelectView dateSelectView, ItemSelectSleepStateMoodWeekBinding itemSelectSleepStateMoodWeek, ItemSleepPresleepBinding itemSleepPresleep, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, ThemeTextView themeTextView1, ThemeTextView themeTextView2, ThemeTextView themeTextView3, ThemeTextView themeTextView4, ThemeTextView themeTextView5, ThemeTextView themeTextView6, ThemeTextView themeTextView7, ThemeTextView themeTextView8, ThemeTextView themeTextView9, ThemeTextView themeTextView10, ThemeTextView themeTextView11, ThemeTextView themeTextView12, ThemeTextView themeTextView13, ThemeTextView themeTextView14, ThemeTextView themeTextView15) {
        super((Object) bindingComponent, root, 0);
        this.barChart = barChart;
        this.dateSelectView = dateSelectView;
        this.itemSelectSleepStateMoodWeek = itemSelectSleepStateMoodWeek;
        this.itemSleepPresleep = itemSleepPresleep;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.recyclerView = recyclerView;
        this.themeTextView1 = themeTextView1;
        this.themeTextView2 = themeTextView2;
        this.themeTextView3 = themeTextView3;
        this.themeTextView4 = themeTextView4;
        this.themeTextView5 = themeTextView5;
        this.themeTextView6 = themeTextView6;
        this.themeTextView7 = themeTextView7;
        this.themeTextView8 = themeTextView8;
        this.themeTextView9 = themeTextView9;
        this.themeTextView10 = themeTextView10;
        this.themeTextView11 = themeTextView11;
        this.themeTextView12 = themeTextView12;
        this.themeTextView13 = themeTextView13;
        this.themeTextView14 = themeTextView14;
        this.themeTextView15 = themeTextView15;
    }

}
