package com.dradanor.orunningplus.function.ai;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.utils.ai.OpenAiService;
import com.dradanor.orunningplus.view.CommonDialog;

import lazy.LazyValue;

public final class OpenAIKeyResetListener implements CommonDialog.OnClickBottomListener {
    public final OpenAIKeyActivity activity;

    public OpenAIKeyResetListener(OpenAIKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {

    }

    @Override
    public final void onOkClick() {
        SharedPrefsUtils.putValue("", "open_ai");
        Object clientLazy = OpenAiService.clientLazy;
        // value.getClass() throws if the lazy client is null, so the key is only changed once the
        // client exists.
        OpenAiService value = (OpenAiService) ((LazyValue) clientLazy).getValue();
        value.getClass();
        // clear the api key
        OpenAiService.apiKey = "";
        // The key ends as the default from DateUtils.getDefaultApiKey; the blank set above is
        // overwritten at once.
        OpenAiService.apiKey = DateUtils.getDefaultApiKey();
        activity.finish();
    }
}
