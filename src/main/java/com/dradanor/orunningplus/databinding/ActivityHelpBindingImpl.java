/*
 * Runs the rebind cycle for a binding whose only bound content is the included toolbar.
 * invalidateAll marks both dirty and schedules a rebind; executeBindings clears the mark and runs
 * the toolbar's pending bindings; hasPendingBindings checks this flag before the toolbar's.
 * setVariable stores nothing and onFieldChange reacts to nothing, so work arises only through
 * invalidateAll or the toolbar.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

    /**
     * Nonzero while a rebind is pending; written only under this object's lock.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ten slots, 1 to 10, in constructor argument order; include_toolbar gets 5.
        viewIds.put(com.dradanor.orunningplus.R.id.background_view, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.contact_entry, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.faq_entry, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.help_card, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.include_toolbar, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.online_help_entry, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_help_label, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_help_subtitle, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_help_title, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.tv_issue_fix_promise, 10);
    }

    public ActivityHelpBindingImpl(DataBindingComponent component, View root, View backgroundView, View contactEntry, View faqEntry, CardView helpCard, ToolbarCommonBinding includeToolbar, View onlineHelpEntry, TextView tvHelpLabel, TextView tvHelpSubtitle, TextView tvHelpTitle, TextView tvIssueFixPromise) {
        super(component, root, backgroundView, contactEntry, faqEntry, helpCard, includeToolbar, onlineHelpEntry, tvHelpLabel, tvHelpSubtitle, tvHelpTitle, tvIssueFixPromise);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset under the lock so a concurrent invalidateAll cannot interleave with the write;
            // the toolbar still runs after the reset.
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
        // Schedules executeBindings through the base class rather than running it now, so several
        // invalidations before the next pass lead to one rebind.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing, whatever id and value arrive, and still reports success.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base keeps the owner first, then the toolbar gets the same one, so both follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        if (includeToolbar != null) {
            includeToolbar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
