/*
 * Exposes thirty typed references, fixed at construction, so callers work with the chart, level
 * bar, date selector and text views directly. One reference is the binding of an included toolbar.
 * App-specific view classes keep their own types here, so their methods are reachable without
 * casts, and the base class is told there are 0 observed fields.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar;
import com.dradanor.orunningplus.view.dateView.DateSelectView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dradanor.orunningplus.view.ColumnarChatView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * Binding of layout activity_pai_vitality_index: one final field per view its users touch.
 */
public abstract class ActivityPaiVitalityIndexBinding extends ViewDataBinding {

    public final View backgroundView;

    /**
     * Typed ColumnarChatView rather than View, so callers reach that class's methods without a
     * cast.
     */
    public final ColumnarChatView columnarChart;

    public final TextView countPai;

    public final DateSelectView dateSwitchView;

    public final View divider1;

    public final View divider2;

    /**
     * A child binding, not a View; ActivityPaiVitalityIndexBindingImpl forwards executeBindings,
     * invalidateAll, hasPendingBindings and the lifecycle owner to it when it is not null.
     */
    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivInfo;

    public final TextView leftMin;

    /**
     * Typed LevelProgressRoundBar from the app's view package, giving callers its own API
     * directly.
     */
    public final LevelProgressRoundBar paiLevelView;

    public final View paiRecentCon;

    public final TextView rightTop;

    public final RelativeLayout rlHrDetailsTitle2;

    public final TextView timeHint;

    public final TextView tvDetailTime;

    public final TextView tvDetailValue;

    /**
     * tvMainText1 to tvMainText9 and tvSubText1 to tvSubText3 are plain TextViews held as separate
     * fields; they take slots 17 to 25 and 28 to 30 in the Impl's id map.
     */
    public final TextView tvMainText1;

    public final TextView tvMainText2;

    public final TextView tvMainText3;

    public final TextView tvMainText4;

    public final TextView tvMainText5;

    public final TextView tvMainText6;

    public final TextView tvMainText7;

    public final TextView tvMainText8;

    public final TextView tvMainText9;

    /**
     * The only field of the app's ThemeTextView type; every other text field is a plain TextView.
     */
    public final ThemeTextView tvPaiLevel;

    public final TextView tvPaiValue;

    public final TextView tvSubText1;

    public final TextView tvSubText2;

    public final TextView tvSubText3;


    /**
     * Thirty views arrive in field order. Same-typed runs, such as the nine tvMainText arguments,
     * would still compile if swapped, so callers must keep the order.
     */
    public ActivityPaiVitalityIndexBinding(DataBindingComponent component, View root, View backgroundView, ColumnarChatView columnarChart, TextView countPai, DateSelectView dateSwitchView, View divider1, View divider2, ToolbarCommonBinding includeToolbar, ImageView ivInfo, TextView leftMin, LevelProgressRoundBar paiLevelView, View paiRecentCon, TextView rightTop, RelativeLayout rlHrDetailsTitle2, TextView timeHint, TextView tvDetailTime, TextView tvDetailValue, TextView tvMainText1, TextView tvMainText2, TextView tvMainText3, TextView tvMainText4, TextView tvMainText5, TextView tvMainText6, TextView tvMainText7, TextView tvMainText8, TextView tvMainText9, ThemeTextView tvPaiLevel, TextView tvPaiValue, TextView tvSubText1, TextView tvSubText2, TextView tvSubText3) {
        super((Object) component, root, 0);
        this.backgroundView = backgroundView;
        this.columnarChart = columnarChart;
        this.countPai = countPai;
        this.dateSwitchView = dateSwitchView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.includeToolbar = includeToolbar;
        this.ivInfo = ivInfo;
        this.leftMin = leftMin;
        this.paiLevelView = paiLevelView;
        this.paiRecentCon = paiRecentCon;
        this.rightTop = rightTop;
        this.rlHrDetailsTitle2 = rlHrDetailsTitle2;
        this.timeHint = timeHint;
        this.tvDetailTime = tvDetailTime;
        this.tvDetailValue = tvDetailValue;
        this.tvMainText1 = tvMainText1;
        this.tvMainText2 = tvMainText2;
        this.tvMainText3 = tvMainText3;
        this.tvMainText4 = tvMainText4;
        this.tvMainText5 = tvMainText5;
        this.tvMainText6 = tvMainText6;
        this.tvMainText7 = tvMainText7;
        this.tvMainText8 = tvMainText8;
        this.tvMainText9 = tvMainText9;
        this.tvPaiLevel = tvPaiLevel;
        this.tvPaiValue = tvPaiValue;
        this.tvSubText1 = tvSubText1;
        this.tvSubText2 = tvSubText2;
        this.tvSubText3 = tvSubText3;
    }

}
