/*
 * Handles the two actions on the weekly temperature detail page. Index 0 opens BelriDexActivity
 * with ManualType 3, and any other index opens a WebViewActivity on the web URL keyed
 * bodytemperature.
 */
package app.ui.temp;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.details.tempDeatails.week.TempDetailWeekFragment;
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

import constants.IntentKeys;

public final class TempDetailClickListener implements View.OnClickListener {
    public final int index;
    public final TempDetailWeekFragment fragment;

    public TempDetailClickListener(TempDetailWeekFragment fragment, int i) {
        index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                BaseFragment baseFragment;
                // The intent uses the fragment's getMActivity as its context and is started from
                // that same activity.
                Intent intent = new Intent((baseFragment = this.fragment).getMActivity(), BelriDexActivity.class);
                // BelriDexActivity receives ManualType 3 from this entry point.
                intent.putExtra("ManualType", 3);
                baseFragment.getMActivity().startActivity(intent);
                break;
            default:
                String bodyTemperatureUrl = DateUtils.getWebUrl("bodytemperature");
                Fragment host;
                // This branch uses the fragment's own getContext and startActivity instead, so the
                // fragment must be attached to a host when tapped or the platform throws
                // IllegalStateException.
                intent = new Intent((host = this.fragment).getContext(), WebViewActivity.class);
                intent.putExtra(IntentKeys.EXTRA_URL, bodyTemperatureUrl);
                host.startActivity(intent);
                break;
        }
    }
}
