/*
 * Carries the rebind cycle for the suggestion layout: a dirty flag guarded by the instance lock,
 * and the includeToolbar binding that each step also reaches. invalidateAll sets the flag to 1,
 * invalidates the toolbar and schedules a rebind. executeBindings resets the flag and runs the
 * toolbar, and hasPendingBindings is true while either is dirty.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityGiveSuggestionBindingImpl extends ActivityGiveSuggestionBinding {

    /**
     * Either 0 or 1: 1 means a rebind is owed, and 0 means the last executeBindings has run.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ten entries, from slot 1 btnSubmit to slot 10 viewBackground, in constructor order.
        viewIds.put(com.dradanor.orunningplus.R.id.btn_submit, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.et_content, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.et_suggestion, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.layout_content, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.length, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.sub_sequence, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_tips, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.view_background, 10);
    }

    public ActivityGiveSuggestionBindingImpl(DataBindingComponent component, View root, Button btnSubmit, EditText etContent, EditText etSuggestion, ToolbarCommonBinding includeToolbar, View layoutContent, View length, View subSequence, TextView tvTips, TextView tvTitle, View viewBackground) {
        super(component, root, btnSubmit, etContent, etSuggestion, includeToolbar, layoutContent, length, subSequence, tvTips, tvTitle, viewBackground);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The reset comes first, so an invalidation arriving while the toolbar runs leaves the
            // flag at 1 for the next pass.
            dirtyFlags = 0;
        }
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
        // Example: flag 0 with the toolbar pending gives true; flag 0 with a clean toolbar gives
        // false.
        if (includeToolbar != null && includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (includeToolbar != null) {
            includeToolbar.invalidateAll();
        }
        // Both flags are set before the request, so the pass it schedules has work to find.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Holds no variables; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks this binding dirty.
        return false;
    }

}
