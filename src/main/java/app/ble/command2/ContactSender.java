/*
 * Sends a list of contacts to a device one at a time, on whichever thread runs it, with a pause
 * between writes. The mode set at construction picks which method of the target receives each
 * contact. Every call passes the same client, address and write response.
 */
package app.ble.command2;

import android.os.SystemClock;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.model.datas.Contact;

import java.util.List;

public final class ContactSender implements Runnable {
    public final List contacts;
    public final BluetoothClient client;
    public final String address;
    public final BleWriteResponse response;
    public final int mode;
    public final BreastHistoryTimeBeanColumnInfo target;

    public ContactSender(BreastHistoryTimeBeanColumnInfo target, List contacts, BluetoothClient client, String address, BleWriteResponse response, int mode) {
        this.mode = mode;
        this.target = target;
        this.contacts = contacts;
        this.client = client;
        this.address = address;
        this.response = response;
    }

    @Override
    public final void run() {
        // Mode 0 sends each contact with sendContact and a 40 ms pause, and any other mode uses
        // sendContactSetting with a 100 ms pause. Each element is cast to Contact, so an element
        // of another type throws ClassCastException and the rest of the list is not sent.
        switch (mode) {
            case 0:
                for (Object obj : contacts) {
                    Contact contact = (Contact) obj;
                    target.sendContact(contact, client, address, response);
                    // The sleep blocks the running thread, so ten contacts in mode 0 take at least
                    // 400 ms. An empty list returns at once.
                    SystemClock.sleep(40);
                }
                return;
            default:
                for (Object obj : contacts) {
                    Contact contact = (Contact) obj;
                    target.sendContactSetting(contact, client, address, response);
                    SystemClock.sleep(100);
                }
                return;
        }
    }
}
