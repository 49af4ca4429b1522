/*
 * Binds a screen that includes a welcome_progress layout and three MyWheelView instances, and
 * coordinates dirty state between itself and e. invalidateAll sets bit 0x2 here and invalidates e;
 * onFieldChange sets bit 0x1 when local field 0 reports field 0; hasPendingBindings is true if
 * either side is dirty. executeBindings clears the local bits and then runs e's bindings, and
 * setLifecycleOwner hands the same owner to e.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView;

public class FragmentBirthdayBindingImpl extends FragmentBirthdayBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray viewIdMap;
    static {
        // Sized for 10 slots, 0 to 9: setIncludes places welcome_progress at slot 2 under the view
        // in slot 1, and viewIdMap uses 3 to 9, so slot 0 appears in neither table.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"welcome_progress"}
            , new int[] {2}
            , new int[] {com.dradanor.orunningplus.LayoutIds.welcome_progress});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_icon, 3);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.tv_profile_birthday, 4);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.wv_one, 5);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.wv_two, 6);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.wv_three, 7);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_previous, 8);
        viewIdMap.put(com.dradanor.orunningplus.ViewIds.iv_next, 9);
    }

    public FragmentBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout layout,
            View layout1, View layout2, ThemeTextView view1, WelcomeProgressBinding binding,
            MyWheelView view2, MyWheelView view3, MyWheelView view4) {
        super(bindingComponent, root, layout, layout1, layout2, view1, binding, view2, view3, view4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses a bit distinct from 0x1, which marks a change reported by e.
                mDirtyFlags = 0x2L;
        }
        // e is invalidated too, so its own pending state is raised before this rebind is
        // requested.
        e.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; only mDirtyFlags is read under this binding's
        // monitor.
        if (e.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps e on the same owner as this binding.
        e.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // local field 0 is the included welcome_progress binding
        if (localFieldId != 0) {
            return false;
        }
        WelcomeProgressBinding welcomeProgress = (WelcomeProgressBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ed rather than assigned so an earlier 0x2 survives, e.g. 0x2 | 0x1 gives
                    // 0x3.
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are reset before executeBindingsOn(e), so a change reported while e executes
            // sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(e);
    }
    // dirty flag: 0x1L when wp changed, 0x2L after invalidateAll
    public long mDirtyFlags;
}
