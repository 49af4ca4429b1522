/*
 * Concrete binding for ActivitySettingsApplicationBinding, with one included toolbar in field b
 * and no variables. Its constructor takes every view already resolved and forwards them unchanged
 * to the base. The static tables describe a 40-slot layout: the root in slot 0, the included
 * toolbar_common in slot 1, and views placed by ID in slots 2 to 39. mDirtyFlags, guarded by this
 * object's lock, records pending work, and the invalidation, lifecycle and execution methods each
 * act on b as well.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

public class ActivitySettingsApplicationBindingImpl extends ActivitySettingsApplicationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 40 is one more than the highest slot used below, which is 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // The include named toolbar_common inside the root (slot 0) goes to slot 1 and uses the
        // toolbar_common layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_common"},
            new int[] {1},
            new int[] {LayoutIds.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cv_settings_application, 2);
        sViewsWithIds.put(ViewIds.ll_ic_stystem, 3);
        sViewsWithIds.put(ViewIds.ll_ic_display, 4);
        sViewsWithIds.put(ViewIds.tv_ic_display, 5);
        sViewsWithIds.put(ViewIds.ll_ic_language, 6);
        sViewsWithIds.put(ViewIds.tv_ic_display2, 7);
        sViewsWithIds.put(ViewIds.ll_ic_display_unit, 8);
        sViewsWithIds.put(ViewIds.tv_ic_display3, 9);
        sViewsWithIds.put(ViewIds.rl_ic_Time_format, 10);
        sViewsWithIds.put(ViewIds.tv_ic_display_Time_format, 11);
        sViewsWithIds.put(ViewIds.ll_ic_hour_formart, 12);
        sViewsWithIds.put(ViewIds.tv_ic_display4, 13);
        sViewsWithIds.put(ViewIds.sb_ic_hour, 14);
        sViewsWithIds.put(ViewIds.ll_contact_linkman, 15);
        sViewsWithIds.put(ViewIds.tv_display11, 16);
        sViewsWithIds.put(ViewIds.rl_settings_world_clock, 17);
        sViewsWithIds.put(ViewIds.tv_name_world_clocks, 18);
        sViewsWithIds.put(ViewIds.ll_agps, 19);
        sViewsWithIds.put(ViewIds.tv_display12, 20);
        sViewsWithIds.put(ViewIds.ll_in_message, 21);
        sViewsWithIds.put(ViewIds.tv_display14, 22);
        sViewsWithIds.put(ViewIds.sb_message, 23);
        sViewsWithIds.put(ViewIds.ll_in_app_notification, 24);
        sViewsWithIds.put(ViewIds.tv_app_notification, 25);
        sViewsWithIds.put(ViewIds.ll_ic_heart, 26);
        sViewsWithIds.put(ViewIds.tv_ic_display9, 27);
        sViewsWithIds.put(ViewIds.ll_ic_temp, 28);
        sViewsWithIds.put(ViewIds.tv_ic_display10, 29);
        sViewsWithIds.put(ViewIds.ll_ic_contact, 30);
        sViewsWithIds.put(ViewIds.tv_ic_display11, 31);
        sViewsWithIds.put(ViewIds.rl_ic_settings_google_drive, 32);
        sViewsWithIds.put(ViewIds.tv_ic_settings_google_drive, 33);
        sViewsWithIds.put(ViewIds.rl_ic_settings_special_permission, 34);
        sViewsWithIds.put(ViewIds.tv_ic_settings_special_permission, 35);
        sViewsWithIds.put(ViewIds.ll_ic_battery_optimization, 36);
        sViewsWithIds.put(ViewIds.tv_display15, 37);
        sViewsWithIds.put(ViewIds.ll_ic_about, 38);
        sViewsWithIds.put(ViewIds.tv_ic_display8, 39);
    }

    /**
     * Has no initializer, so it starts at 0, and the constructor does not call invalidateAll.
     * Until invalidateAll runs or the toolbar reports a change, hasPendingBindings depends only on
     * b. Bit 0x2 marks a full invalidation and bit 0x1 marks a toolbar change.
     */
    public long mDirtyFlags;

    public ActivitySettingsApplicationBindingImpl(DataBindingComponent bindingComponent, View root,
            CardView cvSettingsApplication, ToolbarCommonBinding toolbarCommon, RelativeLayout llIcSystem,
            RelativeLayout llIcDisplay, RelativeLayout llIcLanguage, RelativeLayout llIcDisplayUnit,
            RelativeLayout rlIcTimeFormat, RelativeLayout llIcHourFormat, RelativeLayout rlSettingsWorldClock,
            LinearLayout llContactLinkman, RelativeLayout llAgps, RelativeLayout llInMessage,
            RelativeLayout llInAppNotification, RelativeLayout llIcHeart, RelativeLayout llIcTemp,
            RelativeLayout llIcContact, SwitchButton sbIcHour, SwitchButton sbMessage, ThemeTextView tvIcDisplay,
            ThemeTextView tvIcDisplay2, ThemeTextView tvIcDisplay3, ThemeTextView tvIcDisplay4,
            ThemeTextView tvDisplay11, ThemeTextView tvNameWorldClocks, ThemeTextView tvDisplay12,
            ThemeTextView tvDisplay14, ThemeTextView tvAppNotification, ThemeTextView tvIcDisplay9,
            ThemeTextView tvIcDisplay10, ThemeTextView tvIcDisplay11, ThemeTextView tvIcSettingsGoogleDrive) {
        // The arguments pass through in the same order, and the base stores them in fields a to E.
        super(bindingComponent, root, cvSettingsApplication, toolbarCommon, llIcSystem, llIcDisplay, llIcLanguage,
                llIcDisplayUnit, rlIcTimeFormat, llIcHourFormat, rlSettingsWorldClock, llContactLinkman, llAgps,
                llInMessage, llInAppNotification, llIcHeart, llIcTemp, llIcContact, sbIcHour, sbMessage, tvIcDisplay,
                tvIcDisplay2, tvIcDisplay3, tvIcDisplay4, tvDisplay11, tvNameWorldClocks, tvDisplay12, tvDisplay14,
                tvAppNotification, tvIcDisplay9, tvIcDisplay10, tvIcDisplay11, tvIcSettingsGoogleDrive);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so any earlier 0x1 is replaced by
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // b is the toolbar binding. Invalidating it too keeps parent and child dirty together.
        b.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts even when this binding's own flags are 0.
        if (b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and the value is dropped, so callers always get true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding follows the same lifecycle owner as this one.
        b.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the single observable slot the base reserves. Other ids are not
        // tracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCommon((com.dradanor.orunningplus.databinding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCommon(com.dradanor.orunningplus.databinding.ToolbarCommonBinding binding, int fieldId) {
        // Only fieldId 0, a change to the whole toolbar binding, sets bit 0x1 and returns true,
        // which makes the base request a rebind. For example, 0x2 becomes 0x3. Any other fieldId
        // leaves the flags unchanged.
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
            // The flags are cleared before b runs its own pass. A toolbar change that arrives
            // during that pass therefore sets 0x1 again instead of being wiped.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(b);
    }
}
