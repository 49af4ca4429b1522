/*
 * Gives screen code direct, typed references to the views of the month emotion-details layout, so
 * no screen has to search the view tree itself. The constructor works in a fixed order: it hands
 * the component and root to the base ViewDataBinding, stores each view passed as an argument, then
 * looks the remaining views up under root by resource id. Every field is final, so each reference
 * is fixed once construction ends. The class is abstract, so only a subclass can be created.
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
 * Binding of layout fragment_emotion_details_month: one final field per view.
 */
public abstract class FragmentEmotionDetailsMonthBinding extends ViewDataBinding {

    /**
     * This field and each field down to textView14 come straight from a constructor argument. No
     * null check is made, so a null argument stays null here.
     */
    public final DateSelectView dateSelectView;

    public final View line1;

    public final View line2;

    public final View line3;

    public final LinearLayout linearLayout;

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

    public final androidx.constraintlayout.widget.ConstraintLayout clDay;

    public final androidx.constraintlayout.widget.ConstraintLayout clStressStatus;

    /**
     * Typed DateSelectTodayView, unlike the DateSelectView in dateSelectView above. The two are
     * filled on separate paths, one from an argument and one from the id lookup, and nothing in
     * this class ties them to the same view.
     */
    public final com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView dateViewMonth;

    /**
     * Each TextView field from here on is filled by the generic findViewById. It is null when root
     * holds no view with the id, and building the binding throws ClassCastException if the view
     * with that id is not a TextView.
     */
    public final android.widget.TextView tvBadTv;

    public final android.widget.TextView tvBadTvt;

    public final android.widget.TextView tvBest;

    public final android.widget.TextView tvBestTv;

    public final android.widget.TextView tvBestView;

    public final android.widget.TextView tvDistract;

    public final android.widget.TextView tvRecovery;

    public final android.widget.TextView tvRecoveryTv;

    public final android.widget.TextView tvRelax;

    public final android.widget.TextView tvRelaxTv;

    public final android.widget.TextView tvRelaxView;

    public final android.widget.TextView tvResting;

    public final android.widget.TextView tvRestingTv;

    public final android.widget.TextView tvRestingView;

    public final android.widget.TextView tvStressScoreTv;

    public final android.widget.TextView tvStressStatusTv;

    /**
     * Arguments arrive in the same order as the first block of fields, ending with textView1 to
     * textView14. Many of them share a type, so a caller that swaps two of them still compiles but
     * binds the wrong views.
     */
    public FragmentEmotionDetailsMonthBinding(DataBindingComponent bindingComponent, View root, DateSelectView dateSelectView, View line1, View line2, View line3, LinearLayout linearLayout, ColumnarChatView chartView, RelativeLayout relativeLayout, ThemeTextView textView1, ThemeTextView textView2, ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6, ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10, ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14) {
        // The 0 tells the base class how many observable local fields to track, here none, so it
        // sets up no observers for them. The cast passes the component on as a plain Object.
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
        // The lookups run after super and the argument copies, and each one dereferences root, so
        // root must be non-null. Each call searches root and its descendants and takes the first
        // view it finds with the id.
        this.clDay = root.findViewById(com.dradanor.orunningplus.R.id.cl_day);
        this.clStressStatus = root.findViewById(com.dradanor.orunningplus.R.id.cl_stress_status);
        this.dateViewMonth = root.findViewById(com.dradanor.orunningplus.R.id.date_view_month);
        this.tvBadTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_bad_tv);
        this.tvBadTvt = root.findViewById(com.dradanor.orunningplus.R.id.tv_bad_tvt);
        this.tvBest = root.findViewById(com.dradanor.orunningplus.R.id.tv_best);
        this.tvBestTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_best_tv);
        this.tvBestView = root.findViewById(com.dradanor.orunningplus.R.id.tv_best_view);
        this.tvDistract = root.findViewById(com.dradanor.orunningplus.R.id.tv_distract);
        this.tvRecovery = root.findViewById(com.dradanor.orunningplus.R.id.tv_recovery);
        this.tvRecoveryTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_recovery_tv);
        this.tvRelax = root.findViewById(com.dradanor.orunningplus.R.id.tv_relax);
        this.tvRelaxTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_relax_tv);
        this.tvRelaxView = root.findViewById(com.dradanor.orunningplus.R.id.tv_relax_view);
        this.tvResting = root.findViewById(com.dradanor.orunningplus.R.id.tv_resting);
        this.tvRestingTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_resting_tv);
        this.tvRestingView = root.findViewById(com.dradanor.orunningplus.R.id.tv_resting_view);
        this.tvStressScoreTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_score_tv);
        this.tvStressStatusTv = root.findViewById(com.dradanor.orunningplus.R.id.tv_stress_status_tv);
    }

}
