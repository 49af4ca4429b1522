/*
 * Gathers the views of the osl week layout. Eleven views come in as constructor arguments, and
 * four aliases point at three of them or at a view found by id under the names the page reads.
 * Five more views and three included bindings are fetched from the root. The aliases hold the same
 * objects as barChart, dateSelectView and itemSelectSleepStateMoodWeek, so each of those is one
 * view with two field names.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.databinding.BindingLookup;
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
 * Binding of layout fragment_sleep_deatail_week_osl: one final field per view.
 */
public abstract class FragmentSleepDeatailWeekOslBinding extends ViewDataBinding {

    public final BarChart barChart;

    public final DateSelectView dateSelectView;

    /**
     * An included row passed in already bound; layoutSleepStateMood is the same object.
     */
    public final ItemSelectSleepStateMoodWeekBinding itemSelectSleepStateMoodWeek;

    public final ItemSleepPresleepOslBinding itemSleepPresleepOsl;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    public final ThemeTextView themeTextView1;

    public final ThemeTextView themeTextView2;

    public final ThemeTextView themeTextView3;

    // read by the screens under their own names: found in the root by id

    /** The included mood row, under the name SleepMoodWriter reads it by. */
    public final ItemSelectSleepStateMoodWeekBinding layoutSleepStateMood;

    /**
     * Written with the fully qualified name but the same TextView type as the other text fields,
     * so the cast on lookup works the same way.
     */
    public final android.widget.TextView tvDate;

    public final android.widget.TextView tvWeek;

    /**
     * Found by id, independent of the recyclerView argument, so the two fields can refer to
     * different lists.
     */
    public final RecyclerView rvWeekSleep;

    public final TextView tvAverageSleepDuration;

    public final TextView tvTitleDate;

    public final LayoutSleepInfoBinding layoutSleepInfo;

    public final SleepPieLayoutBinding sleepPieLayout;

    public final LayoutWeekDaysBinding layoutWeekDays;

    /** The chart and date selector under the names the osl week page reads them by. */
    public final BarChart bcSleepDayLastSevenWeek;

    /**
     * Same object as dateSelectView, reached by reference, not as a separate selector.
     */
    public final DateSelectView weekDatePicker;

    /** The container of the selected bar's marker view, found by id. */
    public final android.widget.RelativeLayout rlHrDetailsTitle2;

    /**
     * Only the first eleven views are positional. Every later field is derived inside the body, so
     * callers need not supply them, but the layout must contain their ids.
     */
    public FragmentSleepDeatailWeekOslBinding(DataBindingComponent bindingComponent, View root, BarChart barChart, DateSelectView dateSelectView, ItemSelectSleepStateMoodWeekBinding itemSelectSleepStateMoodWeek, ItemSleepPresleepOslBinding itemSleepPresleepOsl, LinearLayout linearLayout1, LinearLayout linearLayout2, RecyclerView recyclerView, RelativeLayout relativeLayout, ThemeTextView themeTextView1, ThemeTextView themeTextView2, ThemeTextView themeTextView3) {
        super((Object) bindingComponent, root, 0);
        this.barChart = barChart;
        this.dateSelectView = dateSelectView;
        this.itemSelectSleepStateMoodWeek = itemSelectSleepStateMoodWeek;
        this.itemSleepPresleepOsl = itemSleepPresleepOsl;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.themeTextView1 = themeTextView1;
        this.themeTextView2 = themeTextView2;
        this.themeTextView3 = themeTextView3;
        // The aliases copy the references from the parameters, so their order relative to the
        // field stores above makes no difference.
        this.layoutSleepStateMood = itemSelectSleepStateMoodWeek;
        this.bcSleepDayLastSevenWeek = barChart;
        this.weekDatePicker = dateSelectView;
        // The id used is rl_sleep_selected_readout, not one matching the field name. A missing id
        // leaves the field null, and a non-RelativeLayout under that id throws ClassCastException.
        this.rlHrDetailsTitle2 = root.findViewById(com.dradanor.orunningplus.R.id.rl_sleep_selected_readout);
        // Each lookup searches root and its descendants and returns null for an absent id. If
        // several views share an id, only one of them is returned.
        this.tvDate = root.findViewById(com.dradanor.orunningplus.R.id.tv_date);
        this.tvWeek = root.findViewById(com.dradanor.orunningplus.R.id.tv_week);
        this.rvWeekSleep = root.findViewById(com.dradanor.orunningplus.R.id.rv_week_sleep);
        this.tvAverageSleepDuration = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_sleep_duration);
        this.tvTitleDate = root.findViewById(com.dradanor.orunningplus.R.id.tv_title_date);
        // The three included bindings are built from root with their own ids and read no other
        // field, so they can be reordered freely.
        this.layoutSleepInfo = LayoutSleepInfoBinding.of(root, com.dradanor.orunningplus.R.id.layout_sleep_info);
        this.sleepPieLayout = SleepPieLayoutBinding.of(root, com.dradanor.orunningplus.R.id.sleep_pie_layout);
        this.layoutWeekDays = LayoutWeekDaysBinding.of(root, com.dradanor.orunningplus.R.id.layout_week_days);
    }

}
