// Stand-in for Firebase In-App Messaging internals that MultiCallback (kinds 1 and the test-device kind) and app.callbacks3.CallbackDispatcher (kind 2) read; no served package has them under this name.
package com.google.internal.firebase.inappmessaging.v1;

import java.util.ArrayList;
import java.util.List;

public final class CampaignProto {
    private CampaignProto() {}

    /** A campaign as fetched: its content, its triggering conditions and whether it is a test campaign. */
    public static final class ThickContent {
        private final MessageContent content;
        private final List<TriggeringCondition> triggeringConditions;
        private final boolean isTestCampaign;

        public ThickContent(MessageContent content, List<TriggeringCondition> triggeringConditions, boolean isTestCampaign) {
            this.content = content;
            this.triggeringConditions = triggeringConditions == null ? new ArrayList<>() : triggeringConditions;
            this.isTestCampaign = isTestCampaign;
        }

        public MessageContent getContent() { return content; }
        public List<TriggeringCondition> getTriggeringConditionsList() { return triggeringConditions; }
        public boolean getIsTestCampaign() { return isTestCampaign; }
    }

    /** The displayable part of a campaign: which kind of message it carries. */
    public static final class MessageContent {
        private final MessageDetailsCase messageDetailsCase;

        public MessageContent(MessageDetailsCase messageDetailsCase) { this.messageDetailsCase = messageDetailsCase; }

        public MessageDetailsCase getMessageDetailsCase() { return messageDetailsCase; }
    }

    /** The message kinds; the first four can be shown. */
    public enum MessageDetailsCase { BANNER, MODAL, IMAGE_ONLY, CARD, MESSAGEDETAILS_NOT_SET }

    /** A condition that triggers a campaign: an analytics event. */
    public static final class TriggeringCondition {
        private final Event event;

        public TriggeringCondition(Event event) { this.event = event; }

        public Event getEvent() { return event; }
    }

    /** An analytics event, by name. */
    public static final class Event {
        private final String name;

        public Event(String name) { this.name = name; }

        public String getName() { return name; }
    }
}
