/*
 * Click listener for LimitPunctateFragment whose constructor-fixed type picks the destination: 0
 * opens BelriDexActivity through the host activity with getDataType() as the ManualType extra, 1
 * opens ShowMoreDataActivity from the fragment with the same number under type, and anything else
 * opens WebViewActivity with a URL built by DateUtils.buildWebUrl from getDataKey(). Each branch
 * returns right after starting its activity.
 */
package com.dradanor.orunningplus.function.details.limit;

import android.content.Intent;
import android.view.View;

import constants.IntentKeys;
import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.function.details.heartDetails.more.ShowMoreDataActivity;
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity;
import com.dradanor.orunningplus.function.web.WebViewActivity;
import com.dradanor.orunningplus.utils.DateUtils;

public final class LimitPunctateClickListener implements View.OnClickListener {
    public final int type;

    public final LimitPunctateFragment fragment;

    public LimitPunctateClickListener(LimitPunctateFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch ( this.type ) {
            case 0:
                // The data type is read at click time, so a fragment whose type changes after the
                // listener is built still sends its current value.
                LimitPunctateFragment thisVar = this.fragment;
                Intent intent = new Intent(thisVar.getMActivity(), BelriDexActivity.class);
                intent.putExtra("ManualType", thisVar.getDataType());
                thisVar.getMActivity().startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(
                        AppContextHolder.getAppContext(),
                        ShowMoreDataActivity.class
                );
                LimitPunctateFragment thisVar2 = this.fragment;
                intent2.putExtra("type", thisVar2.getDataType());
                thisVar2.startActivity(intent2);
                return;
            // Any type other than 0 or 1, for example 7, falls through to this web branch.
            default:
                LimitPunctateFragment thisVar3 = this.fragment;
                String url = DateUtils.buildWebUrl(thisVar3.getDataKey());
                Intent intent3 = new Intent(thisVar3.getContext(), WebViewActivity.class);
                String urlKey = IntentKeys.WEB_URL;
                intent3.putExtra(urlKey, url);
                thisVar3.startActivity(intent3);
                return;
        }
    }
}
