/*
 * Reads and sets the device's blood pressure function. l sends a query packet, b sends a switch
 * packet, and a turns the reply into a BpFunctionData for the listener. buildCommand builds both
 * request packets, and they carry the same four header bytes that a checks at offsets 2 to 5
 * before it reads byte 6.
 */
package app.ble.command2;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.a_2;
import com.veepoo.protocol.listener.base.IListener;
import com.veepoo.protocol.listener.data.IBPFunctionListener;
import com.veepoo.protocol.model.datas.BpFunctionData;

/**
 * Reads and switches the blood pressure function of the device.
 */
public final class BpFunctionCommand extends a_2 {
    public IBPFunctionListener bpListener;

    public final byte headerA = 0x55, headerB = 0x01, headerC = 0x73, headerD = 0x40;

    public BpFunctionCommand() {
    }


    @Override
    public void a(byte[] value, IListener l) {
        super.a(value, l);
        // l must be a non-null IBPFunctionListener, since any other type fails this cast and null
        // fails at onDataChange below.
        this.bpListener = (IBPFunctionListener) l;
        BpFunctionData bpFunctionData = new BpFunctionData();
        if (value != null && value.length >= 20) {
            if (value[2] == this.headerA && value[3] == this.headerB && value[4] == this.headerC && value[5] == this.headerD) {
                // A byte 6 of 0 means unsupported and closed, 1 means supported and open, and any
                // other value, such as 2, means supported but closed.
                boolean states = value[6] != 0;
                boolean on = states && value[6] == 1;
                bpFunctionData.setSupport(states);
                bpFunctionData.setOpen(on);
            }
        }
        // Replies shorter than 20 bytes or with another header still reach the listener, as an
        // untouched BpFunctionData.
        this.bpListener.onDataChange(bpFunctionData);
    }

    @Override
    public void b(BluetoothClient client, String address, BleWriteResponse writeResponse, boolean sup) {
        super.b(client, address, writeResponse, sup);
        super.send(this.buildCommand(false, sup), client, address, writeResponse);
    }

    @Override
    public void l(BluetoothClient client, String address, BleWriteResponse writeResponse) {
        super.l(client, address, writeResponse);
        super.send(this.buildCommand(true, false), client, address, writeResponse);
    }

    public final byte[] buildCommand(boolean query, boolean sup) {
        byte[] command = new byte[20];
        command[0] = -110;
        // Byte 1 picks the request: 3 queries, 1 switches on when sup is true, and 2 switches off.
        if (query) {
            command[1] = 3;
        } else {
            command[1] = (byte) (sup ? 1 : 2);
        }

        command[2] = this.headerA;
        command[3] = this.headerB;
        command[4] = this.headerC;
        command[5] = this.headerD;
        return command;
    }
}
