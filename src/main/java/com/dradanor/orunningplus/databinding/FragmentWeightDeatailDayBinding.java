/*
 * Abstract binding for the daily weight detail layout that exposes its 22 views as public final
 * fields. The views include a round progress bar, an editable text field, two RelativeLayout
 * containers, many text views, a date selector and a plain divider View. The concrete subclass
 * supplies all of them once through the constructor and handles rebind bookkeeping. Nothing in
 * this class reads or writes view content.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout fragment_weight_deatail_day: one final field per view its users touch.
 */
public abstract class FragmentWeightDeatailDayBinding extends ViewDataBinding {

    public final LevelProgressRoundBar bmiIndicator;

    /**
     * The only editable field here. Its text can change from user input without any binding
     * update, so read it directly when you need the current value.
     */
    public final EditText etLcLabel;

    /**
     * Declared as a TextView rather than a layout, so text calls work on it without a cast.
     */
    public final TextView llWeight;

    public final TextView p;

    public final RelativeLayout rlBmiPop;

    public final RelativeLayout rlWeightPop;

    public final TextView tvBackgroudDate;

    /**
     * A ThemeTextView, unlike the other text fields, which are plain TextView.
     */
    public final ThemeTextView tvBmi;

    public final TextView tvBmiTag;

    public final TextView tvBmiUnit;

    public final TextView tvPop1;

    public final TextView tvPop2;

    public final TextView tvSummaryWeightTag;

    public final TextView tvTargetWeightTag;

    public final TextView tvWeightTag;

    public final TextView tvWeightTarget;

    public final TextView tvWeightValue;

    public final TextView txtDate;

    public final TextView txtValueTag;

    public final TextView txtWeightsubject;

    /**
     * Held as a plain View, so only View methods apply without a cast.
     */
    public final View viewLine;

    /**
     * A DateSelectView, the same selector type the weekly statistics binding uses for
     * timeSelector.
     */
    public final DateSelectView vsEvery10Minute;


    public FragmentWeightDeatailDayBinding(DataBindingComponent component, View root, LevelProgressRoundBar bmiIndicator, EditText etLcLabel, TextView llWeight, TextView p, RelativeLayout rlBmiPop, RelativeLayout rlWeightPop, TextView tvBackgroudDate, ThemeTextView tvBmi, TextView tvBmiTag, TextView tvBmiUnit, TextView tvPop1, TextView tvPop2, TextView tvSummaryWeightTag, TextView tvTargetWeightTag, TextView tvWeightTag, TextView tvWeightTarget, TextView tvWeightValue, TextView txtDate, TextView txtValueTag, TextView txtWeightsubject, View viewLine, DateSelectView vsEvery10Minute) {
        // Zero observed fields means no change listeners are registered. View content is left to
        // code outside the binding.
        super((Object) component, root, 0);
        this.bmiIndicator = bmiIndicator;
        this.etLcLabel = etLcLabel;
        this.llWeight = llWeight;
        this.p = p;
        this.rlBmiPop = rlBmiPop;
        this.rlWeightPop = rlWeightPop;
        this.tvBackgroudDate = tvBackgroudDate;
        this.tvBmi = tvBmi;
        this.tvBmiTag = tvBmiTag;
        this.tvBmiUnit = tvBmiUnit;
        this.tvPop1 = tvPop1;
        this.tvPop2 = tvPop2;
        this.tvSummaryWeightTag = tvSummaryWeightTag;
        this.tvTargetWeightTag = tvTargetWeightTag;
        this.tvWeightTag = tvWeightTag;
        this.tvWeightTarget = tvWeightTarget;
        this.tvWeightValue = tvWeightValue;
        this.txtDate = txtDate;
        this.txtValueTag = txtValueTag;
        this.txtWeightsubject = txtWeightsubject;
        this.viewLine = viewLine;
        this.vsEvery10Minute = vsEvery10Minute;
    }

}
