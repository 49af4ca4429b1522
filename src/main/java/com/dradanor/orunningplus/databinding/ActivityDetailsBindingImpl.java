/*
 * Runs the bare rebind cycle for activity_details. invalidateAll sets a dirty flag and requests a
 * pass, executeBindings clears it, and hasPendingBindings reads it. There is no nested binding, so
 * no call is forwarded anywhere.
 */
package com.dradanor.orunningplus.databinding;

import com.dradanor.orunningplus.view.navigationtabstrip.NavigationTabStrip;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * No variables or observed fields: the only state is the dirty flag.
 */
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding {

    /**
     * Only 0 or 1 is written to it, each time under synchronized(this).
     */
    public long dirtyFlags;

    /** View ids of the bound views, by slot (slot 0 is the root). */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The map holds five ids for the first five view arguments, in slots 1 to 5. The last two
        // constructor arguments, b and c, have no entry.
        viewIds.put(com.dradanor.orunningplus.R.id.a, 1);
        viewIds.put(com.dradanor.orunningplus.R.id.d, 2);
        viewIds.put(com.dradanor.orunningplus.R.id.e, 3);
        viewIds.put(com.dradanor.orunningplus.R.id.f, 4);
        viewIds.put(com.dradanor.orunningplus.R.id.view_pager, 5);
    }

    public ActivityDetailsBindingImpl(DataBindingComponent component, View root, ImageView a, NavigationTabStrip d, ViewPager e, View f, ViewPager viewPager, android.widget.ImageView b, android.view.View c) {
        // Passes the arguments in the same order that the abstract constructor declares them.
        super(component, root, a, d, e, f, viewPager, b, c);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Called after the flag is set, so the pass finds work pending.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
