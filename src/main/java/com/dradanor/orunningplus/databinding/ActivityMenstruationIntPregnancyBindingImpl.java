/*
 * Binds a layout that includes the "toolbar_textview" layout and maps ten more views. Its dirty
 * flag uses value 2 for a full invalidation and value 1 for a change reported through local field
 * 0. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each handle this
 * binding's own state and then act on field a as well.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public class ActivityMenstruationIntPregnancyBindingImpl extends ActivityMenstruationIntPregnancyBinding  {

    public long dirtyFlags;
    
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // Twelve slots, 0 to 11: the include sits under slot 0 and takes slot 1, and the ten
        // mapped ids fill slots 2 to 11.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"toolbar_textview"}, new int[]{1}, new int[]{LayoutIds.toolbar_textview});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.rl_time_setting_pregnancy, 2);
        viewIds.put(ViewIds.tv_time_setting_pregnancy, 3);
        viewIds.put(ViewIds.rl_time_setting_pregnancy2, 4);
        viewIds.put(ViewIds.tv_time_setting_pregnancy2, 5);
        viewIds.put(ViewIds.rl_time_setting_introduced3, 6);
        viewIds.put(ViewIds.tv_time_setting_pregnancy3, 7);
        viewIds.put(ViewIds.rl_time_setting_pregnancy4, 8);
        viewIds.put(ViewIds.tv_time_setting_pregnancy4, 9);
        viewIds.put(ViewIds.rl_time_setting_introduced5, 10);
        viewIds.put(ViewIds.tv_time_setting_pregnancy5, 11);
    }

    public ActivityMenstruationIntPregnancyBindingImpl(DataBindingComponent bindingComponent, View root, ToolbarTextviewBinding include6, RelativeLayout rlTimeSettingPregnancy, ThemeTextView tvTimeSettingPregnancy, ThemeTextView tvTimeSettingPregnancy2, ThemeTextView tvTimeSettingPregnancy3, ThemeTextView tvTimeSettingPregnancy4, ThemeTextView tvTimeSettingPregnancy5) {
        super(bindingComponent, root, include6, rlTimeSettingPregnancy, tvTimeSettingPregnancy, tvTimeSettingPregnancy2, tvTimeSettingPregnancy3, tvTimeSettingPregnancy4, tvTimeSettingPregnancy5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        // Runs after the flag is cleared, so a's pending bindings are executed in the same pass.
        ViewDataBinding.executeBindingsOn(a);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if its own flag is nonzero or if a reports pending work.
        if (a.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any bit 0 left from an earlier change; either value makes
            // hasPendingBindings return true.
            dirtyFlags = 2L;
        }

        a.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to onChangeInclude6 with the object cast to ToolbarTextviewBinding;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((ToolbarTextviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude6(ToolbarTextviewBinding Include6, int fieldId) {
        // ORs in bit 0 rather than assigning, so a pending full invalidation stays set: 2 becomes
        // 3.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then a, so both observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        a.setLifecycleOwner(lifecycleOwner);
    }
}
