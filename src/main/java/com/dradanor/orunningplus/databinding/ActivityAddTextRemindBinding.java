/*
 * Exposes the views of layout activity_add_text_remind as public final fields, each set once in
 * the constructor; ActivityAddTextRemindBindingImpl adds the rebind logic. Compared with
 * activity_add_remind, this layout adds an EditText, a seventh type image (layoutTypeCustom) and
 * two LinearLayout containers.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_add_text_remind: one final field per view its users touch.
 */
public abstract class ActivityAddTextRemindBinding extends ViewDataBinding {

    public final LinearLayout bottomContainer;

    /**
     * The only EditText among the fields, so it is the one editable view this binding exposes.
     */
    public final EditText etContent;

    /**
     * A nested binding rather than a View; the subclass passes invalidate, rebind and lifecycle
     * calls through to it.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * A TextView, although its id has the layout_ prefix shared with the ImageViews below.
     */
    public final TextView layoutTvRepeat;

    /**
     * layoutTypeCustom to layoutTypeWakeup are seven ImageViews whose ids share the prefix
     * layout_type_.
     */
    public final ImageView layoutTypeCustom;

    public final ImageView layoutTypeEat;

    public final ImageView layoutTypeMedicine;

    public final ImageView layoutTypeMeeting;

    public final ImageView layoutTypeSleep;

    public final ImageView layoutTypeSport;

    public final ImageView layoutTypeWakeup;

    public final LinearLayout llCustomDays;

    /**
     * moduleRemindName, moduleRemindRepeat, moduleRemindTime and moduleRemindType are four
     * TextViews whose ids share the module_remind_ prefix, separate from the tv...Label fields.
     */
    public final TextView moduleRemindName;

    public final TextView moduleRemindRepeat;

    public final TextView moduleRemindTime;

    public final TextView moduleRemindType;

    public final TextView tvContent;

    public final TextView tvCurrentTime;

    public final TextView tvFriday;

    public final TextView tvMonday;

    public final TextView tvName;

    public final TextView tvNameLabel;

    public final TextView tvRepeatLabel;

    public final TextView tvSaturday;

    public final TextView tvSunday;

    public final TextView tvThursday;

    public final TextView tvTimeLabel;

    public final TextView tvTitle;

    public final TextView tvTuesday;

    public final TextView tvTypeLabel;

    public final TextView tvWednesday;


    /**
     * A local field count of 0 leaves ViewDataBinding nothing to observe. The 31 arguments after
     * root follow the fields' alphabetical order, and the subclass passes them on by position.
     * Since most are TextViews, a swapped pair compiles and silently binds the wrong view.
     */
    public ActivityAddTextRemindBinding(DataBindingComponent component, View root, LinearLayout bottomContainer, EditText etContent, ToolbarCommonBinding includeToolbar, TextView layoutTvRepeat, ImageView layoutTypeCustom, ImageView layoutTypeEat, ImageView layoutTypeMedicine, ImageView layoutTypeMeeting, ImageView layoutTypeSleep, ImageView layoutTypeSport, ImageView layoutTypeWakeup, LinearLayout llCustomDays, TextView moduleRemindName, TextView moduleRemindRepeat, TextView moduleRemindTime, TextView moduleRemindType, TextView tvContent, TextView tvCurrentTime, TextView tvFriday, TextView tvMonday, TextView tvName, TextView tvNameLabel, TextView tvRepeatLabel, TextView tvSaturday, TextView tvSunday, TextView tvThursday, TextView tvTimeLabel, TextView tvTitle, TextView tvTuesday, TextView tvTypeLabel, TextView tvWednesday) {
        super((Object) component, root, 0);
        this.bottomContainer = bottomContainer;
        this.etContent = etContent;
        this.includeToolbar = includeToolbar;
        this.layoutTvRepeat = layoutTvRepeat;
        this.layoutTypeCustom = layoutTypeCustom;
        this.layoutTypeEat = layoutTypeEat;
        this.layoutTypeMedicine = layoutTypeMedicine;
        this.layoutTypeMeeting = layoutTypeMeeting;
        this.layoutTypeSleep = layoutTypeSleep;
        this.layoutTypeSport = layoutTypeSport;
        this.layoutTypeWakeup = layoutTypeWakeup;
        this.llCustomDays = llCustomDays;
        this.moduleRemindName = moduleRemindName;
        this.moduleRemindRepeat = moduleRemindRepeat;
        this.moduleRemindTime = moduleRemindTime;
        this.moduleRemindType = moduleRemindType;
        this.tvContent = tvContent;
        this.tvCurrentTime = tvCurrentTime;
        this.tvFriday = tvFriday;
        this.tvMonday = tvMonday;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.tvRepeatLabel = tvRepeatLabel;
        this.tvSaturday = tvSaturday;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTitle = tvTitle;
        this.tvTuesday = tvTuesday;
        this.tvTypeLabel = tvTypeLabel;
        this.tvWednesday = tvWednesday;
    }

}
