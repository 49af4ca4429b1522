// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (Bluetooth address text for logs
// and from bytes); no served package has them under this name.
package address;

public class AddressUtils {
    public static String maskAddress(String address) {
        if (address == null || address.length() < 6) {
            return address;
        }
        return "**:**:**:**:" + address.substring(address.length() - 5);
    }

    public static String bytesToAddress(boolean reversed, byte[] data) {
        if (data == null || data.length < 6) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 6; k++) {
            byte b = reversed ? data[5 - k] : data[k];
            if (k > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
