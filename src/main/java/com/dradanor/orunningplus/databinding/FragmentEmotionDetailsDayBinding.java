/*
 * Holds final view references in two sets: 29 views passed to the constructor and 36 resolved
 * afterwards inside root. Thirty-five of the resolved ones come from findViewById, which gives
 * null for an absent id and throws ClassCastException when the found view does not fit the field's
 * type. rlHrDetailsTitle2 alone goes through BindingLookup.find with an explicit class. Several
 * types appear in both sets, such as DateSelectView, LevelProgressRoundBar, RelativeLayout and
 * ThemeTextView, but the two sets are filled independently.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout fragment_emotion_details_day: one final field per view.
 */
public abstract class FragmentEmotionDetailsDayBinding extends ViewDataBinding {

    /**
     * Passed in by the caller together with the other 28 constructor views; none of them is
     * checked for null.
     */
    public final Button button;

    /**
     * One of two DateSelectView fields; dateView below is found by id, and nothing in this class
     * makes them the same view.
     */
    public final DateSelectView dateSelectView;

    public final View line1;

    public final View line2;

    public final View line3;

    public final View line4;

    public final LinearLayout linearLayout;

    /**
     * One of two LevelProgressRoundBar fields; the other is emotionLevelLabel, which is found by
     * id.
     */
    public final LevelProgressRoundBar progressBar;

    /**
     * The only ColumnarChatView field, stored as passed.
     */
    public final ColumnarChatView chartView;

    public final RelativeLayout relativeLayout;

    /**
     * textView1 to textView19 arrive as 19 consecutive ThemeTextView parameters; a call that
     * shifts one argument changes which view every later field refers to, without a compile error.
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

    public final ThemeTextView textView16;

    public final ThemeTextView textView17;

    public final ThemeTextView textView18;

    public final ThemeTextView textView19;

    // read by the screens under their own names: found in the root by id

    public final android.widget.TextView breatheRateSingleTv;

    /**
     * clCalendar and clStressStatus need a ConstraintLayout, or a subclass, under their ids.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clCalendar;

    public final androidx.constraintlayout.widget.ConstraintLayout clStressStatus;

    /**
     * Typed as DateSelectView, so a different view class under date_view makes the constructor
     * throw ClassCastException.
     */
    public final DateSelectView dateView;

    /**
     * emotionLevelHint and emotionLevelView are ThemeTextViews found by id, apart from the 19
     * passed ones; the views with those ids must be ThemeTextView or a subclass.
     */
    public final ThemeTextView emotionLevelHint;

    /**
     * Needs a LevelProgressRoundBar under emotion_level_label; a view of any other class there
     * fails the cast.
     */
    public final LevelProgressRoundBar emotionLevelLabel;

    public final ThemeTextView emotionLevelView;

    /**
     * heartRateSingleTextTv and heartRateSingleTv use distinct ids, so one may resolve while the
     * other is null.
     */
    public final android.widget.TextView heartRateSingleTextTv;

    public final android.widget.TextView heartRateSingleTv;

    public final android.widget.TextView hrvSingleValueTv;

    public final android.widget.TextView normalMinutesTv;

    public final android.widget.TextView relaxMinutesTv;

    /**
     * The one field not set by findViewById: it is filled by BindingLookup.find, which is given
     * root, the id and RelativeLayout.class.
     */
    public final android.widget.RelativeLayout rlHrDetailsTitle2;

    public final android.widget.TextView stressMinutesTv;

    /**
     * The TextView fields from here down are independent lookups; each is null when the inflated
     * tree lacks its id, whatever the others return.
     */
    public final android.widget.TextView tvAverageValue;

    public final android.widget.TextView tvCurrentValue;

    public final android.widget.TextView tvDay;

    public final android.widget.TextView tvMaxValue;

    public final android.widget.TextView tvMinValue;

    public final android.widget.TextView tvMonth;

    public final android.widget.TextView tvSelectedRange;

    public final android.widget.TextView tvSelectedTime;

    /**
     * The tvStress fields follow the same rule; for example, tvStressRecovery and
     * tvStressRecoveryTv use two distinct ids, and each can resolve or be null on its own.
     */
    public final android.widget.TextView tvStressBestTv;

    public final android.widget.TextView tvStressHighTimeTv;

    public final android.widget.TextView tvStressIntensity;

    public final android.widget.TextView tvStressLowTimeTv;

    public final android.widget.TextView tvStressMediumTimeTv;

    public final android.widget.TextView tvStressNormal;

    public final android.widget.TextView tvStressRecovery;

    public final android.widget.TextView tvStressRecoveryTv;

    public final android.widget.TextView tvStressRelax;

    public final android.widget.TextView tvStressScoreTv;

    public final android.widget.TextView tvStressStatusTime;

    public final android.widget.TextView tvStressStatusTv;

    public final android.widget.TextView tvStressSystemRecommendTv;

    public final android.widget.TextView tvStressTimeTv;

    /**
     * root must be non-null, because 35 lookups call findViewById on it and the remaining one
     * hands it to BindingLookup.find.
     */
    public FragmentEmotionDetailsDayBinding(DataBindingComponent bindingComponent, View root, Button button, DateSelectView dateSelectView, View line1, View line2, View line3, View line4, LinearLayout linearLayout, LevelProgressRoundBar progressBar, ColumnarChatView chartView, RelativeLayout relativeLayout, ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14, ThemeTextView textView15, ThemeTextView textView16, ThemeTextView textView17, ThemeTextView textView18, ThemeTextView textView19) {
        // Zero observed local fields are registered, so no field-change listeners exist for this
        // binding.
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.dateSelectView = dateSelectView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.chartView = chartView;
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
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        // Lookups run in field declaration order after every passed view is stored; none reads
        // another field, so their order does not affect the results.
        this.breatheRateSingleTv = root.findViewById(com.dradanor.orunningplus.R.id.breathe_rate_single_tv);
        this.clCalendar = root.findViewById(com.dradanor.orunningplus.R.id.cl_calendar);
        this.clStressStatus = root.findViewById(com.dradanor.orunningplus.R.id.cl_stress_status);
        this.dateView = root.findViewById(com.dradanor.orunningplus.R.id.date_view);
        this.emotionLevelHint = root.findViewById(com.dradanor.orunningplus.R.id.emotion_level_hint);
        this.emotionLevelLabel = root.findViewById(com.dradanor.orunningplus.R.id.emotion_level_label);
        this.emotionLevelView = root.findViewById(com.dradanor.orunningplus.R.id.emotion_level_view);
        this.heartRateSingleTextTv = root.findViewById(com.dradanor.orunningplus.R.id.heart_rate_single_text_tv);
        this.heartRateSingleTv = root.findViewById(com.dradanor.orunningplus.R.id.heart_rate_single_tv);
        this.hrvSingleValueTv = root.findViewById(com.dradanor.orunningplus.R.id.hrv_single_value_tv);
        this.normalMinutesTv = root.findViewById(com.dradanor.orunningplus.R.id.normal_minutes_tv);
        this.relaxMinutesTv = root.findViewById(com.dradanor.orunningplus.R.id.relax_minutes_tv);
        // Unlike its neighbours, this call names the expected class explicitly instead of relying
        // on the generic return type of findViewById.
        this.rlHrDetailsTitle2 = androidx.databinding.BindingLookup.find(root, com.dradanor.orunningplus.R.id.rl_hr_details_title2, android.widget.RelativeLayout.class);
        this.stressMinutesTv = root.findViewById(com.dradanor.orunningplus.R.id.stress_minutes_tv);
        this.tvAverageValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_average_value);
        this.tvCurrentValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_current_value);
        this.tvDay = root.findViewById(com.dradanor.orunningplus.R.id.tv_day);
        this.tvMaxValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_max_value);
        this.tvMinValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_min_value);
        this.tvMonth = root.findViewById(com.dradanor.orunningplus.R.id.tv_month);
        this.tvSelectedRange = root.findViewById(com.dradanor.orunningplus.R.id.tv_selected_range);
        this.tvSelectedTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_selected_time);
        this.tvStressBestTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_best_tv);
        this.tvStressHighTimeTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_high_time_tv);
        this.tvStressIntensity = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_intensity);
        this.tvStressLowTimeTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_low_time_tv);
        this.tvStressMediumTimeTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_medium_time_tv);
        this.tvStressNormal = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_normal);
        this.tvStressRecovery = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_recovery);
        this.tvStressRecoveryTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_recovery_tv);
        this.tvStressRelax = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_relax);
        this.tvStressScoreTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_score_tv);
        this.tvStressStatusTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_status_time);
        this.tvStressStatusTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_status_tv);
        this.tvStressSystemRecommendTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_system_recommend_tv);
        // This is the last lookup; a new by-id field must be declared above and assigned here,
        // because final fields are set exactly once in the constructor.
        this.tvStressTimeTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_time_tv);
    }

}
