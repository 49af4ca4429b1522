package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.ManualHeartRateView;
import com.dradanor.orunningplus.view.progress.LevelProgressBar;
import com.dradanor.orunningplus.view.progress.ProgressCircle;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_manual_detection: one final field per view.
 */
public abstract class ActivityBelriDexBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final ImageView ivShare;

    public final ImageView ivArrowConnNovel;

    public final ImageView ivManualIcon;

    public final LinearLayout llManualChart;

    public final LinearLayout llManualBt;

    public final LevelProgressBar lpbManual;

    public final ManualHeartRateView radarLineIv;

    public final ProgressCircle pcManual;

    public final ImageView ivLevel;

    public final RelativeLayout rlManualOperationUser;

    public final LinearLayout llManualHint;

    public final RelativeLayout rlManualOperation;

    public final ToolbarTextView toolbarTitle;

    public final ThemeTextView tvManualOperationUser;

    public final ThemeTextView tvManualOperationUserHeight;

    public final ThemeTextView tvManualOperationUserWeight;

    public final ThemeTextView tvManualOperationTitle;

    public final ThemeTextView tvManualOperationValue;

    public final ThemeTextView tvManualOperation;

    public final ThemeTextView tvManualCurrent;

    public final ThemeTextView tvManualCurrentValue;

    public final ThemeTextView tvManualLevel;

    public final ThemeTextView tvManualHint;

    public ActivityBelriDexBinding(DataBindingComponent component, View root, ImageView ivBack, ImageView ivShare, ImageView ivArrowConnNovel, ImageView ivManualIcon, LinearLayout llManualChart, LinearLayout llManualBt, LevelProgressBar lpbManual, ManualHeartRateView radarLineIv, ProgressCircle pcManual, ImageView ivLevel, RelativeLayout rlManualOperationUser, LinearLayout llManualHint, RelativeLayout rlManualOperation, ToolbarTextView toolbarTitle, ThemeTextView tvManualOperationUser, ThemeTextView tvManualOperationUserHeight, ThemeTextView tvManualOperationUserWeight, ThemeTextView tvManualOperationTitle, ThemeTextView tvManualOperationValue, ThemeTextView tvManualOperation, ThemeTextView tvManualCurrent, ThemeTextView tvManualCurrentValue, ThemeTextView tvManualLevel, ThemeTextView tvManualHint) {
        super((Object) component, root, 0);
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivArrowConnNovel = ivArrowConnNovel;
        this.ivManualIcon = ivManualIcon;
        this.llManualChart = llManualChart;
        this.llManualBt = llManualBt;
        this.lpbManual = lpbManual;
        this.radarLineIv = radarLineIv;
        this.pcManual = pcManual;
        this.ivLevel = ivLevel;
        this.rlManualOperationUser = rlManualOperationUser;
        this.llManualHint = llManualHint;
        this.rlManualOperation = rlManualOperation;
        this.toolbarTitle = toolbarTitle;
        this.tvManualOperationUser = tvManualOperationUser;
        this.tvManualOperationUserHeight = tvManualOperationUserHeight;
        this.tvManualOperationUserWeight = tvManualOperationUserWeight;
        this.tvManualOperationTitle = tvManualOperationTitle;
        this.tvManualOperationValue = tvManualOperationValue;
        this.tvManualOperation = tvManualOperation;
        this.tvManualCurrent = tvManualCurrent;
        this.tvManualCurrentValue = tvManualCurrentValue;
        this.tvManualLevel = tvManualLevel;
        this.tvManualHint = tvManualHint;
    }

}
