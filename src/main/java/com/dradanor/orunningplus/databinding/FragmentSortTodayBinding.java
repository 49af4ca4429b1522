package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.dateTodayView.DateSelectTodayView;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of layout fragment_sort_today: one final field per view.
 */
public abstract class FragmentSortTodayBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final CardView cardView1;

    public final CardView cardView2;

    public final ToolbarTextView toolbarTextView1;

    public final DateSelectTodayView dateSelectTodayView1;

    public final DateSelectTodayView dateSelectTodayView2;

    public final ImageView imageView1;

    public final LinearLayout linearLayout;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    public final ImageView imageView10;

    public final CircleImageView circleImageView;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final RelativeLayout relativeLayout4;

    public final SuperBanner superBanner;

    public final ClassicsHeader classicsHeader;

    public final SmartRefreshLayout smartRefreshLayout;

    public final ThemeTextView themeTextView1;

    public final ToolbarTextView toolbarTextView2;

    public final ToolbarTextView toolbarTextView3;

    public final ToolbarTextView toolbarTextView4;

    public final ThemeTextView themeTextView2;

    public final ToolbarTextView toolbarTextView5;

    public final ThemeTextView themeTextView3;

    public FragmentSortTodayBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, CardView cardView1, CardView cardView2, ToolbarTextView toolbarTextView1, DateSelectTodayView dateSelectTodayView1, DateSelectTodayView dateSelectTodayView2, ImageView imageView1, LinearLayout linearLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, CircleImageView circleImageView, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, SuperBanner superBanner, ClassicsHeader classicsHeader, SmartRefreshLayout smartRefreshLayout, ThemeTextView themeTextView1, ToolbarTextView toolbarTextView2, ToolbarTextView toolbarTextView3, ToolbarTextView toolbarTextView4, ThemeTextView themeTextView2, ToolbarTextView toolbarTextView5, ThemeTextView themeTextView3) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.toolbarTextView1 = toolbarTextView1;
        this.dateSelectTodayView1 = dateSelectTodayView1;
        this.dateSelectTodayView2 = dateSelectTodayView2;
        this.imageView1 = imageView1;
        this.linearLayout = linearLayout;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.circleImageView = circleImageView;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.superBanner = superBanner;
        this.classicsHeader = classicsHeader;
        this.smartRefreshLayout = smartRefreshLayout;
        this.themeTextView1 = themeTextView1;
        this.toolbarTextView2 = toolbarTextView2;
        this.toolbarTextView3 = toolbarTextView3;
        this.toolbarTextView4 = toolbarTextView4;
        this.themeTextView2 = themeTextView2;
        this.toolbarTextView5 = toolbarTextView5;
        this.themeTextView3 = themeTextView3;
    }

}
