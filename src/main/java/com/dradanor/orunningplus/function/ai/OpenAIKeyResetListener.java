package com.dradanor.orunningplus.function.ai;

import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;
import com.dradanor.orunningplus.utils.ai.OpenAiService;
import com.dradanor.orunningplus.view.CommonDialog;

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
        // value.getClass() throws if the lazy service is null, so the key is only changed once the
        // service exists.
        OpenAiService value = OpenAiService.getSingleton();
        value.getClass();
        // clear the api key
        OpenAiService.Companion.setApiKey("");
        // The key ends as the default from DateUtils.getDefaultApiKey; the blank set above is
        // overwritten at once.
        OpenAiService.Companion.setApiKey(DateUtils.getDefaultApiKey());
        activity.finish();
    }
}
