/*
 * Initialises the Ali agent SDK and publishes its agent and a command queue through static fields.
 * The agent gets this app's Bluetooth transport and connection callback. ConnectStatusHandler
 * builds an instance on demand and resets these statics.
 */
package bt.connect;

import schema.CommandQueue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.aliagentsdk.AliAgentSdk;
import com.alibaba.aliagentsdk.api.IAliAgent;

import dispatch.DeviceInput;

public final class AgentManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static IAliAgent agent;
    public static CommandQueue sender;
    public static AgentManager instance;

    public AgentManager(Context context) {
        // init runs before getAgent so that the agent is read from an initialised SDK and can then
        // be configured.
        AliAgentSdk aliAgentSdk = AliAgentSdk.getInstance();
        aliAgentSdk.init(context, true);
        agent = aliAgentSdk.getAgent();
        // SDK和模组通信设置
        agent.customBtImpl(new BtDataTransport(0));
        agent.setLpConnectedCallback(new LpConnectCallback());
        // 发送消息类
        sender = new CommandQueue(BtDeviceManager.getInstance(), new DeviceInput(this, 24));
    }
}
