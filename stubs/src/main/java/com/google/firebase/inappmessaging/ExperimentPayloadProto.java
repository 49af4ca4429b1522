// Stand-in for Firebase In-App Messaging internals (an experiment payload) that app.tasks.BackgroundTask (kind 22) calls; no served package has them under this name.
package com.google.firebase.inappmessaging;

public final class ExperimentPayloadProto {
    private ExperimentPayloadProto() {}

    /** One experiment a campaign belongs to: ids, trigger event and its times in milliseconds. */
    public static final class ExperimentPayload {
        private final String experimentId;
        private final String variantId;
        private final String triggerEvent;
        private final long experimentStartTimeMillis;
        private final long triggerTimeoutMillis;
        private final long timeToLiveMillis;

        public ExperimentPayload(String experimentId, String variantId, String triggerEvent,
                                 long experimentStartTimeMillis, long triggerTimeoutMillis, long timeToLiveMillis) {
            this.experimentId = experimentId;
            this.variantId = variantId;
            this.triggerEvent = triggerEvent;
            this.experimentStartTimeMillis = experimentStartTimeMillis;
            this.triggerTimeoutMillis = triggerTimeoutMillis;
            this.timeToLiveMillis = timeToLiveMillis;
        }

        public String getExperimentId() { return experimentId; }
        public String getVariantId() { return variantId; }
        public String getTriggerEvent() { return triggerEvent; }
        public long getExperimentStartTimeMillis() { return experimentStartTimeMillis; }
        public long getTriggerTimeoutMillis() { return triggerTimeoutMillis; }
        public long getTimeToLiveMillis() { return timeToLiveMillis; }

        @Override
        public String toString() {
            return "ExperimentPayload(" + experimentId + ", " + variantId + ", " + triggerEvent + ")";
        }
    }
}
