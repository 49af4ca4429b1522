/*
 * Collects the views of a sport layout so pages reach them through fields. Twenty-five views
 * arrive in slots named a to y, and eight more arrive as named arguments after them. Twenty
 * further views are looked up in the root by id once all arguments are stored. The base
 * ViewDataBinding is told to observe no fields, so the binding exposes views and tracks no data.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.TextView;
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

    /**
     * Slots a to y are filled by argument position only. Many neighbours share a type, such as the
     * ImageViews b to f and the ThemeTextViews r to y, so a swapped argument compiles without
     * error.
     */
    public final RecyclerView a;

    public final ImageView b;

    public final ImageView c;

    public final ImageView d;

    public final ImageView e;

    public final ImageView f;

    /**
     * The only CircleImageView field, from that library, so callers can use its circle-specific
     * setters without a cast.
     */
    public final CircleImageView g;

    public final LinearLayout h;

    public final LinearLayout i;

    public final RecyclerView j;

    public final RelativeLayout k;

    public final RelativeLayout l;

    public final ThemeTextView m;

    public final ThemeTextView n;

    public final ThemeTextView o;

    /**
     * p and q are ToolbarTextViews, while their neighbours are ThemeTextViews; keep that split
     * when reordering the layout.
     */
    public final ToolbarTextView p;

    public final ToolbarTextView q;

    public final ThemeTextView r;

    public final ThemeTextView s;

    public final ThemeTextView t;

    public final ThemeTextView u;

    public final ThemeTextView v;

    public final ThemeTextView w;

    public final ThemeTextView x;

    public final ThemeTextView y;

    /**
     * The fields from here to viewBackground are not constructor arguments. They are resolved by
     * id inside the body, and each is null if root holds no view with that id.
     */
    public final TextView calorieSport;

    public final TextView countSport;

    public final TextView distanceSport;

    public final TextView durationSport;

    public final ImageView ivStatistics;

    public final View lineSport;

    public final View reciviewName;

    /**
     * A third RecyclerView field beside a and j. It comes from the recycler_view id, not from the
     * arguments, so it is a separate reference.
     */
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so the lookup accepts whatever view type carries this id; callers must
     * cast before using any refresh behaviour.
     */
    public final View refreshLayout;

    public final TextView tab1;

    /**
     * Looked up as an ImageView while tab1 is a TextView, so the tab2 id must belong to an image
     * view or construction throws ClassCastException.
     */
    public final ImageView tab2;

    public final TextView title1;

    public final TextView title2;

    public final TextView title3;

    public final TextView title4;

    public final TextView tvCount;

    public final TextView tvCounter;

    public final View tvToolbar;

    public final TextView tvValue;

    public final View viewBackground;
    /**
     * The eight fields from here on are positional arguments after slot y, written with fully
     * qualified type names but otherwise stored like the slots.
     */
    public final androidx.recyclerview.widget.RecyclerView dateView;
    public final android.widget.RelativeLayout rvToolbar;
    public final android.widget.RelativeLayout rvToolbarChildSport;
    public final android.widget.ImageView namePathView;
    public final android.widget.TextView tvTotalDays;
    public final android.widget.LinearLayout layoutEmpty;
    public final android.widget.LinearLayout layoutSportList;
    public final android.widget.TextView tvSportType;

    /**
     * Argument order is a to y followed by dateView through tvSportType. Each argument is stored
     * unchanged with no null checks.
     */
    public FragmentSportBinding(DataBindingComponent bindingComponent, View root, RecyclerView a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f, CircleImageView g, LinearLayout h, LinearLayout i, RecyclerView j, RelativeLayout k, RelativeLayout l, ThemeTextView m, ThemeTextView n, ThemeTextView o, ToolbarTextView p, ToolbarTextView q, ThemeTextView r, ThemeTextView s, ThemeTextView t, ThemeTextView u, ThemeTextView v, ThemeTextView w, ThemeTextView x, ThemeTextView y, androidx.recyclerview.widget.RecyclerView dateView, android.widget.RelativeLayout rvToolbar, android.widget.RelativeLayout rvToolbarChildSport, android.widget.ImageView namePathView, android.widget.TextView tvTotalDays, android.widget.LinearLayout layoutEmpty, android.widget.LinearLayout layoutSportList, android.widget.TextView tvSportType) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.dateView = dateView;
        this.rvToolbar = rvToolbar;
        this.rvToolbarChildSport = rvToolbarChildSport;
        this.namePathView = namePathView;
        this.tvTotalDays = tvTotalDays;
        this.layoutEmpty = layoutEmpty;
        this.layoutSportList = layoutSportList;
        this.tvSportType = tvSportType;
        // Lookups run after every argument is stored, searching root and its descendants. A type
        // mismatch under an id throws ClassCastException at construction.
        this.calorieSport = root.findViewById(com.dradanor.orunningplus.R.id.calorie_sport);
        this.countSport = root.findViewById(com.dradanor.orunningplus.R.id.count_sport);
        this.distanceSport = root.findViewById(com.dradanor.orunningplus.R.id.distance_sport);
        this.durationSport = root.findViewById(com.dradanor.orunningplus.R.id.duration_sport);
        this.ivStatistics = root.findViewById(com.dradanor.orunningplus.R.id.iv_statistics);
        this.lineSport = root.findViewById(com.dradanor.orunningplus.R.id.line_sport);
        this.reciviewName = root.findViewById(com.dradanor.orunningplus.R.id.reciview_name);
        // The same id-based lookup as the other fields, so this list is independent of whatever
        // the caller passed as a or j.
        this.recyclerView = root.findViewById(com.dradanor.orunningplus.R.id.recycler_view);
        this.refreshLayout = root.findViewById(com.dradanor.orunningplus.R.id.refresh_layout);
        this.tab1 = root.findViewById(com.dradanor.orunningplus.R.id.tab1);
        this.tab2 = root.findViewById(com.dradanor.orunningplus.R.id.tab2);
        this.title1 = root.findViewById(com.dradanor.orunningplus.R.id.title1);
        this.title2 = root.findViewById(com.dradanor.orunningplus.R.id.title2);
        this.title3 = root.findViewById(com.dradanor.orunningplus.R.id.title3);
        this.title4 = root.findViewById(com.dradanor.orunningplus.R.id.title4);
        this.tvCount = root.findViewById(com.dradanor.orunningplus.R.id.tv_count);
        this.tvCounter = root.findViewById(com.dradanor.orunningplus.R.id.tv_counter);
        this.tvToolbar = root.findViewById(com.dradanor.orunningplus.R.id.tv_toolbar);
        this.tvValue = root.findViewById(com.dradanor.orunningplus.R.id.tv_value);
        // viewBackground is typed as plain View, so this last lookup cannot fail on type.
        this.viewBackground = root.findViewById(com.dradanor.orunningplus.R.id.view_background);
    }

}
