// Stand-in for Alibaba's AI agent SDK (com.alibaba.aliagentsdk, not served): the agent, which keeps the Bluetooth
// transport and the connection callback the app gives it; no cloud service is reached.
package com.alibaba.aliagentsdk.api;

import com.alibaba.aliagentsdk.callback.IConnectCallback;

public class IAliAgent {
    private IJustDataTransportAliBt transport;
    private IConnectCallback lpConnectedCallback;

    public void customBtImpl(IJustDataTransportAliBt transport) {
        this.transport = transport;
    }

    public void setLpConnectedCallback(IConnectCallback callback) {
        this.lpConnectedCallback = callback;
    }
}
