/*
 * Holds view references for one layout as public final fields, which the constructor fills in two
 * steps. The first 34 fields arrive as constructor arguments in declaration order. The remaining
 * 28 are then looked up under root by resource id, so they depend on those ids being present in
 * the inflated layout. Callers read both groups directly, and nothing in the class changes a field
 * after construction.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.BindingLookup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of layout activity_limit_user_info: one final field per view.
 */
public abstract class ActivityLimitUserInfoBinding extends ViewDataBinding {

    /**
     * Argument fields from here to tvCalorices are stored exactly as passed, in the constructor's
     * parameter order, with no lookup and no null check.
     */
    public final ImageView ivBack;

    public final ImageView ivRight;

    public final ThemeTextView tvName;

    public final ImageView ivStepLengthFaq;

    public final LinearLayout llProfile;

    public final LinearLayout llBp;

    public final LinearLayout llSteps;

    public final LinearLayout llDistance;

    public final LinearLayout llCalorices;

    public final LinearLayout llSleep;

    public final LinearLayout llDataExport;

    /**
     * Declared as CircleImageView from the imported circleimageview library, so callers get that
     * class's methods without a cast.
     */
    public final CircleImageView profileImage;

    public final RelativeLayout rlGender;

    public final ToolbarTextView toolbarTitle;

    public final ThemeTextView tvUser;

    public final ThemeTextView tvGender;

    public final ThemeTextView tvUser2;

    public final ThemeTextView tvBirthday;

    public final ThemeTextView tvUser3;

    public final ThemeTextView tvWeight;

    public final ThemeTextView tvUser4;

    public final ThemeTextView tvHeight;

    public final ThemeTextView tvUser5;

    public final ThemeTextView tvUserWalkStride;

    public final ThemeTextView tvUser6;

    public final ThemeTextView tvUserRunStride;

    public final ThemeTextView tvBpStr;

    public final ThemeTextView tvBp;

    public final ThemeTextView tvStepsStr;

    public final ThemeTextView tvSteps;

    public final ThemeTextView tvDistanceStr;

    public final ThemeTextView tvDistance;

    public final ThemeTextView tvCaloricesStr;

    public final ThemeTextView tvCalorices;

    // read by the screens under their own names: found in the root by id

    public final android.widget.ImageView ivAvatar;

    /**
     * Some names below echo the argument fields, such as tvCalories beside tvCalorices and
     * tvBirthdayLabel beside tvBirthday. They are still separate fields filled by id lookup, and
     * whether one reaches the same view as an argument depends only on the ids in the layout.
     */
    public final android.widget.ImageView ivLeft;

    public final android.widget.ImageView ivMiddle;

    /**
     * Declared as plain View, so this lookup cannot fail on the view's class, unlike the
     * widget-typed fields around it.
     */
    public final android.view.View layoutAction;

    public final android.view.View layoutBackground;

    public final android.view.View layoutBp;

    public final android.view.View layoutLimitCalories;

    public final android.view.View layoutLimitDistance;

    public final android.view.View layoutLimitSleep;

    public final android.view.View layoutLimitSteps;

    public final android.widget.TextView layoutLimitTitle;

    /**
     * Typed ToolbarTextView, so the view with id layout_toolbar must be a ToolbarTextView, or its
     * assignment in the constructor throws ClassCastException.
     */
    public final com.dradanor.orunningplus.view.them.ToolbarTextView layoutToolbar;

    public final android.view.View layoutUserInfo;

    /**
     * Typed TextView, so any TextView subclass found under this id is accepted.
     */
    public final android.widget.TextView tvBirthdayLabel;

    public final android.widget.TextView tvBpLabel;

    public final android.widget.TextView tvCalorieGoal;

    public final android.widget.TextView tvCalories;

    public final android.widget.TextView tvDistanceGoal;

    public final android.widget.TextView tvGenderLabel;

    public final android.widget.TextView tvHeightLabel;

    public final android.widget.TextView tvNameLabel;

    public final android.widget.TextView tvRunStride;

    public final android.widget.TextView tvSleep;

    public final android.widget.TextView tvStepGoal;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvWalkStride;

    public final android.widget.TextView tvWalkStrideLabel;

    /**
     * This is the last of the looked-up fields. Like the rest of its group it is final and
     * captured once, so a view replaced under root later is not reflected here.
     */
    public final android.widget.TextView tvWeightLabel;

    /**
     * super runs first, so the base class holds root before any lookup. Root must not be null,
     * because every findViewById call below dereferences it. The 0 passed to super declares no
     * observable local fields.
     */
    public ActivityLimitUserInfoBinding(DataBindingComponent component, View root, ImageView ivBack, ImageView ivRight, ThemeTextView tvName, ImageView ivStepLengthFaq, LinearLayout llProfile, LinearLayout llBp, LinearLayout llSteps, LinearLayout llDistance, LinearLayout llCalorices, LinearLayout llSleep, LinearLayout llDataExport, CircleImageView profileImage, RelativeLayout rlGender, ToolbarTextView toolbarTitle, ThemeTextView tvUser, ThemeTextView tvGender, ThemeTextView tvUser2, ThemeTextView tvBirthday, ThemeTextView tvUser3, ThemeTextView tvWeight, ThemeTextView tvUser4, ThemeTextView tvHeight, ThemeTextView tvUser5, ThemeTextView tvUserWalkStride, ThemeTextView tvUser6, ThemeTextView tvUserRunStride, ThemeTextView tvBpStr, ThemeTextView tvBp, ThemeTextView tvStepsStr, ThemeTextView tvSteps, ThemeTextView tvDistanceStr, ThemeTextView tvDistance, ThemeTextView tvCaloricesStr, ThemeTextView tvCalorices) {
        super((Object) component, root, 0);
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.tvName = tvName;
        this.ivStepLengthFaq = ivStepLengthFaq;
        this.llProfile = llProfile;
        this.llBp = llBp;
        this.llSteps = llSteps;
        this.llDistance = llDistance;
        this.llCalorices = llCalorices;
        this.llSleep = llSleep;
        this.llDataExport = llDataExport;
        this.profileImage = profileImage;
        this.rlGender = rlGender;
        this.toolbarTitle = toolbarTitle;
        this.tvUser = tvUser;
        this.tvGender = tvGender;
        this.tvUser2 = tvUser2;
        this.tvBirthday = tvBirthday;
        this.tvUser3 = tvUser3;
        this.tvWeight = tvWeight;
        this.tvUser4 = tvUser4;
        this.tvHeight = tvHeight;
        this.tvUser5 = tvUser5;
        this.tvUserWalkStride = tvUserWalkStride;
        this.tvUser6 = tvUser6;
        this.tvUserRunStride = tvUserRunStride;
        this.tvBpStr = tvBpStr;
        this.tvBp = tvBp;
        this.tvStepsStr = tvStepsStr;
        this.tvSteps = tvSteps;
        this.tvDistanceStr = tvDistanceStr;
        this.tvDistance = tvDistance;
        this.tvCaloricesStr = tvCaloricesStr;
        this.tvCalorices = tvCalorices;
        // findViewById searches root and all of its descendants and returns null when no view has
        // the id. Any field from here on may therefore be null and needs a check before use. A
        // view of the wrong class throws ClassCastException at its assignment instead.
        this.ivAvatar = root.findViewById(com.dradanor.orunningplus.R.id.iv_avatar);
        this.ivLeft = root.findViewById(com.dradanor.orunningplus.R.id.iv_left);
        this.ivMiddle = root.findViewById(com.dradanor.orunningplus.R.id.iv_middle);
        this.layoutAction = root.findViewById(com.dradanor.orunningplus.R.id.layout_action);
        this.layoutBackground = root.findViewById(com.dradanor.orunningplus.R.id.layout_background);
        this.layoutBp = root.findViewById(com.dradanor.orunningplus.R.id.layout_bp);
        this.layoutLimitCalories = root.findViewById(com.dradanor.orunningplus.R.id.layout_limit_calories);
        this.layoutLimitDistance = root.findViewById(com.dradanor.orunningplus.R.id.layout_limit_distance);
        this.layoutLimitSleep = root.findViewById(com.dradanor.orunningplus.R.id.layout_limit_sleep);
        this.layoutLimitSteps = root.findViewById(com.dradanor.orunningplus.R.id.layout_limit_steps);
        this.layoutLimitTitle = root.findViewById(com.dradanor.orunningplus.R.id.layout_limit_title);
        this.layoutToolbar = root.findViewById(com.dradanor.orunningplus.R.id.layout_toolbar);
        this.layoutUserInfo = root.findViewById(com.dradanor.orunningplus.R.id.layout_user_info);
        this.tvBirthdayLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_birthday_label);
        this.tvBpLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_bp_label);
        // Looks up tv_calories, the same id as the next line, so tvCalorieGoal and tvCalories get
        // the same result, the same view or null.
        this.tvCalorieGoal = root.findViewById(com.dradanor.orunningplus.R.id.tv_calories);
        this.tvCalories = root.findViewById(com.dradanor.orunningplus.R.id.tv_calories);
        // The id tv_distance does not follow this field's name, unlike most of the lookups around
        // it.
        this.tvDistanceGoal = root.findViewById(com.dradanor.orunningplus.R.id.tv_distance);
        this.tvGenderLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_gender_label);
        this.tvHeightLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_height_label);
        this.tvNameLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_name_label);
        this.tvRunStride = root.findViewById(com.dradanor.orunningplus.R.id.tv_run_stride);
        this.tvSleep = root.findViewById(com.dradanor.orunningplus.R.id.tv_sleep);
        // The same pattern as tvDistanceGoal: the id is tv_steps, not one named after the field.
        this.tvStepGoal = root.findViewById(com.dradanor.orunningplus.R.id.tv_steps);
        this.tvTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_title);
        this.tvWalkStride = root.findViewById(com.dradanor.orunningplus.R.id.tv_walk_stride);
        this.tvWalkStrideLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_walk_stride_label);
        this.tvWeightLabel = root.findViewById(com.dradanor.orunningplus.R.id.tv_weight_label);
    }

}
