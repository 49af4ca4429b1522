/*
 * Concrete binding for the views held by FragmentChildTaskBinding; there is no data to bind, so
 * the binding cycle is a single dirty flag. invalidateAll sets it and asks the base class for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, with each access made
 * under the object's lock. The other overrides exist only to complete ViewDataBinding's abstract
 * contract.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentChildTaskBindingImpl extends FragmentChildTaskBinding {

    /**
     * 1L while a rebind is pending after invalidateAll, 0 otherwise.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 9 follow the nine alphabetically sorted view parameters, custom_avatar
        // through third_tab.
        viewIds.put(com.dradanor.orunningplus.R.id.custom_avatar, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.default_avatar, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.first_tab, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.header_background, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.nav_background, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_tasks, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.second_tab, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.task_date_view, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.third_tab, 9);
    }

    public FragmentChildTaskBindingImpl(DataBindingComponent component, View root, ImageView customAvatar, View defaultAvatar, View firstTab, View headerBackground, View navBackground, RecyclerView rvTasks, View secondTab, DateSelectTodayView taskDateView, View thirdTab, android.widget.LinearLayout noTaskLayout, android.widget.LinearLayout taskLayout, com.dradanor.orunningplus.view.progress.ProgressCircle taskProgress, com.dradanor.orunningplus.view.progress.ProgressCircle coinProgress) {
        // Passes all thirteen views through in the superclass's parameter order.
        super(component, root, customAvatar, defaultAvatar, firstTab, headerBackground, navBackground, rvTasks, secondTab, taskDateView, thirdTab, noTaskLayout, taskLayout, taskProgress, coinProgress);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The only work a pass does is this reset, because nothing is bound to data.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after invalidateAll this sees 1 and returns true; after the next
            // executeBindings it sees 0 and returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as the clear in executeBindings.
            dirtyFlags = 1L;
        }
        // Requested after the flag is set, so the pass it schedules finds the binding dirty.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the base class needs the owner; nothing here observes lifecycle-aware data.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so false is returned and no rebind follows.
        return false;
    }

}
