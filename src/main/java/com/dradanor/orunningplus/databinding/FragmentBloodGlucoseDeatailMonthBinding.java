/*
 * Holds the views of the monthly blood-glucose detail layout in two groups. Fourteen arrive
 * through the constructor: a BarChart, a Button, a DateSelectView, a LinearLayout and ten
 * ThemeTextView. Fourteen more are found under the root by id. These include another BarChart
 * field, bcBloodGlucoseMonthDetail, another DateSelectView, monthSolar, and the min, max, average
 * and range text views. Nothing is observed or rebound, so all fields are fixed once construction
 * ends.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_blood_glucose_deatail_month: one final field per view.
 */
public abstract class FragmentBloodGlucoseDeatailMonthBinding extends ViewDataBinding {

    public final BarChart chart;

    public final Button button;

    public final DateSelectView view1;

    public final LinearLayout layout;

    public final ThemeTextView view2;

    public final ThemeTextView view3;

    public final ThemeTextView view4;

    public final ThemeTextView view5;

    public final ThemeTextView view6;

    public final ThemeTextView view7;

    public final ThemeTextView view8;

    public final ThemeTextView view9;

    public final ThemeTextView view10;

    public final ThemeTextView view11;

    // read by the screens under their own names: found in the root by id

    public final com.github.mikephil.charting.charts.BarChart bcBloodGlucoseMonthDetail;

    /**
     * imAiReport and imShare are typed as plain View, so the lookup succeeds whatever widget class
     * carries the id. A caller that needs methods of a narrower class must cast.
     */
    public final android.view.View imAiReport;

    public final android.view.View imShare;

    public final DateSelectView monthSolar;

    public final android.widget.TextView textView2;

    public final android.widget.TextView textView7;

    public final android.widget.TextView tvAvg;

    public final android.widget.TextView tvAvgText;

    public final android.widget.TextView tvMax;

    public final android.widget.TextView tvMaxText;

    public final android.widget.TextView tvMin;

    public final android.widget.TextView tvMinText;

    public final android.widget.TextView tvRangeValue;

    public final android.view.View viewColor;

    /**
     * The passed group is stored first and the found group second, and neither is derived from the
     * other. So chart and bcBloodGlucoseMonthDetail are the same object only if the caller passes
     * the view that carries bc_blood_glucose_month_detail. The same holds for view1 and
     * monthSolar.
     */
    public FragmentBloodGlucoseDeatailMonthBinding(DataBindingComponent bindingComponent, View root, BarChart chart, Button button, DateSelectView view1, LinearLayout layout, ThemeTextView view2, ThemeTextView view3, ThemeTextView view4, ThemeTextView view5, ThemeTextView view6, ThemeTextView view7, ThemeTextView view8, ThemeTextView view9, ThemeTextView view10, ThemeTextView view11) {
        // Zero local fields, so no object is observed. The Object cast picks the matching super
        // constructor.
        super((Object) bindingComponent, root, 0);
        this.chart = chart;
        this.button = button;
        this.view1 = view1;
        this.layout = layout;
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
        // Each call searches the subtree of root and returns null for an absent id. The result is
        // cast to the field's type at assignment, so an id carried by an unrelated widget class
        // throws ClassCastException during construction.
        this.bcBloodGlucoseMonthDetail = root.findViewById(com.dradanor.orunningplus.R.id.bc_blood_glucose_month_detail);
        this.imAiReport = root.findViewById(com.dradanor.orunningplus.R.id.im_ai_report);
        this.imShare = root.findViewById(com.dradanor.orunningplus.R.id.im_share);
        this.monthSolar = root.findViewById(com.dradanor.orunningplus.R.id.month_solar);
        this.textView2 = root.findViewById(com.dradanor.orunningplus.R.id.text_view2);
        this.textView7 = root.findViewById(com.dradanor.orunningplus.R.id.text_view7);
        this.tvAvg = root.findViewById(com.dradanor.orunningplus.R.id.tv_avg);
        this.tvAvgText = root.findViewById(com.dradanor.orunningplus.R.id.tv_avg_text);
        this.tvMax = root.findViewById(com.dradanor.orunningplus.R.id.tv_max);
        this.tvMaxText = root.findViewById(com.dradanor.orunningplus.R.id.tv_max_text);
        this.tvMin = root.findViewById(com.dradanor.orunningplus.R.id.tv_min);
        this.tvMinText = root.findViewById(com.dradanor.orunningplus.R.id.tv_min_text);
        this.tvRangeValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_range_value);
        this.viewColor = root.findViewById(com.dradanor.orunningplus.R.id.view_color);
    }

}
