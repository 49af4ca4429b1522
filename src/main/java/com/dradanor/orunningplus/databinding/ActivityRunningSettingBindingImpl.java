/*
 * Builds a data binding for a 15-slot layout whose root holds an included toolbar binding, and
 * keeps that child in step with this parent. The constructor maps the views and the include,
 * registers the toolbar as a contained binding, and then calls invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on the toolbar as well as on
 * this binding, and onFieldChange turns a toolbar change into a dirty bit and a rebind.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;

public class ActivityRunningSettingBindingImpl extends ActivityRunningSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Makes room for 15 slots. The include named toolbar_common inside slot 0 goes to slot 1
        // and is built from the toolbar_common layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {LayoutIds.toolbar_common});
        // The other views are placed by ID in slots 2 to 14, so none of them clashes with the root
        // or the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ll_about, 2);
        sViewsWithIds.put(ViewIds.ll_running_setting, 3);
        sViewsWithIds.put(ViewIds.tv_running_setting_stability_eco_title, 4);
        sViewsWithIds.put(ViewIds.tv_running_setting_stability_eco_message, 5);
        sViewsWithIds.put(ViewIds.ll_running_setting2, 6);
        sViewsWithIds.put(ViewIds.tv_running_setting_stability_battery_title, 7);
        sViewsWithIds.put(ViewIds.ttv_set_whitelist, 8);
        sViewsWithIds.put(ViewIds.tv_running_setting_stability_battery_message, 9);
        sViewsWithIds.put(ViewIds.ll_running_setting3, 10);
        sViewsWithIds.put(ViewIds.tv_running_setting_stability_background_permission_title, 11);
        sViewsWithIds.put(ViewIds.ttv_set_back, 12);
        sViewsWithIds.put(ViewIds.tv_running_setting_stability_background_permission_message, 13);
        sViewsWithIds.put(ViewIds.ttv_settingMethod, 14);
    }

    /**
     * Bit 0x2 marks a full invalidation and bit 0x1 marks a toolbar change. The initial -1L sets
     * every bit until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityRunningSettingBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15,
        sIncludes, sViewsWithIds));
    }

    // Hands the mapped root and toolbar to the base binding
    private ActivityRunningSettingBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root
        ,(android.widget.LinearLayout) bindings[0]
        ,bindingComponent
        ,(com.dradanor.orunningplus.databinding.ToolbarCommonBinding) bindings[1]
        );
        // Makes the toolbar binding a child of this one, so the toolbar's rebinds run through this
        // binding's pass.
        setContainedBinding(toolbarCommon);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps the next pass complete for both bindings.
        toolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own flags are clear.
        if (toolbarCommon.hasPendingBindings()) {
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
        // The toolbar gets the same lifecycle owner as this binding.
        toolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCommon((com.dradanor.orunningplus.databinding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCommon(com.dradanor.orunningplus.databinding.ToolbarCommonBinding binding, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed, and returning true makes the base
        // request a rebind. For example, flags of 0x2 after invalidateAll become 0x3 here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first and then the toolbar runs its own pass, so this binding
        // writes nothing to its own views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarCommon);
    }
}
