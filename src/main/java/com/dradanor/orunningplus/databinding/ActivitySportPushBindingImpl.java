/*
 * Runs the binding lifecycle for the sport-push layout and fans each step out to the two included
 * bindings in a and c. invalidateAll sets this binding's flag, invalidates a then c, and requests
 * one rebind. executeBindings clears the flag and then executes a and c in that order.
 * hasPendingBindings is true if this flag is set or either child reports work. The base class
 * receives the lifecycle owner first, then both children, and each child call is skipped when its
 * field is null.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.progress.ProgressCircle;

/**
 * No variables or observed fields: the only state is the dirty flag and the included bindings.
 */
public class ActivitySportPushBindingImpl extends ActivitySportPushBinding {

    /**
     * Guarded by this instance's lock; holds 1 between invalidateAll and the next executeBindings,
     * and 0 otherwise.
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Twenty-four slots in constructor order: a is 1, c is 3 and switch_tv is 24.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.b, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.c, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 5);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 6);
        viewIds.put(com.dradanor.orunningplus.R.id.g, 7);
        viewIds.put(com.dradanor.orunningplus.R.id.h, 8);
        viewIds.put(com.dradanor.orunningplus.R.id.i, 9);
        viewIds.put(com.dradanor.orunningplus.R.id.j, 10);
        viewIds.put(com.dradanor.orunningplus.R.id.k, 11);
        viewIds.put(com.dradanor.orunningplus.R.id.loading, 12);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_layout, 13);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_progress, 14);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_progress_tv, 15);
        viewIds.put(com.dradanor.orunningplus.R.id.loading_view, 16);
        viewIds.put(com.dradanor.orunningplus.R.id.nested_scroll_view, 17);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_bar, 18);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_group, 19);
        viewIds.put(com.dradanor.orunningplus.R.id.progress_text, 20);
        viewIds.put(com.dradanor.orunningplus.R.id.push_button, 21);
        viewIds.put(com.dradanor.orunningplus.R.id.result_layout, 22);
        viewIds.put(com.dradanor.orunningplus.R.id.sport_push_rv, 23);
        viewIds.put(com.dradanor.orunningplus.R.id.switch_tv, 24);
    }

    public ActivitySportPushBindingImpl(DataBindingComponent component, View root, ToolbarCommonBinding a, View b, ActivitySportPushCBinding c, ProgressCircle d, View e, View f, View g, RecyclerView h, TextView i, View j, TextView k, com.dradanor.orunningplus.function.sportPush.LoadingView loading, LinearLayout loadingLayout, ProgressCircle loadingProgress, TextView loadingProgressTv, WebView loadingView, View nestedScrollView, ProgressBar progressBar, ProgressBar progressGroup, ProgressBar progressText, Button pushButton, LinearLayout resultLayout, RecyclerView sportPushRv, SwitchCompat switchTv) {
        super(component, root, a, b, c, d, e, f, g, h, i, j, k, loading, loadingLayout, loadingProgress, loadingProgressTv, loadingView, nestedScrollView, progressBar, progressGroup, progressText, pushButton, resultLayout, sportPushRv, switchTv);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Children run after the flag is cleared and outside the lock, a before c, and each runs
        // only its own pending bindings.
        if (a != null) {
            executeBindingsOn(a);
        }
        if (c != null) {
            executeBindingsOn(c);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: c is asked only when neither this flag nor a shows work. For example,
        // flag 0, a clean and c dirty returns true from the last check.
        if (a != null && a.hasPendingBindings()) {
            return true;
        }
        if (c != null && c.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Both children are invalidated before the single requestRebind, so the rebind that
        // follows picks up their work through executeBindings.
        if (a != null) {
            a.invalidateAll();
        }
        if (c != null) {
            c.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Base class first, then a and c, so all three share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        if (a != null) {
            a.setLifecycleOwner(lifecycleOwner);
        }
        if (c != null) {
            c.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local field was registered with the base class.
        return false;
    }

}
