/*
 * Binds a layout with a back image, a toolbar title and two time-setting rows, and no data
 * variables. Its rebind state is one flag that invalidateAll sets to 1, executeBindings clears,
 * and hasPendingBindings checks under the instance lock.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

public class ActivityMenstruationIntroducedBindingImpl extends ActivityMenstruationIntroducedBinding  {

    public long dirtyFlags;
    
    /**
     * Seven ids fill slots 2 to 8 in put order; slots 0 and 1 are not in the map.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.line3, 2);
        viewIds.put(ViewIds.iv_menstrual_cycle_setting_introduced_back, 3);
        viewIds.put(ViewIds.toolbar_setting_introduced_title, 4);
        viewIds.put(ViewIds.rl_time_setting_introduced, 5);
        viewIds.put(ViewIds.tv_time_setting_introduced, 6);
        viewIds.put(ViewIds.rl_time_setting_introduced2, 7);
        viewIds.put(ViewIds.tv_time_setting_introduced2, 8);
    }

    /**
     * The six views go to the superclass unchanged. The two RelativeLayout and the two
     * ThemeTextView arguments are interchangeable by type, so swapping either pair would still
     * compile.
     */
    public ActivityMenstruationIntroducedBindingImpl(DataBindingComponent component, View root, ImageView ivMenstrualCycleSettingIntroducedBack, RelativeLayout rlTimeSettingIntroduced, RelativeLayout rlTimeSettingIntroduced2, ToolbarTextView toolbarSettingIntroducedTitle, ThemeTextView tvTimeSettingIntroduced, ThemeTextView tvTimeSettingIntroduced2) {
        super(component, root, ivMenstrualCycleSettingIntroducedBack, rlTimeSettingIntroduced, rlTimeSettingIntroduced2, toolbarSettingIntroducedTitle, tvTimeSettingIntroduced, tvTimeSettingIntroduced2);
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
