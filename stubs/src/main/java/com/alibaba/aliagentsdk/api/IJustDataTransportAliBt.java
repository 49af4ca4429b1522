// Stand-in for Alibaba's AI agent SDK (com.alibaba.aliagentsdk, not served): the app's Bluetooth data transport base.
package com.alibaba.aliagentsdk.api;

public abstract class IJustDataTransportAliBt {
}
