/*
 * Opens the web view for a tapped banner or for a tapped image inside a banner. banners holds one
 * ListBannerModel per group position, and bannerImages holds one list of BannerImageModel per
 * group. The two click positions select an entry, and its push URL, if non-empty, is passed under
 * IntentKeys.WEB_URL.
 */
package app.click.settings;

import android.content.Context;
import android.content.Intent;

import constants.IntentKeys;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.db.model.BannerImageModel;
import com.dradanor.db.model.ListBannerModel;
import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.view.superbanner.SuperBanner;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class HomeBannerClickListener implements SuperBanner.OnItemClickListener {
    
    public final List banners;
    public final Fragment fragment;
    public final List bannerImages;

    public HomeBannerClickListener(List banners, Fragment fragment, List bannerImages) {
        this.banners = banners;
        this.fragment = fragment;
        this.bannerImages = bannerImages;
    }

    /**
     * The two ifs are independent, but childPos decides which one runs: -1 reads the banner, 0 or
     * more reads an image, and any value below -1 opens nothing.
     */
    @Override
    public void onItemClick(int groupPos, int childPos) {
        AppLogger.logIndices(groupPos, childPos, "home\u6570\u636e\u8fd4\u56de==", " ++");
        // -1 means the banner itself, otherwise an image inside it
        if (childPos == -1) {
            List list = banners;
            // Only the upper bound is checked; a group position at or past the end of the list is
            // ignored.
            if (list.size() > groupPos) {
                ListBannerModel model = (ListBannerModel) list.get(groupPos);
                String url;
                if (model != null) {
                    url = model.getBannerPushUrl();
                } else {
                    url = null;
                }
                // A null model yields a null URL, and a null or empty URL opens nothing.
                if (url != null && !url.equals("")) {
                    Context context = AppContextHolder.getContext();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(IntentKeys.WEB_URL, url);
                    fragment.startActivity(intent);
                }
            }
        }
        if (childPos > -1) {
            // Both the group list and its inner list are bounds-checked. For example, groupPos 1
            // with childPos 2 needs at least two groups and at least three images in the second
            // group.
            if (bannerImages.size() > groupPos && ((List) bannerImages.get(groupPos)).size() > childPos) {
                String url = ((BannerImageModel) ((List) bannerImages.get(groupPos)).get(childPos)).getImagePushUrl();
                if (url != null && !url.equals("")) {
                    Context context = AppContextHolder.getContext();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra(IntentKeys.WEB_URL, url);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
