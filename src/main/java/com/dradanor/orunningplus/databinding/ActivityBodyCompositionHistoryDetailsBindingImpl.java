/*
 * Carries out the binding cycle for the body composition details layout. Its 55 fields are fixed
 * view references with no expressions, so every lifecycle step comes down to a one-bit dirty flag
 * plus forwarding to the included toolbar binding. invalidateAll sets the flag to 1, invalidates
 * the toolbar and requests a rebind. When the rebind runs, executeBindings resets the flag and
 * executes the toolbar's pending bindings. hasPendingBindings answers from the flag first and the
 * toolbar second. setLifecycleOwner and the two fixed-result methods complete the ViewDataBinding
 * contract.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityBodyCompositionHistoryDetailsBindingImpl extends ActivityBodyCompositionHistoryDetailsBinding {

    /**
     * Holds 1L from invalidateAll until executeBindings resets it to 0. Both writes and the read
     * in hasPendingBindings sit in synchronized(this) blocks, so no two of them overlap.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The static block runs once when the class loads, and every instance shares the table.
        // Keys are R.id values and values are slots, so get(R.id.include_toolbar) returns 1 and
        // get(R.id.tv_warming_tips) returns 55. An id never put here reads back as 0.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_body_composition_bmis, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_body_composition_body_fat, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_body_composition_muscle, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_body_composition_muscle_pro, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_body_skeletal_muscle_rate, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.record_title, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.report_record, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.rl_long_body_composition, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tl_record, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_basal_metabolism_state, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bmi_state, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_bmis_tilt, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_bmis_value, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_body_fat_tile, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_body_fat_value, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_body_protein_tilt, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_body_protein_value, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_body_weight_tilt, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_bodywater_tilt, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_bodywater_value, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_height_tilt, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_height_value, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_mazle_tilt, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_mazle_value, 25);
        // muscle_pvalue takes slot 26, which matches tvBodyCompositionMusclePValue as the 26th
        // view parameter; slots count constructor positions, not field names.
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_muscle_pvalue, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_profein_tilt, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_profein_value, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_skeletal_tilt, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_skeletal_value, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_subcutaneous_fat_tilt, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_subcutaneous_fat_value, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_visceral_fat_tilt, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_composition_visceral_fat_value, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_fat_state, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_skeletal_muscle_value, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_unit, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_water, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_body_water_state, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bone_mass, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_bone_mass_state, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_details_weight, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_ffm, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_ffm_state, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_height, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_muscle_rate, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_muscle_state, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_protein_mass, 48);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_protein_state, 49);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_skeletal_muscle_rate, 50);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_skeletal_muscle_state, 51);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_subcutaneous_fat, 52);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_subcutaneous_fat_state, 53);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_upload_details_sex, 54);
        // Slots run from 1 to 55 with no gaps, one for each view parameter after root.
        viewIds.put(com.dradanor.orunningplus.R.id.tv_warming_tips, 55);
    }

    /**
     * Takes the same arguments as the parent in the same order and adds nothing of its own.
     * dirtyFlags starts at 0, so a fresh instance reports nothing pending until invalidateAll
     * runs, unless the toolbar itself has pending work.
     */
    public ActivityBodyCompositionHistoryDetailsBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding includeToolbar, ImageView ivBodyCompositionBmis, TextView ivBodyCompositionBodyFat, ImageView ivBodyCompositionMuscle, ImageView ivBodyCompositionMusclePro, ImageView ivBodySkeletalMuscleRate, TextView recordTitle, TextView reportRecord, RelativeLayout rlLongBodyComposition, TextView tlRecord, TextView tvBasalMetabolismState, TextView tvBmiState, TextView tvBodyCompositionBmisTilt, TextView tvBodyCompositionBmisValue, TextView tvBodyCompositionBodyFatTile, TextView tvBodyCompositionBodyFatValue, TextView tvBodyCompositionBodyProteinTilt, TextView tvBodyCompositionBodyProteinValue, TextView tvBodyCompositionBodyWeightTilt, TextView tvBodyCompositionBodywaterTilt, TextView tvBodyCompositionBodywaterValue, TextView tvBodyCompositionHeightTilt, TextView tvBodyCompositionHeightValue, TextView tvBodyCompositionMazleTilt, TextView tvBodyCompositionMazleValue, TextView tvBodyCompositionMusclePValue, TextView tvBodyCompositionProfeinTilt, TextView tvBodyCompositionProfeinValue, TextView tvBodyCompositionSkeletalTilt, TextView tvBodyCompositionSkeletalValue, TextView tvBodyCompositionSubcutaneousFatTilt, TextView tvBodyCompositionSubcutaneousFatValue, TextView tvBodyCompositionVisceralFatTilt, TextView tvBodyCompositionVisceralFatValue, TextView tvBodyFatState, TextView tvBodySkeletalMuscleValue, TextView tvBodyUnit, TextView tvBodyWater, TextView tvBodyWaterState, TextView tvBoneMass, TextView tvBoneMassState, TextView tvDetailsWeight, TextView tvFfm, TextView tvFfmState, TextView tvHeight, TextView tvMuscleRate, TextView tvMuscleState, TextView tvProteinMass, TextView tvProteinState, TextView tvSkeletalMuscleRate, TextView tvSkeletalMuscleState, TextView tvSubcutaneousFat, TextView tvSubcutaneousFatState, TextView tvUploadDetailsSex, TextView tvWarmingTips) {
        super(component, root, includeToolbar, ivBodyCompositionBmis, ivBodyCompositionBodyFat, ivBodyCompositionMuscle, ivBodyCompositionMusclePro, ivBodySkeletalMuscleRate, recordTitle, reportRecord, rlLongBodyComposition, tlRecord, tvBasalMetabolismState, tvBmiState, tvBodyCompositionBmisTilt, tvBodyCompositionBmisValue, tvBodyCompositionBodyFatTile, tvBodyCompositionBodyFatValue, tvBodyCompositionBodyProteinTilt, tvBodyCompositionBodyProteinValue, tvBodyCompositionBodyWeightTilt, tvBodyCompositionBodywaterTilt, tvBodyCompositionBodywaterValue, tvBodyCompositionHeightTilt, tvBodyCompositionHeightValue, tvBodyCompositionMazleTilt, tvBodyCompositionMazleValue, tvBodyCompositionMusclePValue, tvBodyCompositionProfeinTilt, tvBodyCompositionProfeinValue, tvBodyCompositionSkeletalTilt, tvBodyCompositionSkeletalValue, tvBodyCompositionSubcutaneousFatTilt, tvBodyCompositionSubcutaneousFatValue, tvBodyCompositionVisceralFatTilt, tvBodyCompositionVisceralFatValue, tvBodyFatState, tvBodySkeletalMuscleValue, tvBodyUnit, tvBodyWater, tvBodyWaterState, tvBoneMass, tvBoneMassState, tvDetailsWeight, tvFfm, tvFfmState, tvHeight, tvMuscleRate, tvMuscleState, tvProteinMass, tvProteinState, tvSkeletalMuscleRate, tvSkeletalMuscleState, tvSubcutaneousFat, tvSubcutaneousFatState, tvUploadDetailsSex, tvWarmingTips);
    }

    @Override
    public final void executeBindings() {
        // The flag is reset before the toolbar runs, so an invalidateAll that lands during the
        // toolbar pass sets it back to 1 and is not wiped out.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work. The null check skips it when
        // there is no toolbar binding, which leaves only the flag reset.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only the read of this binding's own flag; the toolbar is asked
        // afterwards without holding it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Worked case: after invalidateAll and then executeBindings the flag is 0, so the result
        // is whatever the toolbar reports. Between the two calls the flag is 1, and true returns
        // without asking the toolbar.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 1L is the only dirty value written, and there is no per-view bit because executeBindings
        // does no per-view work.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The toolbar is invalidated as well, so the coming pass refreshes it even if its own
        // state was clean.
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // This is requested last, after both the flag and the toolbar are dirty, so the rebind
        // finds work on each side.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable field exists to receive the value, so it is dropped and true is returned for
        // every id and any value, null included.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass records the owner first. The toolbar then receives the same owner, or
        // null, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields this callback has nothing to map, so it reports no
        // change and never marks the binding dirty.
        return false;
    }

}
