/*
 * Runs the binding cycle for the activity_time_format layout. invalidateAll marks the binding
 * dirty and schedules a rebind, executeBindings clears the mark, and hasPendingBindings reports
 * it. Each of these calls is also passed to the nested ToolbarCommonBinding in includeToolbar when
 * that field is not null. The dirty flag changes only under the instance lock, while the nested
 * binding tracks its own state. There are no variables or observed fields, so a pass writes no
 * values into the views. setLifecycleOwner gives a single owner to both this binding and the
 * nested one.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityTimeFormatBindingImpl extends ActivityTimeFormatBinding {

    /**
     * 0 means nothing is pending here; 1 means invalidateAll has run since the last pass. Work
     * pending in the nested binding is not recorded in this flag; hasPendingBindings checks it
     * separately.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots run from 1 to 48 in the constructor's parameter order, after the root at slot 0.
        viewIds.put(com.dradanor.orunningplus.R.id.image12_checked, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.image12_unchecked, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.image24_checked, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.image24_unchecked, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.image_us12_checked, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.image_us12_unchecked, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.image_us24_checked, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.image_us24_unchecked, 8);
        // The nested toolbar's id takes slot 9 like any view id, even though the field filled from
        // that position holds a binding.
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_checked0, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_checked1, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_checked2, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_checked3, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_unchecked0, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_unchecked1, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_unchecked2, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_format_unchecked3, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_fri, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_fri_checked, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_sun, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_sun_checked, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_us, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_us_checked, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_checked0, 24);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_checked1, 25);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_checked2, 26);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_unchecked0, 27);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_unchecked1, 28);
        viewIds.put(com.dradanor.orunningplus.R.id.iv_week_unchecked2, 29);
        viewIds.put(com.dradanor.orunningplus.R.id.lay12, 30);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_content, 31);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_fri, 32);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_point, 33);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_pound, 34);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_sun, 35);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_unit, 36);
        viewIds.put(com.dradanor.orunningplus.R.id.lay_us, 37);
        viewIds.put(com.dradanor.orunningplus.R.id.line_time, 38);
        viewIds.put(com.dradanor.orunningplus.R.id.line_week, 39);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time12, 40);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time24, 41);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_us12, 42);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_time_us24, 43);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title_time, 44);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title_week, 45);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_fri, 46);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_sun, 47);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_week_us, 48);
    }

    public ActivityTimeFormatBindingImpl(DataBindingComponent component, View root, ImageView image12Checked, ImageView image12Unchecked, ImageView image24Checked, ImageView image24Unchecked, ImageView imageUs12Checked, ImageView imageUs12Unchecked, ImageView imageUs24Checked, ImageView imageUs24Unchecked, ToolbarCommonBinding includeToolbar, ImageView ivFormatChecked0, ImageView ivFormatChecked1, ImageView ivFormatChecked2, ImageView ivFormatChecked3, ImageView ivFormatUnchecked0, ImageView ivFormatUnchecked1, ImageView ivFormatUnchecked2, ImageView ivFormatUnchecked3, ImageView ivFri, ImageView ivFriChecked, ImageView ivSun, ImageView ivSunChecked, ImageView ivUs, ImageView ivUsChecked, ImageView ivWeekChecked0, ImageView ivWeekChecked1, ImageView ivWeekChecked2, ImageView ivWeekUnchecked0, ImageView ivWeekUnchecked1, ImageView ivWeekUnchecked2, View lay12, View layContent, View layFri, View layPoint, View layPound, View laySun, View layUnit, View layUs, TextView lineTime, View lineWeek, TextView tvTime12, TextView tvTime24, TextView tvTimeUs12, TextView tvTimeUs24, TextView tvTitleTime, TextView tvTitleWeek, TextView tvWeekFri, TextView tvWeekSun, TextView tvWeekUs) {
        // Passes every argument unchanged and in order to the parent, which assigns the final
        // fields.
        super(component, root, image12Checked, image12Unchecked, image24Checked, image24Unchecked, imageUs12Checked, imageUs12Unchecked, imageUs24Checked, imageUs24Unchecked, includeToolbar, ivFormatChecked0, ivFormatChecked1, ivFormatChecked2, ivFormatChecked3, ivFormatUnchecked0, ivFormatUnchecked1, ivFormatUnchecked2, ivFormatUnchecked3, ivFri, ivFriChecked, ivSun, ivSunChecked, ivUs, ivUsChecked, ivWeekChecked0, ivWeekChecked1, ivWeekChecked2, ivWeekUnchecked0, ivWeekUnchecked1, ivWeekUnchecked2, lay12, layContent, layFri, layPoint, layPound, laySun, layUnit, layUs, lineTime, lineWeek, tvTime12, tvTime24, tvTimeUs12, tvTimeUs24, tvTitleTime, tvTitleWeek, tvWeekFri, tvWeekSun, tvWeekUs);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is cleared inside the lock before the nested binding runs, so an
            // invalidateAll that arrives after this point stays recorded for the next pass.
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's own pending work within this pass. The null
        // check skips that step when the constructor was given null.
        if (includeToolbar != null) {
            executeBindingsOn(includeToolbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this binding. This check runs
        // outside the lock, because the nested binding guards its own state.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that the scheduled pass finds work.
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            // The nested binding is invalidated before the rebind is requested, so the next pass
            // also rebinds it through executeBindingsOn.
            includeToolbar.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value, stores nothing, and returns true in every case.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super records the owner here first. The nested binding then receives the same owner, so
        // both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never marks this binding dirty.
        return false;
    }

}
