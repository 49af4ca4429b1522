// Stand-in for Alibaba's AI agent SDK (com.alibaba.aliagentsdk, not served) as bt.connect.AgentManager uses it:
// the SDK hands out one agent that keeps the transport and callback it is given; no cloud service is reached.
package com.alibaba.aliagentsdk;

import android.content.Context;

import com.alibaba.aliagentsdk.api.IAliAgent;

public final class AliAgentSdk {
    private static final AliAgentSdk INSTANCE = new AliAgentSdk();
    private final IAliAgent agent = new IAliAgent();
    private Context context;
    private boolean debug;

    private AliAgentSdk() {
    }

    public static AliAgentSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
        this.context = context;
        this.debug = debug;
    }

    public IAliAgent getAgent() {
        return agent;
    }
}
