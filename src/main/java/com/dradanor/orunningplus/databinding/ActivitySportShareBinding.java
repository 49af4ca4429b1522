/*
 * Gives the sport share screen typed access to its views: a map frame, the toolbar include as its
 * own binding, avatar and sport type images, background choice rows with round preview images, a
 * list of sport items, date and nickname labels, and several option and content containers. The
 * constructor takes each view already resolved and stores it in a final field. The class defines
 * no variables and watches no observables.
 */
package com.dradanor.orunningplus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout activity_sport_share: one final field per view its users touch.
 */
public abstract class ActivitySportShareBinding extends ViewDataBinding {

    public final FrameLayout flMap;

    public final ToolbarCommonBinding includeToolbar;

    public final ImageView ivAvatar;

    public final ImageView ivBackgroundImage;

    /**
     * Typed as the library's round image view rather than plain ImageView, so callers need no
     * cast. bgWhiteView and bgBlackView below use the same type.
     */
    public final de.hdodenhof.circleimageview.CircleImageView ivBgDefault;

    public final de.hdodenhof.circleimageview.CircleImageView ivBgMap;

    public final ImageView ivShare;

    public final ImageView ivSportType;

    public final LinearLayout llBackgroundAlbum;

    public final LinearLayout llBackgroundDefault;

    public final LinearLayout llBackgroundMap;

    public final LinearLayout llMapLegend;

    public final RecyclerView rvSportItems;

    public final TextView tvDate;

    public final TextView tvNickname;

    public final View viewBackground;


    public final android.widget.LinearLayout llShareContent;

    public final android.widget.LinearLayout llBgOptions;

    public final android.widget.LinearLayout llMoreOptions;

    public final android.widget.LinearLayout llBottomBar;

    public final de.hdodenhof.circleimageview.CircleImageView bgWhiteView;

    public final de.hdodenhof.circleimageview.CircleImageView bgBlackView;

    /**
     * The parameter order is fixed because the Impl passes its arguments straight through. The six
     * containers and round views come after viewBackground.
     */
    public ActivitySportShareBinding(DataBindingComponent component, View root, FrameLayout flMap, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, ImageView ivBackgroundImage, de.hdodenhof.circleimageview.CircleImageView ivBgDefault, de.hdodenhof.circleimageview.CircleImageView ivBgMap, ImageView ivShare, ImageView ivSportType, LinearLayout llBackgroundAlbum, LinearLayout llBackgroundDefault, LinearLayout llBackgroundMap, LinearLayout llMapLegend, RecyclerView rvSportItems, TextView tvDate, TextView tvNickname, View viewBackground, android.widget.LinearLayout llShareContent, android.widget.LinearLayout llBgOptions, android.widget.LinearLayout llMoreOptions, android.widget.LinearLayout llBottomBar, de.hdodenhof.circleimageview.CircleImageView bgWhiteView, de.hdodenhof.circleimageview.CircleImageView bgBlackView) {
        // A local field count of 0 means nothing observable is tracked.
        super((Object) component, root, 0);
        // The assignment order differs from the parameter order, which has no effect because each
        // final field is written once before the constructor returns.
        this.llShareContent = llShareContent;
        this.llBgOptions = llBgOptions;
        this.llMoreOptions = llMoreOptions;
        this.llBottomBar = llBottomBar;
        this.bgWhiteView = bgWhiteView;
        this.bgBlackView = bgBlackView;
        this.flMap = flMap;
        this.includeToolbar = includeToolbar;
        this.ivAvatar = ivAvatar;
        this.ivBackgroundImage = ivBackgroundImage;
        this.ivBgDefault = ivBgDefault;
        this.ivBgMap = ivBgMap;
        this.ivShare = ivShare;
        this.ivSportType = ivSportType;
        this.llBackgroundAlbum = llBackgroundAlbum;
        this.llBackgroundDefault = llBackgroundDefault;
        this.llBackgroundMap = llBackgroundMap;
        this.llMapLegend = llMapLegend;
        this.rvSportItems = rvSportItems;
        this.tvDate = tvDate;
        this.tvNickname = tvNickname;
        this.viewBackground = viewBackground;
    }

}
