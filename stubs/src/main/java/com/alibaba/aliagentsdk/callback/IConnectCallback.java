// Stand-in for Alibaba's AI agent SDK (com.alibaba.aliagentsdk, not served): the connection callback the app registers.
package com.alibaba.aliagentsdk.callback;

public interface IConnectCallback {
}
