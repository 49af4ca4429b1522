/*
 * Declares typed, final references to the 55 entries of the body composition details layout: one
 * included toolbar binding, four ImageViews, one RelativeLayout and 49 TextViews. Nothing here
 * reads or writes the views; the constructor copies each argument into its field. The Impl
 * subclass adds the dirty flag, the slot table and the forwarding to the toolbar. Fields follow
 * the alphabetical order of the view id names, and the constructor parameters and the Impl's slots
 * use that same order.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of layout activity_body_composition_history_details: one final field per view its users touch.
 */
public abstract class ActivityBodyCompositionHistoryDetailsBinding extends ViewDataBinding {

    /**
     * This is a nested binding rather than a view. The Impl, not this class, forwards
     * invalidation, pending checks and the lifecycle owner to it, and it is the only field those
     * calls reach.
     */
    public final ToolbarCommonBinding includeToolbar;

    /**
     * This is the first of four ImageView fields; the others are ivBodyCompositionMuscle,
     * ivBodyCompositionMusclePro and ivBodySkeletalMuscleRate.
     */
    public final ImageView ivBodyCompositionBmis;

    /**
     * This field is declared as a TextView even though it sits among the iv fields, so
     * ImageView-only calls such as setImageResource do not compile against it.
     */
    public final TextView ivBodyCompositionBodyFat;

    public final ImageView ivBodyCompositionMuscle;

    public final ImageView ivBodyCompositionMusclePro;

    public final ImageView ivBodySkeletalMuscleRate;

    public final TextView recordTitle;

    public final TextView reportRecord;

    /**
     * This is the only RelativeLayout among the fields, and it is held by its concrete type so
     * layout-specific calls need no cast.
     */
    public final RelativeLayout rlLongBodyComposition;

    public final TextView tlRecord;

    public final TextView tvBasalMetabolismState;

    public final TextView tvBmiState;

    /**
     * From here through tvBodyCompositionVisceralFatValue the fields come in Tilt and Value pairs.
     * The exceptions are BodyFat, whose first member ends in Tile, and the two unpaired fields
     * noted below.
     */
    public final TextView tvBodyCompositionBmisTilt;

    public final TextView tvBodyCompositionBmisValue;

    public final TextView tvBodyCompositionBodyFatTile;

    public final TextView tvBodyCompositionBodyFatValue;

    public final TextView tvBodyCompositionBodyProteinTilt;

    public final TextView tvBodyCompositionBodyProteinValue;

    /**
     * This field has no matching Value field in this class.
     */
    public final TextView tvBodyCompositionBodyWeightTilt;

    public final TextView tvBodyCompositionBodywaterTilt;

    public final TextView tvBodyCompositionBodywaterValue;

    public final TextView tvBodyCompositionHeightTilt;

    public final TextView tvBodyCompositionHeightValue;

    public final TextView tvBodyCompositionMazleTilt;

    public final TextView tvBodyCompositionMazleValue;

    /**
     * This field has no matching Tilt field in this class.
     */
    public final TextView tvBodyCompositionMusclePValue;

    public final TextView tvBodyCompositionProfeinTilt;

    public final TextView tvBodyCompositionProfeinValue;

    public final TextView tvBodyCompositionSkeletalTilt;

    public final TextView tvBodyCompositionSkeletalValue;

    public final TextView tvBodyCompositionSubcutaneousFatTilt;

    public final TextView tvBodyCompositionSubcutaneousFatValue;

    public final TextView tvBodyCompositionVisceralFatTilt;

    public final TextView tvBodyCompositionVisceralFatValue;

    /**
     * This is one of ten State TextViews. Because of the name ordering they are spread through the
     * list, from tvBasalMetabolismState to tvSubcutaneousFatState, instead of sitting together.
     */
    public final TextView tvBodyFatState;

    public final TextView tvBodySkeletalMuscleValue;

    public final TextView tvBodyUnit;

    /**
     * This field is separate from tvBodyCompositionBodywaterValue: this one is slot 38 in the Impl
     * and that one is slot 23.
     */
    public final TextView tvBodyWater;

    public final TextView tvBodyWaterState;

    public final TextView tvBoneMass;

    public final TextView tvBoneMassState;

    public final TextView tvDetailsWeight;

    public final TextView tvFfm;

    public final TextView tvFfmState;

    /**
     * This field is distinct from tvBodyCompositionHeightValue, and each keeps its own slot (45
     * here, 23 there).
     */
    public final TextView tvHeight;

    public final TextView tvMuscleRate;

    public final TextView tvMuscleState;

    public final TextView tvProteinMass;

    public final TextView tvProteinState;

    public final TextView tvSkeletalMuscleRate;

    public final TextView tvSkeletalMuscleState;

    public final TextView tvSubcutaneousFat;

    public final TextView tvSubcutaneousFatState;

    public final TextView tvUploadDetailsSex;

    /**
     * This is the last field and matches slot 55 in the Impl's table.
     */
    public final TextView tvWarmingTips;


    /**
     * Parameters after root arrive in the same order as the fields and as slots 1 to 55 in the
     * Impl. The Impl passes them up by position, so inserting a view means changing both
     * constructors at the same place.
     */
    public ActivityBodyCompositionHistoryDetailsBinding(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivBodyCompositionBmis, TextView ivBodyCompositionBodyFat, ImageView ivBodyCompositionMuscle, ImageView ivBodyCompositionMusclePro, ImageView ivBodySkeletalMuscleRate, TextView recordTitle, TextView reportRecord, RelativeLayout rlLongBodyComposition, TextView tlRecord, TextView tvBasalMetabolismState, TextView tvBmiState, TextView tvBodyCompositionBmisTilt, TextView tvBodyCompositionBmisValue, TextView tvBodyCompositionBodyFatTile, TextView tvBodyCompositionBodyFatValue, TextView tvBodyCompositionBodyProteinTilt, TextView tvBodyCompositionBodyProteinValue, TextView tvBodyCompositionBodyWeightTilt, TextView tvBodyCompositionBodywaterTilt, TextView tvBodyCompositionBodywaterValue, TextView tvBodyCompositionHeightTilt, TextView tvBodyCompositionHeightValue, TextView tvBodyCompositionMazleTilt, TextView tvBodyCompositionMazleValue, TextView tvBodyCompositionMusclePValue, TextView tvBodyCompositionProfeinTilt, TextView tvBodyCompositionProfeinValue, TextView tvBodyCompositionSkeletalTilt, TextView tvBodyCompositionSkeletalValue, TextView tvBodyCompositionSubcutaneousFatTilt, TextView tvBodyCompositionSubcutaneousFatValue, TextView tvBodyCompositionVisceralFatTilt, TextView tvBodyCompositionVisceralFatValue, TextView tvBodyFatState, TextView tvBodySkeletalMuscleValue, TextView tvBodyUnit, TextView tvBodyWater, TextView tvBodyWaterState, TextView tvBoneMass, TextView tvBoneMassState, TextView tvDetailsWeight, TextView tvFfm, TextView tvFfmState, TextView tvHeight, TextView tvMuscleRate, TextView tvMuscleState, TextView tvProteinMass, TextView tvProteinState, TextView tvSkeletalMuscleRate, TextView tvSkeletalMuscleState, TextView tvSubcutaneousFat, TextView tvSubcutaneousFatState, TextView tvUploadDetailsSex, TextView tvWarmingTips) {
        // The 0 is ViewDataBinding's count of observed local fields. None exist, which is why the
        // Impl's onFieldChange only ever returns false.
        super((Object) component, root, 0);
        // These are plain assignments with no null checks, so a missing view stays null in its
        // field; the Impl guards only includeToolbar before use.
        this.includeToolbar = includeToolbar;
        this.ivBodyCompositionBmis = ivBodyCompositionBmis;
        this.ivBodyCompositionBodyFat = ivBodyCompositionBodyFat;
        this.ivBodyCompositionMuscle = ivBodyCompositionMuscle;
        this.ivBodyCompositionMusclePro = ivBodyCompositionMusclePro;
        this.ivBodySkeletalMuscleRate = ivBodySkeletalMuscleRate;
        this.recordTitle = recordTitle;
        this.reportRecord = reportRecord;
        this.rlLongBodyComposition = rlLongBodyComposition;
        this.tlRecord = tlRecord;
        this.tvBasalMetabolismState = tvBasalMetabolismState;
        this.tvBmiState = tvBmiState;
        this.tvBodyCompositionBmisTilt = tvBodyCompositionBmisTilt;
        this.tvBodyCompositionBmisValue = tvBodyCompositionBmisValue;
        this.tvBodyCompositionBodyFatTile = tvBodyCompositionBodyFatTile;
        this.tvBodyCompositionBodyFatValue = tvBodyCompositionBodyFatValue;
        this.tvBodyCompositionBodyProteinTilt = tvBodyCompositionBodyProteinTilt;
        this.tvBodyCompositionBodyProteinValue = tvBodyCompositionBodyProteinValue;
        this.tvBodyCompositionBodyWeightTilt = tvBodyCompositionBodyWeightTilt;
        this.tvBodyCompositionBodywaterTilt = tvBodyCompositionBodywaterTilt;
        this.tvBodyCompositionBodywaterValue = tvBodyCompositionBodywaterValue;
        this.tvBodyCompositionHeightTilt = tvBodyCompositionHeightTilt;
        this.tvBodyCompositionHeightValue = tvBodyCompositionHeightValue;
        this.tvBodyCompositionMazleTilt = tvBodyCompositionMazleTilt;
        this.tvBodyCompositionMazleValue = tvBodyCompositionMazleValue;
        this.tvBodyCompositionMusclePValue = tvBodyCompositionMusclePValue;
        this.tvBodyCompositionProfeinTilt = tvBodyCompositionProfeinTilt;
        this.tvBodyCompositionProfeinValue = tvBodyCompositionProfeinValue;
        this.tvBodyCompositionSkeletalTilt = tvBodyCompositionSkeletalTilt;
        this.tvBodyCompositionSkeletalValue = tvBodyCompositionSkeletalValue;
        this.tvBodyCompositionSubcutaneousFatTilt = tvBodyCompositionSubcutaneousFatTilt;
        this.tvBodyCompositionSubcutaneousFatValue = tvBodyCompositionSubcutaneousFatValue;
        this.tvBodyCompositionVisceralFatTilt = tvBodyCompositionVisceralFatTilt;
        this.tvBodyCompositionVisceralFatValue = tvBodyCompositionVisceralFatValue;
        this.tvBodyFatState = tvBodyFatState;
        this.tvBodySkeletalMuscleValue = tvBodySkeletalMuscleValue;
        this.tvBodyUnit = tvBodyUnit;
        this.tvBodyWater = tvBodyWater;
        this.tvBodyWaterState = tvBodyWaterState;
        this.tvBoneMass = tvBoneMass;
        this.tvBoneMassState = tvBoneMassState;
        this.tvDetailsWeight = tvDetailsWeight;
        this.tvFfm = tvFfm;
        this.tvFfmState = tvFfmState;
        this.tvHeight = tvHeight;
        this.tvMuscleRate = tvMuscleRate;
        this.tvMuscleState = tvMuscleState;
        this.tvProteinMass = tvProteinMass;
        this.tvProteinState = tvProteinState;
        this.tvSkeletalMuscleRate = tvSkeletalMuscleRate;
        this.tvSkeletalMuscleState = tvSkeletalMuscleState;
        this.tvSubcutaneousFat = tvSubcutaneousFat;
        this.tvSubcutaneousFatState = tvSubcutaneousFatState;
        this.tvUploadDetailsSex = tvUploadDetailsSex;
        this.tvWarmingTips = tvWarmingTips;
    }

}
