package bt.connect;

import com.alibaba.aliagentsdk.callback.IConnectCallback;

/**
 * 实现连接结果的回调接口
 */
public final class LpConnectCallback implements IConnectCallback {

}
