/*
 * Concrete binding for the limit-remind layout: it passes the resolved views up to
 * FragmentLimitRemindBinding unchanged and implements the ViewDataBinding hooks around one long
 * flag. invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports whether
 * it is set. executeBindings clears it without writing to any view, so each rebind cycle ends with
 * the flag back at zero. Setting variables and field-change callbacks do no work.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class FragmentLimitRemindBindingImpl extends FragmentLimitRemindBinding {

    /**
     * Zero means nothing is pending. invalidateAll writes 1 and executeBindings writes 0, both
     * under the instance lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The key is the view's resource id and the value is its slot. For example, R.id.back maps
        // to 1 and R.id.list_view to 13, following the constructor's view order after root.
        viewIds.put(com.dradanor.orunningplus.R.id.back, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.cl_add_reminder, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_empty, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.list_title, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.m_add, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.remind_add_text, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.reminder_recyclerview, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.rv_remind, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.top_remind_text, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.topbar, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.empty_view, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.footer_view, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.list_view, 13);
    }

    public FragmentLimitRemindBindingImpl(DataBindingComponent component, View root, ImageView back, ConstraintLayout clAddReminder, View layoutEmpty, TextView listTitle, TextView mAdd, TextView remindAddText, RecyclerView reminderRecyclerview, RecyclerView rvRemind, TextView topRemindText, View topbar, View emptyView, View footerView, View listView) {
        super(component, root, back, clAddReminder, layoutEmpty, listTitle, mAdd, remindAddText, reminderRecyclerview, rvRemind, topRemindText, topbar, emptyView, footerView, listView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock that hasPendingBindings and invalidateAll use
            // means a check on another thread sees either the old value or zero, never a
            // half-written long.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // The flag is set before the rebind is requested, so the pending-binding run that follows
        // finds hasPendingBindings true and goes on to call executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value, keeps neither, and reports true for every call.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
