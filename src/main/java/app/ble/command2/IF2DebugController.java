/*
 * Decodes a device frame into a debug on/off status and a DebugCmd, then reports both to a
 * listener. receive stores the listener before it parses the frame, and frames under 20 bytes are
 * ignored.
 */
package app.ble.command2;

import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.IF2DebugListener;
import com.veepoo.protocol.model.enums.DebugCmd;
import com.veepoo.protocol.BaseCommand;

public final class IF2DebugController extends BaseCommand {
    public IF2DebugListener debugListener;

    @Override
    public final void receive(byte[] receivedDatas, IListener listener) {
        debugListener = (IF2DebugListener) listener;
        handler(receivedDatas);
    }

    @Override
    public final void handler(byte[] datas) {
        super.handler(datas);
        if (datas.length < 20) {
            return;
        }
        // Only the value 1 counts as true. Byte 2 is signed, so 0xFF is compared as -1.
        boolean status = datas[1] == 0x01;
        int index = datas[2];
        DebugCmd debugCmd = null;
        // The search stops at the first DebugCmd whose code equals byte 2. If none matches, null
        // is still reported.
        for (DebugCmd cmd : DebugCmd.values()) {
            if (cmd.cmd == index) {
                debugCmd = cmd;
                break;
            }
        }
        if (debugListener != null) {
            debugListener.onIF2DebugStatusChanged(status, debugCmd);
        }
    }
}
