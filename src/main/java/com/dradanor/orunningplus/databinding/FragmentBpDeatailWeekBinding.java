/*
 * Declares the abstract binding for the bp week detail screen, with one public final reference per
 * exposed view. These are a date selector, a week chart, a card, two RelativeLayouts and many text
 * views. Its single constructor passes the component and root to the superclass with no observed
 * fields. It then stores each view argument in the field of the same name, and all behaviour is
 * left to a subclass.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.AccumulationView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_bp_deatail_week: one final field per view its users touch.
 */
public abstract class FragmentBpDeatailWeekBinding extends ViewDataBinding {

    /**
     * data holds a DateSelectTodayView, not a model object, and it is the first view argument of
     * the constructor.
     */
    public final DateSelectTodayView data;

    /**
     * Every ivWeekChart field is a TextView, and each has a partner of the same stem ending in
     * Behind among the rlWeekChart fields, for example ivWeekChartHegBpBlow and
     * rlWeekChartHegBpBehind.
     */
    public final TextView ivWeekChartHegBpBlow;

    public final TextView ivWeekChartHegDbpBlow;

    public final TextView ivWeekChartHighBpBlow;

    public final TextView ivWeekChartHighDbpBlow;

    public final TextView ivWeekChartHighHrBlow;

    public final TextView ivWeekChartLowDbpBlow;

    public final TextView ivWeekChartLowDbpBlow2;

    /**
     * layoutHR is the CardView. Its casing differs from layoutHrDetailsTitle, so keep the exact
     * spelling when referencing it.
     */
    public final CardView layoutHR;

    public final TextView layoutHrDetailsTitle;

    public final TextView layoutHrDetailsTitle2;

    /**
     * rlContentBg and rlHrDetailsTitle2 are the two RelativeLayout fields; the other rl-prefixed
     * fields are TextView.
     */
    public final RelativeLayout rlContentBg;

    public final TextView rlDetailDataTitle;

    public final TextView rlDetailDataUnit;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView rlWeekChartHegBpBehind;

    public final TextView rlWeekChartHegDbpBehind;

    public final TextView rlWeekChartHighBpBehind;

    public final TextView rlWeekChartHighDbpBehind;

    public final TextView rlWeekChartHighHrBehind;

    public final TextView rlWeekChartLowDbpBehind;

    public final TextView rlWeekChartLowDbpBehind2;

    public final TextView rlWeekChartLowSbpBehind;

    public final TextView rlWeekChartLowSbpBlow;

    public final TextView tvBloodSeparator;

    public final TextView tvDetailTime;

    public final TextView tvDetailTimeUnit;

    public final TextView tvDiastolicBlood;

    public final TextView tvHypotensive;

    /**
     * weekChart is the only AccumulationView, and it comes last in the constructor.
     */
    public final AccumulationView weekChart;


    /**
     * Most arguments are TextView, so the compiler catches a swap only at the few positions typed
     * otherwise. The argument order must match the field list.
     */
    public FragmentBpDeatailWeekBinding(DataBindingComponent component, View root, DateSelectTodayView data, TextView ivWeekChartHegBpBlow, TextView ivWeekChartHegDbpBlow, TextView ivWeekChartHighBpBlow, TextView ivWeekChartHighDbpBlow, TextView ivWeekChartHighHrBlow, TextView ivWeekChartLowDbpBlow, TextView ivWeekChartLowDbpBlow2, CardView layoutHR, TextView layoutHrDetailsTitle, TextView layoutHrDetailsTitle2, RelativeLayout rlContentBg, TextView rlDetailDataTitle, TextView rlDetailDataUnit, RelativeLayout rlHrDetailsTitle2, TextView rlWeekChartHegBpBehind, TextView rlWeekChartHegDbpBehind, TextView rlWeekChartHighBpBehind, TextView rlWeekChartHighDbpBehind, TextView rlWeekChartHighHrBehind, TextView rlWeekChartLowDbpBehind, TextView rlWeekChartLowDbpBehind2, TextView rlWeekChartLowSbpBehind, TextView rlWeekChartLowSbpBlow, TextView tvBloodSeparator, TextView tvDetailTime, TextView tvDetailTimeUnit, TextView tvDiastolicBlood, TextView tvHypotensive, AccumulationView weekChart) {
        // The cast selects the superclass overload that takes the component as Object; 0 declares
        // no locally observed fields.
        super((Object) component, root, 0);
        this.data = data;
        this.ivWeekChartHegBpBlow = ivWeekChartHegBpBlow;
        this.ivWeekChartHegDbpBlow = ivWeekChartHegDbpBlow;
        this.ivWeekChartHighBpBlow = ivWeekChartHighBpBlow;
        this.ivWeekChartHighDbpBlow = ivWeekChartHighDbpBlow;
        this.ivWeekChartHighHrBlow = ivWeekChartHighHrBlow;
        this.ivWeekChartLowDbpBlow = ivWeekChartLowDbpBlow;
        this.ivWeekChartLowDbpBlow2 = ivWeekChartLowDbpBlow2;
        this.layoutHR = layoutHR;
        this.layoutHrDetailsTitle = layoutHrDetailsTitle;
        this.layoutHrDetailsTitle2 = layoutHrDetailsTitle2;
        this.rlContentBg = rlContentBg;
        this.rlDetailDataTitle = rlDetailDataTitle;
        this.rlDetailDataUnit = rlDetailDataUnit;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.rlWeekChartHegBpBehind = rlWeekChartHegBpBehind;
        this.rlWeekChartHegDbpBehind = rlWeekChartHegDbpBehind;
        this.rlWeekChartHighBpBehind = rlWeekChartHighBpBehind;
        this.rlWeekChartHighDbpBehind = rlWeekChartHighDbpBehind;
        this.rlWeekChartHighHrBehind = rlWeekChartHighHrBehind;
        this.rlWeekChartLowDbpBehind = rlWeekChartLowDbpBehind;
        this.rlWeekChartLowDbpBehind2 = rlWeekChartLowDbpBehind2;
        this.rlWeekChartLowSbpBehind = rlWeekChartLowSbpBehind;
        this.rlWeekChartLowSbpBlow = rlWeekChartLowSbpBlow;
        this.tvBloodSeparator = tvBloodSeparator;
        this.tvDetailTime = tvDetailTime;
        this.tvDetailTimeUnit = tvDetailTimeUnit;
        this.tvDiastolicBlood = tvDiastolicBlood;
        this.tvHypotensive = tvHypotensive;
        this.weekChart = weekChart;
    }

}
