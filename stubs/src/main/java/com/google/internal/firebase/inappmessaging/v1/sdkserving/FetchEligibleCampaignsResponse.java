// Stand-in for Firebase In-App Messaging internals that MultiCallback (kinds 1 and the test-device kind) and app.callbacks3.CallbackDispatcher (kind 0) read; no served package has them under this name.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import java.util.ArrayList;
import java.util.List;

/** The campaigns a fetch returned. */
public final class FetchEligibleCampaignsResponse {
    private final List<CampaignProto.ThickContent> messages;

    public FetchEligibleCampaignsResponse(List<CampaignProto.ThickContent> messages) {
        this.messages = messages == null ? new ArrayList<>() : messages;
    }

    public List<CampaignProto.ThickContent> getMessagesList() { return messages; }
}
