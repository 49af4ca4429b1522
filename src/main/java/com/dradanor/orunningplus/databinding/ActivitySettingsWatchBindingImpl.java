/*
 * Connects the watch settings layout to the data binding runtime. The static tables give each view
 * with an id, and the one included toolbar layout, a fixed slot in the view array. The binding
 * methods keep a small set of dirty bits for this layout and pass invalidation, pending checks,
 * the lifecycle owner and execution on to toolbarBinding. A change reported by the toolbar arrives
 * at onFieldChange as local field 0 and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings clears the bits and then runs the toolbar's pending work, so this class writes
 * no view values of its own.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradanor.orunningplus.LayoutIds;
import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.suke.widget.SwitchButton;

/**
 * Binding for the watch settings screen. Apart from the included toolbar it has no expressions, so
 * all binding work is delegated to the included toolbar (toolbarBinding).
 */
public class ActivitySettingsWatchBindingImpl extends ActivitySettingsWatchBinding {

    /**
     * Describes the included layouts for a view array of 98 slots, indices 0 to 97, and which slot
     * each include occupies.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a ViewIds value to its slot in the view array, for views that carry an id but no
     * expression. The slots run from 22 to 97 without gaps, which is 76 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Worked layout of the 98 slots: the toolbar include takes slot 21, and the id-mapped
        // views take 22 to 97, ending with tv_disconn at 97. Slots 1 to 20 appear in neither
        // table. Adding a view past 97 needs this size raised too.
        sIncludes = new ViewDataBinding.IncludedLayouts(98);
        // Declares a single include inside the view at slot 0: the layout named toolbar_common,
        // placed in slot 21 and inflated from LayoutIds.toolbar_common. The three arrays line up
        // by position, so a second include means extending all three together.
        sIncludes.setIncludes(0
                , new String[] {"toolbar_common"}
                , new int[] {21}
                , new int[] {LayoutIds.toolbar_common});
        sViewsWithIds = new SparseIntArray();
        // Keys must stay distinct, because SparseIntArray.put replaces the value for an existing
        // key. A repeated id would keep only the later slot, and the earlier slot would then never
        // be looked up by id.
        sViewsWithIds.put(ViewIds.cv_activity_watch, 22);
        sViewsWithIds.put(ViewIds.iv_ic_settings_find, 23);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_find, 24);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_find, 25);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_camera, 26);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_camera, 27);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_camera, 28);
        sViewsWithIds.put(ViewIds.iv_icon_ic_hour_formart, 29);
        sViewsWithIds.put(ViewIds.tv_name_ic_hour_formart, 30);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_hour_formart, 31);
        sViewsWithIds.put(ViewIds.sb_ic_hour, 32);
        sViewsWithIds.put(ViewIds.iv_icon_ic_newTypeSetting_reminder, 33);
        sViewsWithIds.put(ViewIds.tv_name_ic_newTypeSetting_reminder, 34);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_newTypeSetting_reminder, 35);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_setting, 36);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_setting, 37);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_setting, 38);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_wake_up, 39);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_wake_up, 40);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_wake_up, 41);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_pointer, 42);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_pointer, 43);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_pointer, 44);
        sViewsWithIds.put(ViewIds.ll_ic_settings_agps, 45);
        sViewsWithIds.put(ViewIds.iv_agps_icon, 46);
        sViewsWithIds.put(ViewIds.tv_display12, 47);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_disturb, 48);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_disturb, 49);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_disturb, 50);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_sport_push, 51);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_sport_push, 52);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_sport_push, 53);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_offline_maps, 54);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_offline_maps, 55);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_offline_maps, 56);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_business_card, 57);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_business_card, 58);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_business_card, 59);
        sViewsWithIds.put(ViewIds.ll_ic_contact, 60);
        sViewsWithIds.put(ViewIds.iv_contact_icon, 61);
        sViewsWithIds.put(ViewIds.tv_ic_display11, 62);
        sViewsWithIds.put(ViewIds.rl_ic_contact_ice, 63);
        sViewsWithIds.put(ViewIds.iv_contact_icon_ice, 64);
        sViewsWithIds.put(ViewIds.tv_ic_display12, 65);
        sViewsWithIds.put(ViewIds.iv_icon_world_clock, 66);
        sViewsWithIds.put(ViewIds.tv_name_world_clock, 67);
        sViewsWithIds.put(ViewIds.iv_arrow_world_clock, 68);
        sViewsWithIds.put(ViewIds.ll_ic_watch_orientation, 69);
        sViewsWithIds.put(ViewIds.iv_watch_orientation_icon, 70);
        sViewsWithIds.put(ViewIds.tv_ic_display13, 71);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_firmware, 72);
        sViewsWithIds.put(ViewIds.tv_name_ic_settings_firmware, 73);
        sViewsWithIds.put(ViewIds.iv_icon_ic_settings_update, 74);
        sViewsWithIds.put(ViewIds.iv_arrow_ic_settings_firmware, 75);
        sViewsWithIds.put(ViewIds.iv_icon_1, 76);
        sViewsWithIds.put(ViewIds.tv_name_1, 77);
        sViewsWithIds.put(ViewIds.iv_arrow_1, 78);
        sViewsWithIds.put(ViewIds.iv_icon_2, 79);
        sViewsWithIds.put(ViewIds.tv_name_2, 80);
        sViewsWithIds.put(ViewIds.iv_arrow_2, 81);
        sViewsWithIds.put(ViewIds.iv_icon_3, 82);
        sViewsWithIds.put(ViewIds.tv_name_3, 83);
        sViewsWithIds.put(ViewIds.iv_arrow_3, 84);
        sViewsWithIds.put(ViewIds.iv_icon_qulck_reply, 85);
        sViewsWithIds.put(ViewIds.tv_name_qulck_reply, 86);
        sViewsWithIds.put(ViewIds.iv_arrow_qulck_reply, 87);
        sViewsWithIds.put(ViewIds.iv_icon_device_infomation, 88);
        sViewsWithIds.put(ViewIds.tv_name_device_infomation, 89);
        sViewsWithIds.put(ViewIds.iv_arrow_device_infomation, 90);
        sViewsWithIds.put(ViewIds.iv_icon, 91);
        sViewsWithIds.put(ViewIds.tv_name, 92);
        sViewsWithIds.put(ViewIds.iv_arrow, 93);
        sViewsWithIds.put(ViewIds.iv_icon_off, 94);
        sViewsWithIds.put(ViewIds.tv_name_off, 95);
        sViewsWithIds.put(ViewIds.iv_arrow_off, 96);
        sViewsWithIds.put(ViewIds.tv_disconn, 97);
    }
    /**
     * Holds the pending-change bits for this layout. Bit 0x1 means the toolbar include reported a
     * change, bit 0x2 is set by invalidateAll, and zero means nothing is pending locally. Every
     * access to it in this class happens under the instance lock.
     */
    public long mDirtyFlags;

    /**
     * Passes the views to the superclass constructor unchanged and in the same order. Many
     * parameters share a type, such as the 25 RelativeLayout and 25 ThemeTextView arguments, so a
     * swapped pair would still compile but would bind the wrong view. Keep the order in step with
     * the superclass signature.
     */
    public ActivitySettingsWatchBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView,
            ToolbarCommonBinding toolbarCommon, ImageView imageView, RelativeLayout relativeLayout0,
            RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
            RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9,
            RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12,
            RelativeLayout relativeLayout13, RelativeLayout relativeLayout14, RelativeLayout relativeLayout15,
            RelativeLayout relativeLayout16, RelativeLayout relativeLayout17, RelativeLayout relativeLayout18,
            RelativeLayout relativeLayout19, RelativeLayout relativeLayout20, RelativeLayout relativeLayout21,
            RelativeLayout relativeLayout22, RelativeLayout relativeLayout23, RelativeLayout relativeLayout24,
            SwitchButton hourSwitch, ThemeTextView textView0, ThemeTextView textView1, ThemeTextView textView2,
            ThemeTextView textView3, ThemeTextView textView4, ThemeTextView textView5, ThemeTextView textView6,
            ThemeTextView textView7, ThemeTextView textView8, ThemeTextView textView9, ThemeTextView textView10,
            ThemeTextView textView11, ThemeTextView textView12, ThemeTextView textView13, ThemeTextView textView14,
            ThemeTextView textView15, ThemeTextView textView16, ThemeTextView textView17, ThemeTextView textView18,
            ThemeTextView textView19, ThemeTextView textView20, ThemeTextView textView21, ThemeTextView textView22,
            ThemeTextView textView23, ThemeTextView textView24) {
        super(bindingComponent, root, cardView, toolbarCommon, imageView, relativeLayout0, relativeLayout1,
                relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7,
                relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout11, relativeLayout12,
                relativeLayout13, relativeLayout14, relativeLayout15, relativeLayout16, relativeLayout17,
                relativeLayout18, relativeLayout19, relativeLayout20, relativeLayout21, relativeLayout22,
                relativeLayout23, relativeLayout24, hourSwitch, textView0, textView1, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12,
                textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20,
                textView21, textView22, textView23, textView24);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCommon((com.dradanor.orunningplus.databinding.ToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A specific property id returns false and leaves the bits untouched. Only id 0 sets bit 0x1,
     * and it returns true so the runtime schedules a rebind.
     */
    private boolean onChangeToolbarCommon(com.dradanor.orunningplus.databinding.ToolbarCommonBinding ToolbarCommon, int fieldId) {
        // field id 0 stands for "all properties changed"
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
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
