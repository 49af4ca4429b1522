package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of layout fragment_sport: one final field per view.
 */
public abstract class FragmentSportBinding extends ViewDataBinding {

    public final RecyclerView recyclerView1;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final CircleImageView circleImageView;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final RecyclerView recyclerView2;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final ThemeTextView themeTextView1;

    public final ThemeTextView themeTextView2;

    public final ThemeTextView themeTextView3;

    public final ToolbarTextView toolbarTextView1;

    public final ToolbarTextView toolbarTextView2;

    public final ThemeTextView themeTextView4;

    public final ThemeTextView themeTextView5;

    public final ThemeTextView themeTextView6;

    public final ThemeTextView themeTextView7;

    public final ThemeTextView themeTextView8;

    public final ThemeTextView themeTextView9;

    public final ThemeTextView themeTextView10;

    public final ThemeTextView themeTextView11;

    public FragmentSportBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView1, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, CircleImageView circleImageView, LinearLayout linearLayout1, LinearLayout linearLayout2, RecyclerView recyclerView2, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, ThemeTextView themeTextView1, ThemeTextView themeTextView2, ThemeTextView themeTextView3, ToolbarTextView toolbarTextView1, ToolbarTextView toolbarTextView2, ThemeTextView themeTextView4, ThemeTextView themeTextView5, ThemeTextView themeTextView6, ThemeTextView themeTextView7, ThemeTextView themeTextView8, ThemeTextView themeTextView9, ThemeTextView themeTextView10, ThemeTextView themeTextView11) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView1 = recyclerView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.circleImageView = circleImageView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.recyclerView2 = recyclerView2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.themeTextView1 = themeTextView1;
        this.themeTextView2 = themeTextView2;
        this.themeTextView3 = themeTextView3;
        this.toolbarTextView1 = toolbarTextView1;
        this.toolbarTextView2 = toolbarTextView2;
        this.themeTextView4 = themeTextView4;
        this.themeTextView5 = themeTextView5;
        this.themeTextView6 = themeTextView6;
        this.themeTextView7 = themeTextView7;
        this.themeTextView8 = themeTextView8;
        this.themeTextView9 = themeTextView9;
        this.themeTextView10 = themeTextView10;
        this.themeTextView11 = themeTextView11;
    }

}
