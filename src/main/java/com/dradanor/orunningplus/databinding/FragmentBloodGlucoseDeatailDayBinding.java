package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout fragment_blood_glucose_deatail_day: one final field per view.
 */
public abstract class FragmentBloodGlucoseDeatailDayBinding extends ViewDataBinding {

    public final Button button;

    public final DateSelectView view1;

    public final LineChart chart;

    public final LinearLayout layout;

    public final LevelProgressRoundBar bar;

    public final RecyclerView view2;

    public final ThemeTextView view3;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    public final ThemeTextView view6;

    public final ThemeTextView view7;

    public final ThemeTextView view8;

    public final ThemeTextView view9;

    public final ThemeTextView view10;

    public final ThemeTextView view11;

    public final ThemeTextView view12;

    public final ThemeTextView view13;

    public final ThemeTextView view14;

    public final ThemeTextView view15;

    public final ThemeTextView view16;

    public final ThemeTextView view17;

    public final ThemeTextView view18;

    public FragmentBloodGlucoseDeatailDayBinding(DataBindingComponent bindingComponent, View root, Button button, DateSelectView view1, LineChart chart, LinearLayout layout, LevelProgressRoundBar bar, RecyclerView view2, ThemeTextView view3, ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7, ThemeTextView view8, ThemeTextView view9, ThemeTextView view10, ThemeTextView view11, ThemeTextView view12, ThemeTextView view13, ThemeTextView view14, ThemeTextView view15, ThemeTextView view16, ThemeTextView view17, ThemeTextView view18) {
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.view1 = view1;
        this.chart = chart;
        this.layout = layout;
        this.bar = bar;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view17 = view17;
        this.view18 = view18;
    }

}
