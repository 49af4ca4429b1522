/*
 * Collects typed references to the views of the week emotion-details layout for the screen code
 * that reads them. Construction follows a fixed order: the base ViewDataBinding receives the
 * component and root, the views given as arguments are stored, and then the rest are resolved
 * under root by resource id. One of those resolved views goes through BindingLookup.find with an
 * explicit class instead of findViewById. All fields are final, so the references cannot change
 * after the constructor returns.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout fragment_emotion_details_week: one final field per view.
 */
public abstract class FragmentEmotionDetailsWeekBinding extends ViewDataBinding {

    /**
     * Set from an argument, as is each field through textView14, with no null check. It is a
     * separate reference from calendarWeekLayout, which has the same type but is found by id, and
     * nothing here makes the two agree.
     */
    public final DateSelectView dateSelectView;

    public final View line1;

    public final View line2;

    public final View line3;

    public final LinearLayout linearLayout;

    /**
     * A second ColumnarChatView is resolved by id into columnarChatView. This one comes from the
     * caller, so whether the two are the same view depends on what is passed.
     */
    public final ColumnarChatView chartView;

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

    // read by the screens under their own names: found in the root by id

    public final DateSelectView calendarWeekLayout;

    public final com.dradanor.orunningplus.view.ColumnarChatView columnarChatView;

    /**
     * Declared as a plain View, so whatever view type carries this id is accepted without a cast
     * failure.
     */
    public final android.view.View headerView;

    /**
     * This is the only field in this class filled through BindingLookup.find, which is given the
     * expected class, RelativeLayout, as its third argument.
     */
    public final android.widget.RelativeLayout rlHrDetailsTitle2;

    /**
     * The TextView fields from here down use the generic findViewById. Each one is null when the
     * id is absent from root's tree, and a view of another type under the id makes construction
     * throw ClassCastException.
     */
    public final android.widget.TextView tvAngryTab;

    public final android.widget.TextView tvAvgValue;

    public final android.widget.TextView tvEmotionTip;

    public final android.widget.TextView tvHappyTab;

    public final android.widget.TextView tvMaxValue;

    public final android.widget.TextView tvMinValue;

    public final android.widget.TextView tvSadTab;

    public final android.widget.TextView tvTodayEmotionFitAngry;

    public final android.widget.TextView tvTodayEmotionHappy;

    public final android.widget.TextView tvTodayEmotionSad;

    public final android.widget.TextView tvTodayEmotionTime;

    public final android.widget.TextView tvTodayEmotionTimeUnit;

    public final android.widget.TextView tvTodayEmotionUnit;

    public final android.widget.TextView tvTotalFitAngry;

    public final android.widget.TextView tvTotalHappy;

    public final android.widget.TextView tvTotalSad;

    public final android.widget.TextView tvTotalUnit;

    public final android.widget.TextView tvValueDate;

    public final android.widget.TextView tvValueRange;

    /**
     * The parameters mirror the first block of fields in order. Because many share a type,
     * swapping two arguments still compiles and binds the wrong views without any error.
     */
    public FragmentEmotionDetailsWeekBinding(DataBindingComponent bindingComponent, View root, DateSelectView dateSelectView, View line1, View line2, View line3, LinearLayout linearLayout, ColumnarChatView chartView, RelativeLayout relativeLayout, ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14) {
        // The 0 is the number of observable local fields the base class tracks, so it sets up no
        // observers for them. The cast hands the component over as a plain Object.
        super((Object) bindingComponent, root, 0);
        this.dateSelectView = dateSelectView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.linearLayout = linearLayout;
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
        // Lookups start only after the base constructor and the argument copies, and every one
        // dereferences root, so a null root fails here with NullPointerException. Each search
        // covers root and all its descendants.
        this.calendarWeekLayout = root.findViewById(com.dradanor.orunningplus.R.id.calendar_week_layout);
        this.columnarChatView = root.findViewById(com.dradanor.orunningplus.R.id.columnar_chat_view);
        this.headerView = root.findViewById(com.dradanor.orunningplus.R.id.header_view);
        // What happens on a missing id here depends on BindingLookup.find, not on findViewById.
        this.rlHrDetailsTitle2 = androidx.databinding.BindingLookup.find(root, com.dradanor.orunningplus.R.id.rl_hr_details_title2, android.widget.RelativeLayout.class);
        this.tvAngryTab = root.findViewById(com.dradanor.orunningplus.R.id.tv_angry_tab);
        this.tvAvgValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_avg_value);
        this.tvEmotionTip = root.findViewById(com.dradanor.orunningplus.R.id.tv_emotion_tip);
        this.tvHappyTab = root.findViewById(com.dradanor.orunningplus.R.id.tv_happy_tab);
        this.tvMaxValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_max_value);
        this.tvMinValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_min_value);
        this.tvSadTab = root.findViewById(com.dradanor.orunningplus.R.id.tv_sad_tab);
        this.tvTodayEmotionFitAngry = root.findViewById(com.dradanor.orunningplus.R.id.tv_today_emotion_fit_angry);
        this.tvTodayEmotionHappy = root.findViewById(com.dradanor.orunningplus.R.id.tv_today_emotion_happy);
        this.tvTodayEmotionSad = root.findViewById(com.dradanor.orunningplus.R.id.tv_today_emotion_sad);
        this.tvTodayEmotionTime = root.findViewById(com.dradanor.orunningplus.R.id.tv_today_emotion_time);
        this.tvTodayEmotionTimeUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_today_emotion_time_unit);
        this.tvTodayEmotionUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_today_emotion_unit);
        this.tvTotalFitAngry = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_fit_angry);
        this.tvTotalHappy = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_happy);
        this.tvTotalSad = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_sad);
        this.tvTotalUnit = root.findViewById(com.dradanor.orunningplus.R.id.tv_total_unit);
        this.tvValueDate = root.findViewById(com.dradanor.orunningplus.R.id.tv_value_date);
        this.tvValueRange = root.findViewById(com.dradanor.orunningplus.R.id.tv_value_range);
    }

}
