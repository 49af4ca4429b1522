/*
 * Supplies the data-binding lifecycle for the mood layout's binding, which has no expressions, so
 * a rebind changes no view. invalidateAll raises a single dirty bit and asks the framework to
 * rebind, executeBindings then clears that bit, and hasPendingBindings reports whether the bit is
 * still up. Every read and write of the flag in this class happens while holding the binding's own
 * monitor, so those three methods agree when called from different threads.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentSleepDeatailDaySleepStateMoodBindingBindingImpl extends FragmentSleepDeatailDaySleepStateMoodBindingBinding {

    /**
     * This class writes only 0 and 1 here, so any non-zero value means a rebind is pending.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 16 run in the same order as the view parameters of the constructor,
        // which is the alphabetical order of the id names; slot 0 is left for the root.
        viewIds.put(com.dradanor.orunningplus.R.id.fifth_state_indicator, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.first_state_indicator, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.fourth_state_indicator, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level1_text, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level1_view, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level2_text, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level2_view, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level3_text, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level3_view, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level4_text, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level4_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level5_text, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_level5_view, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.mood_title_text, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.second_state_indicator, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.third_state_indicator, 16);
    }

    public FragmentSleepDeatailDaySleepStateMoodBindingBindingImpl(DataBindingComponent component, View root, View fifthStateIndicator, View firstStateIndicator, View fourthStateIndicator, TextView moodLevel1Text, View moodLevel1View, TextView moodLevel2Text, View moodLevel2View, TextView moodLevel3Text, View moodLevel3View, TextView moodLevel4Text, View moodLevel4View, TextView moodLevel5Text, View moodLevel5View, TextView moodTitleText, View secondStateIndicator, View thirdStateIndicator) {
        super(component, root, fifthStateIndicator, firstStateIndicator, fourthStateIndicator, moodLevel1Text, moodLevel1View, moodLevel2Text, moodLevel2View, moodLevel3Text, moodLevel3View, moodLevel4Text, moodLevel4View, moodLevel5Text, moodLevel5View, moodTitleText, secondStateIndicator, thirdStateIndicator);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that the writers use, so a value set on another
            // thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is raised before requestRebind so that the rebind it schedules finds work
        // pending. For example, invalidateAll followed by hasPendingBindings gives true; after
        // executeBindings runs, it gives false.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting any variable never changes what
        // is shown.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only forwards to ViewDataBinding; this class adds no behaviour tied to the owner.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, which matches the zero
        // local-field count given to the base constructor.
        return false;
    }

}
