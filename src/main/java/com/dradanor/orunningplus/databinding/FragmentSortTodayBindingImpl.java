package com.dradanor.orunningplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the sorted today layout. It has no variables, no includes and no observed fields, so
 * its dirty flag only records that a rebind was asked for.
 */
public class FragmentSortTodayBindingImpl extends FragmentSortTodayBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding indices 1 through 44, and index 0 is not in this map. Each
        // index must be unique or two fields would receive the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rv_toolbar, 1);
        sViewsWithIds.put(ViewIds.fl_battery_wrap, 2);
        sViewsWithIds.put(ViewIds.iv_battery, 3);
        sViewsWithIds.put(ViewIds.tv_battery, 4);
        sViewsWithIds.put(ViewIds.iv_conn2, 5);
        sViewsWithIds.put(ViewIds.rl_weekly, 6);
        sViewsWithIds.put(ViewIds.dsv_day_sort, 7);
        sViewsWithIds.put(ViewIds.img_today_permission1, 8);
        sViewsWithIds.put(ViewIds.iv_conn, 9);
        sViewsWithIds.put(ViewIds.tv_conn, 10);
        sViewsWithIds.put(ViewIds.iv_share, 11);
        sViewsWithIds.put(ViewIds.rv_candler, 12);
        sViewsWithIds.put(ViewIds.view_line, 13);
        sViewsWithIds.put(ViewIds.rv_toolbar_child_today_circle, 14);
        sViewsWithIds.put(ViewIds.iv_back_child_today_sort, 15);
        sViewsWithIds.put(ViewIds.tv_battery_child_today_sort, 16);
        sViewsWithIds.put(ViewIds.cv_main_profile_photo_today_sort, 17);
        sViewsWithIds.put(ViewIds.iv_user_profile_photo_today_sort, 18);
        sViewsWithIds.put(ViewIds.iv_profile_image_color_today_circle, 19);
        sViewsWithIds.put(ViewIds.tv_name_child_today_circle, 20);
        sViewsWithIds.put(ViewIds.iv_share_child_today_circle, 21);
        sViewsWithIds.put(ViewIds.img_today_permission_child_circle, 22);
        sViewsWithIds.put(ViewIds.iv_conn_child_today_circle, 23);
        sViewsWithIds.put(ViewIds.tv_conn_child, 24);
        sViewsWithIds.put(ViewIds.view_line_child_circle, 25);
        sViewsWithIds.put(ViewIds.dsv_day_child, 26);
        sViewsWithIds.put(ViewIds.rv_toolbar_rl, 27);
        sViewsWithIds.put(ViewIds.day, 28);
        sViewsWithIds.put(ViewIds.iv_battery_rl, 29);
        sViewsWithIds.put(ViewIds.tv_battery_rl, 30);
        sViewsWithIds.put(ViewIds.iv_conn_rl, 31);
        sViewsWithIds.put(ViewIds.tv_conn_rl, 32);
        sViewsWithIds.put(ViewIds.view_line_rl, 33);
        sViewsWithIds.put(ViewIds.cv_today_banner, 34);
        sViewsWithIds.put(ViewIds.sb_banner, 35);
        sViewsWithIds.put(ViewIds.indicator_ly, 36);
        sViewsWithIds.put(ViewIds.cv_today_pointer, 37);
        sViewsWithIds.put(ViewIds.rl_today_pointer, 38);
        sViewsWithIds.put(ViewIds.iv_ic_pointer, 39);
        sViewsWithIds.put(ViewIds.tv_name_ic_pointer, 40);
        sViewsWithIds.put(ViewIds.iv_arrow_pointer, 41);
        sViewsWithIds.put(ViewIds.srl_main, 42);
        sViewsWithIds.put(ViewIds.srl_header_today, 43);
        sViewsWithIds.put(ViewIds.crv_main, 44);
    }

    /**
     * Parameters are positional and many share a type. Swapping two ImageView or ToolbarTextView
     * arguments still compiles but hands the wrong view to a field, so the order must match the
     * superclass constructor.
     */
    public FragmentSortTodayBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            CardView cardView1, CardView cardView2, ToolbarTextView toolbarTextView1,
            DateSelectTodayView dateSelectTodayView1, DateSelectTodayView dateSelectTodayView2,
            ImageView imageView1, LinearLayout linearLayout, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
            ImageView imageView8, ImageView imageView9, ImageView imageView10,
            CircleImageView circleImageView, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, SuperBanner superBanner,
            ClassicsHeader classicsHeader, SmartRefreshLayout smartRefreshLayout, ThemeTextView themeTextView1,
            ToolbarTextView toolbarTextView2, ToolbarTextView toolbarTextView3, ToolbarTextView toolbarTextView4,
            ThemeTextView themeTextView2, ToolbarTextView toolbarTextView5, ThemeTextView themeTextView3) {
        super(bindingComponent, root, recyclerView, cardView1, cardView2, toolbarTextView1, dateSelectTodayView1,
                dateSelectTodayView2, imageView1, linearLayout, imageView2, imageView3, imageView4, imageView5,
                imageView6, imageView7, imageView8, imageView9, imageView10, circleImageView, relativeLayout1,
                relativeLayout2, relativeLayout3, relativeLayout4, superBanner, classicsHeader, smartRefreshLayout,
                themeTextView1, toolbarTextView2, toolbarTextView3, toolbarTextView4, themeTextView2,
                toolbarTextView5, themeTextView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and means rebind all, so there is nothing else to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Nothing is observed here, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so executing only clears the flag. After this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: rebind all
    public long mDirtyFlags;
}
