package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

/**
 * Binding of layout activity_menstruation_introduced: one final field per view.
 */
public abstract class ActivityMenstruationIntroducedBinding extends ViewDataBinding {

    public final ImageView ivMenstrualCycleSettingIntroducedBack;

    public final RelativeLayout rlTimeSettingIntroduced;

    public final RelativeLayout rlTimeSettingIntroduced2;

    public final ToolbarTextView toolbarSettingIntroducedTitle;

    public final ThemeTextView tvTimeSettingIntroduced;

    public final ThemeTextView tvTimeSettingIntroduced2;

    public ActivityMenstruationIntroducedBinding(DataBindingComponent component, View root, ImageView ivMenstrualCycleSettingIntroducedBack, RelativeLayout rlTimeSettingIntroduced, RelativeLayout rlTimeSettingIntroduced2, ToolbarTextView toolbarSettingIntroducedTitle, ThemeTextView tvTimeSettingIntroduced, ThemeTextView tvTimeSettingIntroduced2) {
        super((Object) component, root, 0);
        this.ivMenstrualCycleSettingIntroducedBack = ivMenstrualCycleSettingIntroducedBack;
        this.rlTimeSettingIntroduced = rlTimeSettingIntroduced;
        this.rlTimeSettingIntroduced2 = rlTimeSettingIntroduced2;
        this.toolbarSettingIntroducedTitle = toolbarSettingIntroducedTitle;
        this.tvTimeSettingIntroduced = tvTimeSettingIntroduced;
        this.tvTimeSettingIntroduced2 = tvTimeSettingIntroduced2;
    }

}
