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

    public final ImageView ivBgDefault;

    public final ImageView ivBgMap;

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


    public ActivitySportShareBinding(DataBindingComponent component, View root, FrameLayout flMap, ToolbarCommonBinding includeToolbar, ImageView ivAvatar, ImageView ivBackgroundImage, ImageView ivBgDefault, ImageView ivBgMap, ImageView ivShare, ImageView ivSportType, LinearLayout llBackgroundAlbum, LinearLayout llBackgroundDefault, LinearLayout llBackgroundMap, LinearLayout llMapLegend, RecyclerView rvSportItems, TextView tvDate, TextView tvNickname, View viewBackground) {
        super((Object) component, root, 0);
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
