/*
 * Holds two sets of final view references. The constructor first stores 22 views it receives: a
 * BarChart, a CardView, a DateSelectView, several layouts and 15 ThemeTextViews. It then resolves
 * 27 more by id inside root with findViewById. A field in the second set is null when its id is
 * absent from the inflated tree. If the view found for an id has an incompatible type, the
 * constructor throws ClassCastException.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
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
 * Binding of layout fragment_distance_deatail_week: one final field per view.
 */
public abstract class FragmentDistanceDeatailWeekBinding extends ViewDataBinding {

    /**
     * Received directly from the caller, not looked up; bcDistanceWeekDetail is a separate
     * BarChart field filled by id, and nothing here ties the two to the same view.
     */
    public final BarChart chart;

    public final CardView cardView;

    /**
     * Comes from the caller; the looked-up weekTimeView has a different type, DateSelectTodayView.
     */
    public final DateSelectView dateSelectView;

    public final View line;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout;

    /**
     * textView1 to textView15 arrive as 15 consecutive ThemeTextView parameters and are stored in
     * the same order, so reordering arguments at a call site silently changes which view each
     * field refers to.
     */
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

    // read by the screens under their own names: found in the root by id

    public final BarChart bcDistanceWeekDetail;

    /**
     * The plain View fields found by id (bottomView, contentView, height, topView,
     * viewHeaderDivider) have no type constraint, so any view with the matching id is accepted.
     */
    public final android.view.View bottomView;

    public final android.view.View contentView;

    public final android.view.View height;

    /**
     * Needs an ImageView or a subclass under iv_distance_icon; any other view type makes the
     * constructor fail with ClassCastException.
     */
    public final android.widget.ImageView ivDistanceIcon;

    /**
     * The three header LinearLayouts are looked up independently, so any one of them can be null
     * while the others are set.
     */
    public final android.widget.LinearLayout llAlternateHeader;

    public final android.widget.LinearLayout llHeaderBackground;

    public final android.widget.LinearLayout llHeaderInfo;

    public final android.widget.LinearLayout rootLayout;

    public final android.view.View topView;

    /**
     * Each TextView field from here down is resolved through findViewById; any TextView subclass,
     * such as a Button, satisfies the cast, and a missing id leaves the field null.
     */
    public final android.widget.TextView tvAverageDistance;

    public final android.widget.TextView tvAverageDistanceAlt;

    public final android.widget.TextView tvAverageDistanceTitle;

    public final android.widget.TextView tvAverageUnit;

    public final android.widget.TextView tvAverageUnitAlt;

    public final android.widget.TextView tvDateTitle;

    public final android.widget.TextView tvLatestDate;

    public final android.widget.TextView tvLatestDistance;

    public final android.widget.TextView tvLatestTitle;

    public final android.widget.TextView tvLatestUnit;

    public final android.widget.TextView tvTotalDistance;

    public final android.widget.TextView tvTotalDistanceAlt;

    public final android.widget.TextView tvTotalDistanceTitle;

    public final android.widget.TextView tvTotalUnit;

    public final android.widget.TextView tvTotalUnitAlt;

    public final android.view.View viewHeaderDivider;

    /**
     * Typed as DateSelectTodayView, so the view under week_time_view must be that class or a
     * subclass.
     */
    public final com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView weekTimeView;

    /**
     * root must not be null, since every by-id lookup calls findViewById on it; the passed views
     * are not checked and may be null.
     */
    public FragmentDistanceDeatailWeekBinding(DataBindingComponent bindingComponent, View root, BarChart chart, CardView cardView, DateSelectView dateSelectView, View line, LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout relativeLayout, ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14, ThemeTextView textView15) {
        // Zero observed local fields are registered, so this binding has no field-change tracking.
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
        // The 27 lookups start only after all passed views are stored; each searches root and its
        // descendants, and a missing id leaves that field null rather than throwing.
        this.bcDistanceWeekDetail = root.findViewById(com.dradanor.orunningplus.R.id.bc_distance_week_detail);
        this.bottomView = root.findViewById(com.dradanor.orunningplus.R.id.bottom_view);
        this.contentView = root.findViewById(com.dradanor.orunningplus.R.id.content_view);
        this.height = root.findViewById(com.dradanor.orunningplus.R.id.height);
        this.ivDistanceIcon = root.findViewById(com.dradanor.orunningplus.R.id.iv_distance_icon);
        this.llAlternateHeader = root.findViewById(com.dradanor.orunningplus.R.id.ll_alternate_header);
        this.llHeaderBackground = root.findViewById(com.dradanor.orunningplus.R.id.ll_header_background);
        this.llHeaderInfo = root.findViewById(com.dradanor.orunningplus.R.id.ll_header_info);
        // rootLayout is declared as a LinearLayout, so a root_layout view of another class fails
        // the implicit cast here.
        this.rootLayout = root.findViewById(com.dradanor.orunningplus.R.id.root_layout);
        this.topView = root.findViewById(com.dradanor.orunningplus.R.id.top_view);
        this.tvAverageDistance = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_distance);
        this.tvAverageDistanceAlt = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_distance_alt);
        this.tvAverageDistanceTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_distance_title);
        this.tvAverageUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_unit);
        this.tvAverageUnitAlt = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_unit_alt);
        this.tvDateTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_date_title);
        this.tvLatestDate = root.findViewById(com.dradanor.orunningplus.R.id.tv_latest_date);
        this.tvLatestDistance = root.findViewById(com.dradanor.orunningplus.R.id.tv_latest_distance);
        this.tvLatestTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_latest_title);
        this.tvLatestUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_latest_unit);
        this.tvTotalDistance = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_distance);
        this.tvTotalDistanceAlt = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_distance_alt);
        this.tvTotalDistanceTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_distance_title);
        this.tvTotalUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_unit);
        this.tvTotalUnitAlt = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_unit_alt);
        this.viewHeaderDivider = root.findViewById(com.dradanor.orunningplus.R.id.view_header_divider);
        // This is the last lookup; a new by-id field must be declared above and assigned here,
        // because final fields are set exactly once in the constructor.
        this.weekTimeView = root.findViewById(com.dradanor.orunningplus.R.id.week_time_view);
    }

}
