/*
 * Gathers the views of the osl month layout. Eleven views arrive as constructor arguments; three
 * more views and three included bindings are fetched from the root by id. The aliases
 * bcSleepDayLastSevenMonth and monthPicker are the same objects as barChart and dateSelectView, so
 * each chart and selector is one view reachable by two names.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of layout fragment_sleep_deatail_month_osl: one final field per view.
 */
public abstract class FragmentSleepDeatailMonthOslBinding extends ViewDataBinding {

    public final BarChart barChart;

    public final DateSelectView dateSelectView;

    /**
     * Passed in already bound, whereas analysisLayout, summaryLayout and layoutSleepSummary are
     * built from the root by id.
     */
    public final ItemSleepPresleepOslBinding sleepPresleepOSLBinding;

    public final ItemSleepPresleepStateWakingBinding sleepPresleepStateWakingBinding;

    public final LinearLayout monthStateLayout;

    public final LinearLayout rootLayout;

    public final RelativeLayout presleepStateLayout;

    public final RecyclerView lastSevenMontRv;

    public final ThemeTextView chooseSleepText;

    public final ThemeTextView chooseTimeText;

    public final ThemeTextView presleepStateText;

    /**
     * Unlike lastSevenMontRv, this list is not a constructor argument. It is found in the root
     * during construction and stays null if the layout holds no view with that id.
     */
    public final RecyclerView preSleepStateList;

    public final TextView titleText;

    public final AnalysisLayoutBinding analysisLayout;

    public final SummaryLayoutBinding summaryLayout;

    public final LayoutSleepSummaryBinding layoutSleepSummary;

    /** The chart and month selector under the names the osl month page reads them by. */
    public final BarChart bcSleepDayLastSevenMonth;

    /**
     * The same DateSelectView object as dateSelectView, assigned by reference, so listeners set
     * through either name land on one view.
     */
    public final DateSelectView monthPicker;

    /** The container of the selected bar's marker view, found by id. */
    public final RelativeLayout rlHrDetailsTitle2;

    /**
     * Only eleven views are positional and the rest are resolved inside the body, so callers need
     * not know about them, but the layout must carry their ids.
     */
    public FragmentSleepDeatailMonthOslBinding(DataBindingComponent bindingComponent, View root, BarChart barChart, DateSelectView dateSelectView, ItemSleepPresleepOslBinding sleepPresleepOSLBinding, ItemSleepPresleepStateWakingBinding sleepPresleepStateWakingBinding, LinearLayout monthStateLayout, LinearLayout rootLayout, RelativeLayout presleepStateLayout, RecyclerView lastSevenMontRv, ThemeTextView chooseSleepText, ThemeTextView chooseTimeText, ThemeTextView presleepStateText) {
        super((Object) bindingComponent, root, 0);
        this.barChart = barChart;
        this.dateSelectView = dateSelectView;
        this.sleepPresleepOSLBinding = sleepPresleepOSLBinding;
        this.sleepPresleepStateWakingBinding = sleepPresleepStateWakingBinding;
        this.monthStateLayout = monthStateLayout;
        this.rootLayout = rootLayout;
        this.presleepStateLayout = presleepStateLayout;
        this.lastSevenMontRv = lastSevenMontRv;
        this.chooseSleepText = chooseSleepText;
        this.chooseTimeText = chooseTimeText;
        this.presleepStateText = presleepStateText;
        this.preSleepStateList = root.findViewById(com.dradanor.orunningplus.R.id.pre_sleep_state_list);
        this.titleText = root.findViewById(com.dradanor.orunningplus.R.id.title_text);
        this.analysisLayout = AnalysisLayoutBinding.of(root, com.dradanor.orunningplus.R.id.analysis_layout);
        this.summaryLayout = SummaryLayoutBinding.of(root, com.dradanor.orunningplus.R.id.summary_layout);
        // Each include is built from root with its own id. The order of these lookups does not
        // matter, because none of them reads another field.
        this.layoutSleepSummary = LayoutSleepSummaryBinding.of(root, com.dradanor.orunningplus.R.id.layout_sleep_summary);
        this.bcSleepDayLastSevenMonth = barChart;
        this.monthPicker = dateSelectView;
        // The id looked up is rl_sleep_month_selected_readout rather than one matching the field
        // name, so renaming that id in the layout means changing this line too. The view is cast
        // to RelativeLayout, so a different view type under the id throws ClassCastException.
        this.rlHrDetailsTitle2 = root.findViewById(com.dradanor.orunningplus.R.id.rl_sleep_month_selected_readout);
    }

}
