package bean;

import java.util.Locale;

/**
 * The watch's classic Bluetooth (calls) as it reported it (command 67): its link state (0 = not
 * linked to the phone yet), its address and its name.
 */
public class BtDeviceInfo {
    private int sign;
    private String name;
    private byte[] address;

    public void setSign(int sign) { this.sign = sign; }

    public void setName(String name) { this.name = name; }

    public void setAddress(byte[] address) { this.address = address; }

    public int getLinkState() { return sign; }

    public String getCallBTName() { return name; }

    /** The address in the form Android takes it, e.g. "AA:BB:CC:DD:EE:FF", bytes in the order sent. */
    public String getAddress() {
        if (address == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < address.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format(Locale.ROOT, "%02X", address[i] & 0xff));
        }
        return sb.toString();
    }
}
