/*
 * Supplies the concrete binding for the sport screen: the constructor hands thirty-three views to
 * the superclass by position, and a static table gives layout view ids their binding indices. With
 * no expressions and no observed fields, its state is a single rebind-all bit. invalidateAll sets
 * that bit and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentSportBindingImpl extends FragmentSportBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Holds 29 entries, keyed by layout view id with the binding index as value, covering
        // indices 2 through 30. Each index occurs once, so each id maps to its own slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_sport_mode, 2);
        sViewsWithIds.put(ViewIds.iv_open, 3);
        sViewsWithIds.put(ViewIds.iv_statistics, 4);
        sViewsWithIds.put(ViewIds.rv_toolbar_child_sport, 5);
        sViewsWithIds.put(ViewIds.iv_back_child_sport, 6);
        sViewsWithIds.put(ViewIds.cv_main_profile_photo_sport, 7);
        sViewsWithIds.put(ViewIds.iv_user_profile_photo_sport, 8);
        sViewsWithIds.put(ViewIds.iv_profile_image_color_sport, 9);
        sViewsWithIds.put(ViewIds.tv_sport_mode_child, 10);
        sViewsWithIds.put(ViewIds.iv_open_child, 11);
        sViewsWithIds.put(ViewIds.view_line_child_sport, 12);
        sViewsWithIds.put(ViewIds.ll_totals, 13);
        sViewsWithIds.put(ViewIds.tv_str_total, 14);
        sViewsWithIds.put(ViewIds.tv_total_distance, 15);
        sViewsWithIds.put(ViewIds.tv_str_km, 16);
        sViewsWithIds.put(ViewIds.tv_sport_times, 17);
        sViewsWithIds.put(ViewIds.tv_times, 18);
        sViewsWithIds.put(ViewIds.tv_totals, 19);
        sViewsWithIds.put(ViewIds.tv_sport_days, 20);
        sViewsWithIds.put(ViewIds.ll_sport_calories, 21);
        sViewsWithIds.put(ViewIds.tv_caloriess, 22);
        sViewsWithIds.put(ViewIds.tv_total_calories, 23);
        sViewsWithIds.put(ViewIds.ll_items, 24);
        sViewsWithIds.put(ViewIds.dsv_sport_date, 25);
        sViewsWithIds.put(ViewIds.tv_date_str, 26);
        sViewsWithIds.put(ViewIds.tv_sport_total_distance, 27);
        sViewsWithIds.put(ViewIds.tv_imgs, 28);
        sViewsWithIds.put(ViewIds.iv_notsport, 29);
        sViewsWithIds.put(ViewIds.rv_sport, 30);
    }

    /**
     * The thirty-three views after root are forwarded unchanged and in order. Several parameters
     * share ImageView, RelativeLayout, LinearLayout or ThemeTextView, so a reordering still
     * compiles but stores a view in the wrong field.
     */
    public FragmentSportBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView1,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, CircleImageView circleImageView, LinearLayout linearLayout1,
            LinearLayout linearLayout2, RecyclerView recyclerView2, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, ThemeTextView themeTextView1, ThemeTextView themeTextView2,
            ThemeTextView themeTextView3, ToolbarTextView toolbarTextView1, ToolbarTextView toolbarTextView2,
            ThemeTextView themeTextView4, ThemeTextView themeTextView5, ThemeTextView themeTextView6,
            ThemeTextView themeTextView7, ThemeTextView themeTextView8, ThemeTextView themeTextView9,
            ThemeTextView themeTextView10, ThemeTextView themeTextView11, androidx.recyclerview.widget.RecyclerView dateView, android.widget.RelativeLayout rvToolbar, android.widget.RelativeLayout rvToolbarChildSport, android.widget.ImageView namePathView, android.widget.TextView tvTotalDays, android.widget.LinearLayout layoutEmpty, android.widget.LinearLayout layoutSportList, android.widget.TextView tvSportType) {
        super(bindingComponent, root, recyclerView1, imageView1, imageView2, imageView3, imageView4, imageView5,
                circleImageView, linearLayout1, linearLayout2, recyclerView2, relativeLayout1, relativeLayout2,
                themeTextView1, themeTextView2, themeTextView3, toolbarTextView1, toolbarTextView2, themeTextView4,
                themeTextView5, themeTextView6, themeTextView7, themeTextView8, themeTextView9, themeTextView10,
                themeTextView11, dateView, rvToolbar, rvToolbarChildSport, namePathView, tvTotalDays, layoutEmpty, layoutSportList, tvSportType);
    }

    @Override
    public final void invalidateAll() {
        // Overwrites the flags with 0x1, the single bit used here, then asks for a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings to consult, so the answer depends only on this binding's
        // own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Marks the binding clean. With no expressions there is nothing else to apply to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind all
    public long mDirtyFlags;
}
