/*
 * Click listener that opens one of three screens from LimitColumnarFragment, chosen by the type
 * fixed at construction. Type 0 starts BelriDexActivity via the host activity with getDataType()
 * as ManualType; type 1 starts ShowMoreDataActivity from the fragment with the same value under
 * type; every other type, including negatives, opens WebViewActivity on the URL
 * DateUtils.buildWebUrl builds from getDataKey().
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

public final class LimitColumnarClickListener implements View.OnClickListener {
    public final int type;

    public final LimitColumnarFragment fragment;

    public LimitColumnarClickListener(LimitColumnarFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch ( this.type ) {
            case 0:
                LimitColumnarFragment columnarFragment = this.fragment;
                Intent intent = new Intent(
                        columnarFragment.getMActivity(),
                        BelriDexActivity.class
                );
                int nDataType = columnarFragment.getDataType();
                intent.putExtra("ManualType", nDataType);
                columnarFragment.getMActivity().startActivity(intent);
                return;
            case 1:
                // The intent's component is resolved against the application context, which is
                // enough because only the package and class are taken from it; the launch runs
                // through the fragment.
                Intent intent2 = new Intent(
                        AppContextHolder.getAppContext(),
                        ShowMoreDataActivity.class
                );
                LimitColumnarFragment thisVar = this.fragment;
                int oDataType = thisVar.getDataType();
                intent2.putExtra("type", oDataType);
                thisVar.startActivity(intent2);
                return;
            // Because this is the default branch, a type of 2, 5 or -1 all land here and show the
            // web page.
            default:
                LimitColumnarFragment webFragment = this.fragment;
                String str = DateUtils.buildWebUrl(webFragment.getDataKey());
                Intent intent3 = new Intent(webFragment.getContext(), WebViewActivity.class);
                intent3.putExtra(IntentKeys.WEB_URL, str);
                webFragment.startActivity(intent3);
                return;
        }
    }
}
