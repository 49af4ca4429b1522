/*
 * Opens the web page linked to a tapped banner on the start-sport screen. onItemClick gets two
 * indices from the banner view. An image index of -1 selects entry bid of the plain banner list,
 * and an image index of 0 or more selects that image inside group bid of the image banner lists.
 * When the chosen entry has a non-empty push URL, it goes into an intent for WebViewActivity that
 * the fragment starts; out-of-range indices and empty URLs do nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.debug.BleLogHelper;

import constants.IntentKeys;

import com.dradanor.db.model.BannerImageModel;
import com.dradanor.db.model.ListBannerModel;
import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;

import io.realm.kotlin.types.RealmList;

import java.util.List;

/**
 * @see SuperBanner.OnItemClickListener
 */
public final class BannerClickListener implements SuperBanner.OnItemClickListener {
    public final RealmList banners;
    public final StartSportFragment fragment;
    //图片广告数据集
    public final RealmList imageBanners;
    
    public BannerClickListener(final RealmList banners, final StartSportFragment fragment, final RealmList imageBanners) {
        this.banners = banners;
        this.fragment = fragment;
        this.imageBanners = imageBanners;
    }
    
    @Override
    public final void onItemClick(int bid, int images) {
        BleLogHelper.logIntPair(bid, images, "home数据返回==", " ++");
        String url;
        final Fragment host = this.fragment;
        // An images value below -1 matches neither branch, so nothing opens.
        if (images == -1) {
            final List<ListBannerModel> bannerList = this.banners;
            if (bannerList.size() > bid) {
                url = bannerList.get(bid) != null ? bannerList.get(bid).getBannerPushUrl() : null;
                if (url != null && !url.equals("")) {
                    Context context = AppContextHolder.getAppContext();
                    //启动网页页面
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(IntentKeys.EXTRA_URL, url);
                    host.startActivity(intent);
                }
            }
        }

        if (images > -1) {
            final List<List<BannerImageModel>> bannerList = this.imageBanners;
            // Both bounds are checked before reading: for example, bid 1 with images 2 needs at
            // least two groups and at least three images in group 1.
            if (bannerList.size() > bid && bannerList.get(bid).size() > images) {
                url = bannerList.get(bid).get(images).getImagePushUrl();
                if (url != null && !url.equals("")) {
                    Context context = AppContextHolder.getAppContext();
                    //启动网页页面
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(IntentKeys.EXTRA_URL, url);
                    host.startActivity(intent);
                }
            }
        }
    }
}
