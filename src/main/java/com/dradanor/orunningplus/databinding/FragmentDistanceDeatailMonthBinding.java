package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_distance_deatail_month: one final field per view.
 */
public abstract class FragmentDistanceDeatailMonthBinding extends ViewDataBinding {

    public final BarChart chart;

    public final CardView cardView;

    public final DateSelectView dateSelectView;

    public final View line;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout;

    public final ThemeTextView textView1;

    public final ThemeTextView textView2;

    public final ThemeTextView textView3;

    public final ThemeTextView textView4;

    public final ThemeTextView textView5;

    public final ThemeTextView textView6;

    public final ThemeTextView textView7;

    public final ThemeTextView textView8;

    public final ThemeTextView textView9;

    public final ThemeTextView textView10;

    public final ThemeTextView textView11;

    public final ThemeTextView textView12;

    public final ThemeTextView textView13;

    public final ThemeTextView textView14;

    public final ThemeTextView textView15;

    public FragmentDistanceDeatailMonthBinding(DataBindingComponent bindingComponent, View root, BarChart chart, CardView cardView, DateSelectView dateSelectView, View line, LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout relativeLayout, ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14, ThemeTextView textView15) {
        super((Object) bindingComponent, root, 0);
        this.chart = chart;
        this.cardView = cardView;
        this.dateSelectView = dateSelectView;
        this.line = line;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
    }

}
