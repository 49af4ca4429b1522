package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;

/**
 * Binding of layout activity_menstruation_int_pregnancy: one final field per view.
 */
public abstract class ActivityMenstruationIntPregnancyBinding extends ViewDataBinding {

    public final ToolbarTextviewBinding include6;

    public final RelativeLayout rlTimeSettingPregnancy;

    public final ThemeTextView tvTimeSettingPregnancy;

    public final ThemeTextView tvTimeSettingPregnancy2;

    public final ThemeTextView tvTimeSettingPregnancy3;

    public final ThemeTextView tvTimeSettingPregnancy4;

    public final ThemeTextView tvTimeSettingPregnancy5;

    public ActivityMenstruationIntPregnancyBinding(DataBindingComponent bindingComponent, View root, ToolbarTextviewBinding include6, RelativeLayout rlTimeSettingPregnancy, ThemeTextView tvTimeSettingPregnancy, ThemeTextView tvTimeSettingPregnancy2, ThemeTextView tvTimeSettingPregnancy3, ThemeTextView tvTimeSettingPregnancy4, ThemeTextView tvTimeSettingPregnancy5) {
        super((Object) bindingComponent, root, 0);
        this.include6 = include6;
        this.rlTimeSettingPregnancy = rlTimeSettingPregnancy;
        this.tvTimeSettingPregnancy = tvTimeSettingPregnancy;
        this.tvTimeSettingPregnancy2 = tvTimeSettingPregnancy2;
        this.tvTimeSettingPregnancy3 = tvTimeSettingPregnancy3;
        this.tvTimeSettingPregnancy4 = tvTimeSettingPregnancy4;
        this.tvTimeSettingPregnancy5 = tvTimeSettingPregnancy5;
    }

}
