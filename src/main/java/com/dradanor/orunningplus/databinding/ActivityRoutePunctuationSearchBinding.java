/*
 * Gathers the route punctuation search screen's views into final fields in two ways. Twenty-two
 * views, a to v, are passed to the constructor. The rest are looked up by id under the root, once,
 * at construction. Some descriptive names are aliases of passed-in views (rootLayout for j,
 * recyclerView for m, svStart and svEnd for o and p), so both names reach the same object. Nothing
 * is bound or observed, since the base constructor receives 0 observed fields.
 */
package com.dradanor.orunningplus.databinding;

import android.widget.SearchView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_route_punctuation_search: one final field per view.
 */
public abstract class ActivityRoutePunctuationSearchBinding extends ViewDataBinding {

    /**
     * a to v arrive as constructor arguments and are stored unchanged; the named fields after v
     * come from findViewById instead.
     */
    public final androidx.cardview.widget.CardView a;

    public final android.widget.ImageView b;

    public final android.widget.ImageView c;

    public final android.widget.ImageView d;

    public final android.widget.ImageView e;

    public final android.widget.ImageView f;

    public final android.widget.LinearLayout g;

    public final android.widget.LinearLayout h;

    public final android.widget.LinearLayout i;

    public final android.widget.RelativeLayout j;

    /** The root view (slot 0), the same view as j; the Impl clears its tag under this name. */
    public final android.widget.RelativeLayout rootLayout;

    public final androidx.recyclerview.widget.RecyclerView k;

    public final android.widget.RelativeLayout l;

    public final androidx.recyclerview.widget.RecyclerView m;

    public final androidx.recyclerview.widget.RecyclerView n;

    /**
     * Setting a query on o is also visible through svStart, as both fields hold one object.
     */
    public final android.widget.SearchView o;

    public final android.widget.SearchView p;

    /**
     * q through v use the app's ThemeTextView type rather than a plain TextView.
     */
    public final com.dradanor.orunningplus.view.them.ThemeTextView q;

    public final com.dradanor.orunningplus.view.them.ThemeTextView r;

    public final com.dradanor.orunningplus.view.them.ThemeTextView s;

    public final com.dradanor.orunningplus.view.them.ThemeTextView t;

    public final com.dradanor.orunningplus.view.them.ThemeTextView u;

    public final com.dradanor.orunningplus.view.them.ThemeTextView v;

    /**
     * This field and the ones after it, up to tvHome, are found by id in the root's view tree.
     * Each is null when no view with that id exists there.
     */
    public final View btnPlanRoute;

    public final View clearButton;

    public final View collectLayout;

    /**
     * It is assigned from the generic findViewById, so a view with this id that is not a TextView
     * throws ClassCastException in the constructor.
     */
    public final TextView collectTextView;

    public final View contentLayout;

    public final View emptyLayout;

    public final View emptyView;

    public final View headerBackground;

    public final View historyLayout;

    /**
     * It gets the RecyclerView type through the same generic lookup, so the view under this id
     * must be a RecyclerView.
     */
    public final RecyclerView historyRecyclerView;

    public final ImageView ivBack;

    public final ImageView ivNavIcon;

    public final View layoutDefault;

    public final View llSwitch;

    /**
     * Found by id, unlike recyclerView below, which is an alias of the passed-in m.
     */
    public final RecyclerView mRv;

    public final View mTvTips;

    /**
     * Holds the same object as m; it is not a separate lookup.
     */
    public final RecyclerView recyclerView;

    public final RecyclerView rvFavorite;

    public final RecyclerView rvSearch;

    public final RecyclerView rvSearchHistory;

    public final RecyclerView rvSearchResult;

    public final RecyclerView rvSelectCity;

    public final View searchBarLayout;

    public final View titleLayout;

    public final TextView tvCancel;

    public final TextView tvCompany;

    public final TextView tvFavoriteTitle;

    public final TextView tvHistoryRecord;

    public final TextView tvHistoryTitle;

    public final TextView tvHome;

    /**
     * Same object as p; it is never looked up by id.
     */
    public final SearchView svEnd;

    public final SearchView svStart;

    /**
     * Stores a to v first, then runs the lookups. root must not be null, since findViewById is
     * called on it directly. The lookups only find views already under root at this moment.
     */
    public ActivityRoutePunctuationSearchBinding(DataBindingComponent bindingComponent, View root, androidx.cardview.widget.CardView a, android.widget.ImageView b, android.widget.ImageView c, android.widget.ImageView d, android.widget.ImageView e, android.widget.ImageView f, android.widget.LinearLayout g, android.widget.LinearLayout h, android.widget.LinearLayout i, android.widget.RelativeLayout j, androidx.recyclerview.widget.RecyclerView k, android.widget.RelativeLayout l, androidx.recyclerview.widget.RecyclerView m, androidx.recyclerview.widget.RecyclerView n, android.widget.SearchView o, android.widget.SearchView p, com.dradanor.orunningplus.view.them.ThemeTextView q, com.dradanor.orunningplus.view.them.ThemeTextView r, com.dradanor.orunningplus.view.them.ThemeTextView s, com.dradanor.orunningplus.view.them.ThemeTextView t, com.dradanor.orunningplus.view.them.ThemeTextView u, com.dradanor.orunningplus.view.them.ThemeTextView v) {
        // The Object cast picks the base constructor overload, and the 0 registers no observed
        // fields.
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
        this.rootLayout = j;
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
        // Each lookup walks the root's subtree. A view added after construction is never picked
        // up, because these fields are final.
        this.btnPlanRoute = root.findViewById(com.dradanor.orunningplus.R.id.btn_plan_route);
        this.clearButton = root.findViewById(com.dradanor.orunningplus.R.id.clear_button);
        this.collectLayout = root.findViewById(com.dradanor.orunningplus.R.id.collect_layout);
        this.collectTextView = root.findViewById(com.dradanor.orunningplus.R.id.collect_text_view);
        this.contentLayout = root.findViewById(com.dradanor.orunningplus.R.id.content_layout);
        this.emptyLayout = root.findViewById(com.dradanor.orunningplus.R.id.empty_layout);
        this.emptyView = root.findViewById(com.dradanor.orunningplus.R.id.empty_view);
        this.headerBackground = root.findViewById(com.dradanor.orunningplus.R.id.header_background);
        this.historyLayout = root.findViewById(com.dradanor.orunningplus.R.id.history_layout);
        this.historyRecyclerView = root.findViewById(com.dradanor.orunningplus.R.id.history_recycler_view);
        // The field is declared ImageView, so the lookup's result is cast to ImageView at this
        // assignment.
        this.ivBack = root.findViewById(com.dradanor.orunningplus.R.id.iv_back);
        this.ivNavIcon = root.findViewById(com.dradanor.orunningplus.R.id.iv_nav_icon);
        this.layoutDefault = root.findViewById(com.dradanor.orunningplus.R.id.layout_default);
        this.llSwitch = root.findViewById(com.dradanor.orunningplus.R.id.ll_switch);
        this.mRv = root.findViewById(com.dradanor.orunningplus.R.id.m_rv);
        // mTvTips is kept as a plain View, so a view of any type with this id is accepted.
        this.mTvTips = root.findViewById(com.dradanor.orunningplus.R.id.m_tv_tips);
        // The search results list, which the search box shows and hides as m.
        this.recyclerView = m;
        // rvFavorite through rvSelectCity are independent lookups by id; none of them reuses the
        // passed-in lists k, m or n.
        this.rvFavorite = root.findViewById(com.dradanor.orunningplus.R.id.rv_favorite);
        this.rvSearch = root.findViewById(com.dradanor.orunningplus.R.id.rv_search);
        this.rvSearchHistory = root.findViewById(com.dradanor.orunningplus.R.id.rv_search_history);
        this.rvSearchResult = root.findViewById(com.dradanor.orunningplus.R.id.rv_search_result);
        this.rvSelectCity = root.findViewById(com.dradanor.orunningplus.R.id.rv_select_city);
        this.searchBarLayout = root.findViewById(com.dradanor.orunningplus.R.id.search_bar_layout);
        this.titleLayout = root.findViewById(com.dradanor.orunningplus.R.id.title_layout);
        // tvCancel to tvHome are TextView fields, and each is cast at assignment like
        // collectTextView.
        this.tvCancel = root.findViewById(com.dradanor.orunningplus.R.id.tv_cancel);
        this.tvCompany = root.findViewById(com.dradanor.orunningplus.R.id.tv_company);
        this.tvFavoriteTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_favorite_title);
        this.tvHistoryRecord = root.findViewById(com.dradanor.orunningplus.R.id.tv_history_record);
        this.tvHistoryTitle = root.findViewById(com.dradanor.orunningplus.R.id.tv_history_title);
        this.tvHome = root.findViewById(com.dradanor.orunningplus.R.id.tv_home);
        // the start and end boxes are the mapped o and p, which the swap and the HMS screen write
        this.svEnd = p;
        this.svStart = o;
    }

}
